// Stand-in for AMap's POI search (com.amap.api.services.poisearch.PoiSearch), an online service:
// searches the named places of the stand-in's data (services/core/places.json) by keyword (in the
// name or street), type code, city and circle, nearest first within a circle, a page at a time.
// Answers reach the listener on the main thread with code 1000, an empty page when nothing matches.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum = 1;
        private boolean cityLimit;

        /** category: type codes joined by '|'; a code ending in 00 covers the codes under it. */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** From 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** range in metres. */
        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The matching, sorting and paging run at once on the calling thread, and only the delivery is
     * posted to the main thread, while AMap's searchPOIAsyn does its search on a worker thread.
     */
    public void searchPOIAsyn() {
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.places()) {
            if (!isEmpty(query.query) && !place.name.contains(query.query) && !place.street.contains(query.query))
                continue;
            if (!isEmpty(query.category) && !ofType(place.type, query.category))
                continue;
            // With cityLimit off, the city plays no part here, whereas AMap then still ranks
            // places in that city first.
            if (!isEmpty(query.city) && query.cityLimit && !Places.inCity(place, query.city))
                continue;
            if (bound != null && Places.distance(place, bound.center) > bound.range)
                continue;
            found.add(place);
        }
        if (bound != null)
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(a, bound.center), Places.distance(b, bound.center));
                }
            });
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(1, query.pageNum) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Places.Place place = found.get(i);
            Places.Area[] areas = Places.areasOf(place);
            page.add(new PoiItem(new LatLonPoint(place.lat, place.lng), place.name, place.street + place.number,
                    areas[0].adcode, areas[2].adcode));
        }
        final PoiResult result = new PoiResult(query, page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static boolean ofType(String type, String category) {
        for (String code : category.split("\\|")) {
            String prefix = code.trim();
            while (prefix.endsWith("00"))
                prefix = prefix.substring(0, prefix.length() - 2);
            if (!prefix.isEmpty() && type.startsWith(prefix))
                return true;
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
