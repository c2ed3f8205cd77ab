// Stand-in for AMap Navi's view options, because no registry serves the AMap SDK: plain values, read
// back by tests through the getters.
package com.amap.api.navi;

/**
 * Each setter stores its value in a plain field that the matching getter returns unchanged; the
 * Boolean setters unbox their argument, so passing null throws NullPointerException.
 */
public class AMapNaviViewOptions {
    private boolean settingMenuEnabled, naviNight, reCalculateRouteForYaw, reCalculateRouteForTrafficJam;
    private boolean trafficInfoUpdateEnabled, cameraInfoUpdateEnabled, screenAlwaysBright;
    private int naviViewTopic;

    public void setSettingMenuEnabled(Boolean enabled) { settingMenuEnabled = enabled; }
    public void setNaviNight(boolean night) { naviNight = night; }
    public void setReCalculateRouteForYaw(Boolean enabled) { reCalculateRouteForYaw = enabled; }
    public void setReCalculateRouteForTrafficJam(Boolean enabled) { reCalculateRouteForTrafficJam = enabled; }
    public void setTrafficInfoUpdateEnabled(boolean enabled) { trafficInfoUpdateEnabled = enabled; }
    public void setCameraInfoUpdateEnabled(boolean enabled) { cameraInfoUpdateEnabled = enabled; }
    public void setScreenAlwaysBright(boolean bright) { screenAlwaysBright = bright; }
    public void setNaviViewTopic(int topic) { naviViewTopic = topic; }

    public boolean isSettingMenuEnabled() { return settingMenuEnabled; }
    public boolean isNaviNight() { return naviNight; }
    public boolean isReCalculateRouteForYaw() { return reCalculateRouteForYaw; }
    public boolean isReCalculateRouteForTrafficJam() { return reCalculateRouteForTrafficJam; }
    public boolean isTrafficInfoUpdateEnabled() { return trafficInfoUpdateEnabled; }
    public boolean isCameraInfoUpdateEnabled() { return cameraInfoUpdateEnabled; }
    public boolean isScreenAlwaysBright() { return screenAlwaysBright; }
    public int getNaviViewTopic() { return naviViewTopic; }
}
