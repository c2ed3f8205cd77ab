// Stand-in for AMap's geocoder, because no registry serves the AMap SDK: answers from PlaceTable on
// the main looper. Geocoding finds the places whose name the text contains (or contains the text), in
// the query's city; reverse geocoding reports the places within the radius, nearest first: the
// nearest one's address as the format address, the AOI-tagged ones as AOIs, the others as POIs.
// Nothing found is an empty answer with rCode 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored and no query leaves the process, whereas the SDK sends each search to
     * AMap's servers.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text = query.locationName == null ? "" : query.locationName.trim();
                if (text.isEmpty()) {
                    listener.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
                for (PlaceTable.Place place : PlaceTable.all()) {
                    if (place.inCity(query.city) && !place.name.isEmpty()
                            && (text.contains(place.name) || place.name.contains(text))) {
                        found.add(new GeocodeAddress(new LatLonPoint(place.lat, place.lng)));
                    }
                }
                listener.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                double lat = query.point.getLatitude();
                double lng = query.point.getLongitude();
                List<PoiItem> pois = new ArrayList<PoiItem>();
                List<AoiItem> aois = new ArrayList<AoiItem>();
                String formatAddress = "";
                for (PlaceTable.Place place : PlaceTable.within(lat, lng, (int) query.radius)) {
                    if (formatAddress.isEmpty()) {
                        formatAddress = place.province + (place.city.equals(place.province) ? "" : place.city)
                                + place.adName + place.address;
                    }
                    if (Arrays.asList(place.tags.split("\\|")).contains("AOI")) {
                        aois.add(new AoiItem(place.name));
                    } else {
                        pois.add(place.toPoiItem(place.distanceTo(lat, lng)));
                    }
                }
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(formatAddress, pois, aois)),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
