// Stand-in for AMap's area of interest, because no registry serves the AMap SDK.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() { return aoiName; }
}
