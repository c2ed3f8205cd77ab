// Stand-in for AMap Navi's route, because no registry serves the AMap SDK: metres, seconds, yuan.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<AMapNaviStep> steps;
    private final int allLength;
    private final int allTime;
    private final int tollCost;

    public AMapNaviPath(List<AMapNaviStep> steps, int allLength, int allTime, int tollCost) {
        this.steps = steps;
        this.allLength = allLength;
        this.allTime = allTime;
        this.tollCost = tollCost;
    }

    public List<AMapNaviStep> getSteps() { return steps; }
    public int getAllLength() { return allLength; }
    public int getAllTime() { return allTime; }
    public int getTollCost() { return tollCost; }
}
