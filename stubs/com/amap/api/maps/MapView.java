// Stand-in for AMap's map view (com.amap.api.maps.MapView). The map renderer is not rebuilt: this
// is a plain FrameLayout holding one AMap, drawing its lines and markers as strokes and dots
// (with the marker titles) around the camera target, on a plain background.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Draws plainly: marker icons, anchors and snippets, traffic and the device's own position are not
 * shown here, unlike AMap, which renders them over map tiles.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty here; in AMap these lifecycle calls drive the map renderer and must be forwarded from
     * the host.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFFE8ECE4);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = project(points.get(i - 1)), b = project(points.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (!marker.isVisible() || marker.getPosition() == null)
                continue;
            float[] p = project(marker.getPosition());
            paint.setColor(0xFFD32F2F);
            canvas.drawCircle(p[0], p[1], 6 * density, paint);
            if (marker.getTitle() != null) {
                paint.setColor(0xFF212121);
                canvas.drawText(marker.getTitle(), p[0] + 8 * density, p[1] + 4 * density, paint);
            }
        }
    }

    private float[] project(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom);
        return new float[]{
                (float) ((AMap.x(point.longitude) - AMap.x(camera.target.longitude)) * scale + getWidth() / 2f),
                (float) ((AMap.y(point.latitude) - AMap.y(camera.target.latitude)) * scale + getHeight() / 2f)};
    }
}
