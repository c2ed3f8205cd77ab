// Stand-in for AMap Navi's drive strategies, because no registry serves the AMap SDK. The values are
// the ones the app's route tabs are numbered by (gaode_txt_horizontal_N).
package com.amap.api.navi.enums;

public class PathPlanningStrategy {
    public static final int DRIVING_DEFAULT = 0;
    public static final int DRIVING_SAVE_MONEY = 1;
    public static final int DRIVING_SHORT_DISTANCE = 2;
    public static final int DRIVING_NO_EXPRESS_WAYS = 3;
    public static final int DRIVING_FASTEST_TIME = 4;
    public static final int DRIVING_AVOID_CONGESTION = 12;
}
