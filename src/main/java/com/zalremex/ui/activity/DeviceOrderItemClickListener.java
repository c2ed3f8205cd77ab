package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.AddressInfo;
import com.zalremex.util.IntentUtil;

import java.util.List;

/**
 * Opens the detail screen for the tapped cached order.
 */
class DeviceOrderItemClickListener implements AdapterView.OnItemClickListener {

    final DeviceOrderActivity activity;

    DeviceOrderItemClickListener(DeviceOrderActivity deviceorderactivity) {
        activity = deviceorderactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (activity.orderCache != null) {
            List list = activity.orderCache.getItems();
            // Taps are ignored while the cache is empty.
            if (list != null && list.size() > 0) {
                // The position is used as the list index, so the list must be shown in the same
                // order as the cache.
                AddressInfo addressinfo = (AddressInfo) activity.orderCache.getItems().get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", addressinfo);
                IntentUtil.startActivity(activity, DeviceOrderDetailActivity.class, bundle);
            }
        }
    }
}
