// Stand-in for AMap Navi's coordinate, because no registry serves the AMap SDK.
package com.amap.api.navi.model;

public class NaviLatLng {
    private double latitude;
    private double longitude;

    public NaviLatLng() {
    }

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
