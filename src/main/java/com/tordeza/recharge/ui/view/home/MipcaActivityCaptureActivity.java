/*
 * Scans a QR code from the live camera preview. onResume opens the camera and initializeView waits
 * for the preview surface. The preview starts in whichever of onResume and surfaceCreated runs
 * second, tracked by hasSurface and a non-null camera. Every frame is tried in decode, and the
 * first text found is returned as the result and ends the screen. onPause detaches the callback
 * and releases the camera.
 */
package com.tordeza.recharge.ui.view.home;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.T;

import java.io.IOException;

/**
 * 扫一扫：相机预览的每一帧交给 zxing 识别二维码，识别出的文字以 "result" 返回 (RESULT_OK)
 */
@SuppressWarnings("deprecation")
public class MipcaActivityCaptureActivity extends BaseActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed. It is needed because the surface may be
     * ready before or after onResume opens the camera.
     */
    private boolean hasSurface = false;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("扫一扫");
    }

    @Override
    protected int setView() {
        return R.layout.activity_capture;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeView() {
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * The camera is held only while the screen is in front; when none can be opened the user is
     * told and the screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Opens the first back-facing camera. It gives null when there is none and throws when
            // the camera is busy or not permitted; both cases end at the check below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            T.showToast(context, "无法打开相机，请检查相机权限");
            finish();
            return;
        }
        // Without a surface yet, surfaceCreated starts the preview instead.
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback goes first so no frame reaches this activity once the camera is
            // released. camera is set to null so a later surfaceCreated does not touch it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            // Rotates only what is shown; the frames passed to onPreviewFrame keep the sensor's
            // orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            T.showToast(context, "无法打开相机，请检查相机权限");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Detached at once so later frames cannot report a second result while the screen
            // finishes.
            camera.setPreviewCallback(null);
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The QR code's text in a preview frame (NV21: its first width*height bytes are the
     * luminance), or null when the frame holds none.
     */
    static String decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // HybridBinarizer turns the luminance into black and white. Not-found, checksum and
            // format failures are all ReaderExceptions and give null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
