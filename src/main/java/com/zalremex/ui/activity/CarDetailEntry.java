package com.zalremex.ui.activity;

/**
 * Holds one detail row. CarModelResultListener reads its brandId, logo and name.
 */
class CarDetailEntry {

    final SelectCarBrandActivity2 activity;

    String code;
    long id;
    String logo;
    String letter;
    String name;
    String sortKey;
    long brandId;

    CarDetailEntry(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }
}
