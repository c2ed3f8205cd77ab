// Stand-in for AMap Navi's route overlay, because no registry serves the AMap SDK: keeps its path and
// draws nothing.
package com.amap.api.navi.view;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {
    private AMapNaviPath path;

    public RouteOverLay(AMap map, AMapNaviPath path) {
        this.path = path;
    }

    public void setAMapNaviPath(AMapNaviPath path) { this.path = path; }
    public AMapNaviPath getAMapNaviPath() { return path; }
    public void addToMap() { }
    /**
     * This leaves the camera as it is, while the SDK fits the camera to the route.
     */
    public void zoomToSpan() { }
}
