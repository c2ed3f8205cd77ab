// Stand-in for AMap's POI search result, because no registry serves the AMap SDK: one page of places.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final ArrayList<PoiItem> pois;
    private final int pageCount;

    PoiResult(ArrayList<PoiItem> pois, int pageCount) {
        this.pois = pois;
        this.pageCount = pageCount;
    }

    public ArrayList<PoiItem> getPois() { return pois; }
    public int getPageCount() { return pageCount; }
    /**
     * Always empty here; AMap fills it with server-suggested keywords.
     */
    public List<String> getSearchSuggestionKeywords() { return new ArrayList<String>(); }
}
