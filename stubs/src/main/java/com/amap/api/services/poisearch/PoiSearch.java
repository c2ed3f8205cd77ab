// Stand-in for AMap's POI search, because no registry serves the AMap SDK: answers from PlaceTable on
// the main looper. A query's keywords and types are '|'-separated alternatives: a keyword matches a
// place's name or tags, a type its tags, an empty one anything; its city (name or code, empty = all)
// and the bound's circle filter further; a bound sorts by distance. Pages count from 1.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String types;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String types) {
            this(keyword, types, "");
        }

        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.types = types;
            this.city = city;
        }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and nothing reaches a server, whereas the SDK sends each search to
     * AMap's servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isEmpty(query.keyword) && isEmpty(query.types) && bound == null) {
                    listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<PlaceTable.Place> places = bound == null ? PlaceTable.all()
                        : PlaceTable.within(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius);
                ArrayList<PoiItem> found = new ArrayList<PoiItem>();
                for (PlaceTable.Place place : places) {
                    if (place.inCity(query.city) && matches(query.keyword, place.name + "|" + place.tags)
                            && matches(query.types, place.tags)) {
                        found.add(place.toPoiItem(bound == null ? -1
                                : place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude())));
                    }
                }
                int from = Math.min(found.size(), Math.max(query.pageNum - 1, 0) * query.pageSize);
                int to = Math.min(found.size(), from + query.pageSize);
                int pageCount = (found.size() + query.pageSize - 1) / query.pageSize;
                listener.onPoiSearched(new PoiResult(new ArrayList<PoiItem>(found.subList(from, to)), pageCount),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void searchPOIIdAsyn(final String poiId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isEmpty(poiId)) {
                    listener.onPoiItemSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                PlaceTable.Place place = PlaceTable.byId(poiId);
                listener.onPoiItemSearched(place == null ? null : place.toPoiItem(-1), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean matches(String alternatives, String text) {
        if (isEmpty(alternatives)) {
            return true;
        }
        for (String word : alternatives.split("\\|")) {
            if (!word.isEmpty() && text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
