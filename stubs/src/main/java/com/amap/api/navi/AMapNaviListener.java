// Stand-in for AMap Navi's callback, because no registry serves the AMap SDK. It has exactly the
// methods every app implementer overrides (the SDK's onInitNaviFailure() is left out: NaviEventListener
// lacks it).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

public interface AMapNaviListener {
    void onInitNaviSuccess();
    void onStartNavi(int type);
    void onTrafficStatusUpdate();
    void onLocationChange(AMapNaviLocation location);
    void onGetNavigationText(int type, String text);
    void onEndEmulatorNavi();
    void onArriveDestination();
    void onCalculateRouteSuccess();
    void onCalculateRouteFailure(int errorCode);
    void onCalculateMultipleRoutesSuccess(int[] routeIds);
    void onReCalculateRouteForYaw();
    void onReCalculateRouteForTrafficJam();
    void onArrivedWayPoint(int wayId);
    void onGpsOpenStatus(boolean enabled);
    void onNaviInfoUpdated(AMapNaviInfo naviInfo);
    void onNaviInfoUpdate(NaviInfo naviInfo);
    void OnUpdateTrafficFacility(TrafficFacilityInfo info);
    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info);
    void showCross(AMapNaviCross cross);
    void hideCross();
    void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo);
    void hideLaneInfo();
    void notifyParallelRoad(int parallelRoadType);
}
