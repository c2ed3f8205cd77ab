package com.zalremex.ui.activity;

/**
 * Holds one detail row. CarModelResultListener reads its enginDisp, gearbox and modelDetail.
 */
class CarDetailEntry {

    final SelectCarBrandActivity2 activity;

    String country;
    long createTime;
    String gearbox;
    String level;
    String modelDetail;
    String mark;
    long enginDisp;

    CarDetailEntry(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }
}
