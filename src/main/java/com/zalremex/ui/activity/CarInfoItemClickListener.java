/*
 * Sends a tap on one car-info row to the editor picked by that row's entry in the activity's
 * fieldTypes array. Type 4 opens brand selection, 5 the car-message screen, 1 a selection popup, 2
 * a text input screen and 3 a date picker. The screens started for a result use request codes 100,
 * 101 and 102, so the activity can tell their results apart.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zalremex.util.IntentUtil;
import com.zalremex.util.StringUtils;

class CarInfoItemClickListener implements View.OnClickListener {
    final int position;
    final MyCarAdapter adapter;

    CarInfoItemClickListener(MyCarAdapter carInfoAdapter, int i) {
        this.adapter = carInfoAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        if (this.adapter.activity.fieldTypes[this.position] == 4) {
            IntentUtil.startActivityForResult(this.adapter.activity, SelectCarBrandActivity2.class, 100);
        } else if (this.adapter.activity.fieldTypes[this.position] == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("car_message", 100);
            // The plate number goes in the bundle only when one is set; otherwise the bundle
            // carries just the car_message value.
            if (!StringUtils.isEmptyOrNull(this.adapter.activity.carInfo.getCarNum())) {
                bundle.putString("carnum", this.adapter.activity.carInfo.getCarNum());
            }
            IntentUtil.startActivityForResult(this.adapter.activity, CarMessageActivity.class, bundle, 101);
        } else if (this.adapter.activity.fieldTypes[this.position] == 1) {
            this.adapter.activity.showSelectPopup(this.position);
        } else if (this.adapter.activity.fieldTypes[this.position] == 2) {
            Bundle bundle = new Bundle();
            // The row's label serves as the screen title and as the key for reading the current
            // value through getAttribute, and the row position goes in the bundle as well.
            bundle.putString("title", this.adapter.activity.carInfoLabels[this.position]);
            bundle.putInt("position", this.position);
            bundle.putString("value", this.adapter.activity.carInfo.getAttribute(this.adapter.activity.carInfoLabels[this.position]));
            IntentUtil.startActivityForResult(this.adapter.activity, InputCarInfoActivity.class, bundle, 102);
        } else if (this.adapter.activity.fieldTypes[this.position] == 3) {
            MyCarActivity.showDatePickerFor(this.adapter.activity, this.adapter.activity.carInfoLabels[this.position]);
        }
    }
}
