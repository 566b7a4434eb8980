// Stand-in for AMap's input tips (com.amap.api.services.help.Inputtips), an online service: the
// places of the stand-in's data (services/core/places.json) whose names contain the typed text,
// those in the query's city first. Answers reach the listener on the main thread with code 1000,
// an empty list when nothing matches.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        int inCity = 0;
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        for (Places.Place place : Places.places()) {
            if (keyword.isEmpty() || !place.name.contains(keyword))
                continue;
            Tip tip = new Tip(place.name, Places.region(place), new LatLonPoint(place.lat, place.lng));
            if (query.getCity() != null && Places.inCity(place, query.getCity()))
                tips.add(inCity++, tip);
            else
                tips.add(tip);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
