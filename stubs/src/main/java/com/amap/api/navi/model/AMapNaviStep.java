// Stand-in for AMap Navi's route step, because no registry serves the AMap SDK.
package com.amap.api.navi.model;

public class AMapNaviStep {
    private final int length;
    private final int time;
    private final int trafficLightNumber;

    public AMapNaviStep(int length, int time, int trafficLightNumber) {
        this.length = length;
        this.time = time;
        this.trafficLightNumber = trafficLightNumber;
    }

    public int getLength() { return length; }
    public int getTime() { return time; }
    public int getTrafficLightNumber() { return trafficLightNumber; }
}
