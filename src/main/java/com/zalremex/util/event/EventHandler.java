/*
 * Callback for objects that receive an AMap location update through onLocationChanged.
 */
package com.zalremex.util.event;

import com.amap.api.location.AMapLocation;

/** Receives the positions of the location service. */
public interface EventHandler {
    void onLocationChanged(AMapLocation location);
}
