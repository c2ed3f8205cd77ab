// Stand-in for AMap's reverse-geocoded address, because no registry serves the AMap SDK.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final List<PoiItem> pois;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, List<PoiItem> pois, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.pois = pois;
        this.aois = aois;
    }

    public String getFormatAddress() { return formatAddress; }
    public List<PoiItem> getPois() { return pois; }
    public List<AoiItem> getAois() { return aois; }
}
