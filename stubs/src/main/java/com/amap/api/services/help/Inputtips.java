// Stand-in for AMap's input tips, because no registry serves the AMap SDK: up to 10 PlaceTable places
// whose name contains the keyword, in the city (name or code; empty = all), delivered on the main
// looper. An empty keyword throws, as the app expects of the SDK.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final int MAX_TIPS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsListener listener;

    /**
     * The context is ignored here, whereas the SDK sends each keyword to AMap's servers for tips.
     */
    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtips(final String keyword, final String city) throws AMapException {
        if (keyword == null || keyword.isEmpty()) {
            throw new AMapException("invalid parameter: empty keyword");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<Tip>();
                for (PlaceTable.Place place : PlaceTable.all()) {
                    if (tips.size() < MAX_TIPS && place.name.contains(keyword) && place.inCity(city)) {
                        tips.add(new Tip(place.name, place.city + place.adName, new LatLonPoint(place.lat, place.lng)));
                    }
                }
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
