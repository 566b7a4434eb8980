// Stand-in for AMap's district search (com.amap.api.services.district.DistrictSearch), an online
// service: the provinces, cities and districts of the stand-in's data (services/core/places.json)
// named by the keywords (exact names, else names containing them), each with its centre and the
// districts under it. Answers reach the listener on the main thread; an empty list when nothing
// matches.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAnsy() {
        String keywords = query.getKeywords() == null ? "" : query.getKeywords().trim();
        ArrayList<DistrictItem> found = new ArrayList<>();
        if (!keywords.isEmpty()) {
            for (Places.Area area : Places.areas())
                if (area.name.equals(keywords))
                    found.add(item(area, true));
            if (found.isEmpty())
                for (Places.Area area : Places.areas())
                    if (area.name.contains(keywords))
                        found.add(item(area, true));
        }
        final DistrictResult result = new DistrictResult(query, found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onDistrictSearched(result);
            }
        });
    }

    private static DistrictItem item(Places.Area area, boolean withChildren) {
        List<DistrictItem> children = new ArrayList<>();
        if (withChildren)
            for (Places.Area child : Places.children(area))
                children.add(item(child, false));
        return new DistrictItem(area.name, area.adcode, area.citycode, new LatLonPoint(area.lat, area.lng), children);
    }
}
