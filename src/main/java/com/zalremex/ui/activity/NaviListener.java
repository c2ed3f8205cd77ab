/*
 * Turns navigation events from AMap into spoken prompts through the shared SpeechManager instance.
 * Guidance text from the engine is spoken as given. Route success or failure, traffic-jam and
 * off-route recalculation, arrival, the end of simulated navigation and GPS being off each speak a
 * fixed string resource. Off-route recalculation also advances the activity's mapMode counter. The
 * remaining callbacks are empty, so lane, cross, facility and location updates have no effect
 * here.
 */
package com.zalremex.ui.activity;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.zalremex.R;
import com.zalremex.util.SpeechManager;

class NaviListener implements AMapNaviListener {
    final NaviCustomActivity activity;

    NaviListener(NaviCustomActivity naviCustomActivity) {
        this.activity = naviCustomActivity;
    }

    /**
     * The type argument is ignored, so every text is spoken whatever kind of prompt it is.
     */
    public void onGetNavigationText(int type, String text) {
        SpeechManager.getInstance(this.activity).speak(text);
    }

    public void onEndEmulatorNavi() {
        SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_a8));
    }

    public void onArriveDestination() {
        SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_ab));
    }

    public void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo) {
    }

    public void onReCalculateRouteForTrafficJam() {
        SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_a7));
    }

    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo trafficFacilityInfo) {
    }

    public void onArrivedWayPoint(int wayID) {
    }

    public void hideLaneInfo() {
    }

    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }

    public void notifyParallelRoad(int parallelRoadType) {
    }

    public void hideCross() {
    }

    public void onCalculateRouteFailure(int errorCode) {
        SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_aa));
    }

    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    public void onCalculateRouteSuccess() {
        SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_a9));
    }

    public void onLocationChange(AMapNaviLocation location) {
    }

    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    public void showLaneInfo(AMapLaneInfo[] laneInfoList, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    public void onTrafficStatusUpdate() {
    }

    /**
     * Each off-route recalculation increments mapMode, and applyViewOptions runs whenever the new
     * value is 3 or more, before the prompt is spoken. For example, if mapMode starts at 0, the
     * first two recalculations only speak, while the third and each later one also call
     * applyViewOptions.
     */
    public void onReCalculateRouteForYaw() {
        this.activity.mapMode++;
        if (this.activity.mapMode >= 3) {
            this.activity.applyViewOptions();
        }
        SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_a6));
    }

    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    public void onStartNavi(int type) {
    }

    public void onInitNaviFailure() {
    }

    public void onInitNaviSuccess() {
    }

    public void onGpsOpenStatus(boolean opened) {
        // Only GPS being switched off is announced; turning it back on is silent.
        if (!opened) {
            SpeechManager.getInstance(this.activity).speak(this.activity.getString(R.string.navi_tts_ac));
        }
    }
}
