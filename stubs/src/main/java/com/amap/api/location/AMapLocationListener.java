// Stand-in for AMap's location callback, because no registry serves the AMap SDK.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
