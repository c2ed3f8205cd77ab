package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.CarInfo2;
import com.zalremex.util.IntentUtil;

import java.util.List;

/**
 * Opens the detail screen for the tapped order.
 */
class DeviceOrderItemClickListener implements AdapterView.OnItemClickListener {

    final DeviceOrderActivity activity;

    DeviceOrderItemClickListener(DeviceOrderActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        List list = activity.orders;
        // Taps are ignored while the list is empty.
        if (list != null && list.size() > 0) {
            // The position is used as the list index, so the list must be shown in the same
            // order as orders.
            CarInfo2 order = (CarInfo2) list.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", order);
            IntentUtil.startActivity(activity, DeviceOrderDetailActivity.class, bundle);
        }
    }
}
