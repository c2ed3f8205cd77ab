package com.zalremex.ui.activity;

/**
 * Holds one detail row. CarModelResultListener reads its engineDisplacement, gearbox and
 * modelDetail.
 */
class CarModelDetail {

    final SelectCarBrandActivity2 activity;

    String country;
    long createTime;
    String gearbox;
    String level;
    String modelDetail;
    String mark;
    long engineDisplacement;

    CarModelDetail(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }
}
