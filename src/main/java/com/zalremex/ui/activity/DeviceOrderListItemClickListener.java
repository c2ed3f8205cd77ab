/*
 * Item-click handler for the order list that sends the tapped row's CarInfo2 to
 * DeviceOrderDetailActivity as the serializable extra "bean".
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.CarInfo2;
import com.zalremex.util.IntentUtil;

class DeviceOrderListItemClickListener implements AdapterView.OnItemClickListener {

    final DeviceOrderListActivity activity;

    DeviceOrderListItemClickListener(DeviceOrderListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // A null or empty orders list makes taps do nothing.
        if (activity.orders != null && activity.orders.size() > 0) {
            // The adapter position is used directly as the index into orders, so the rows must
            // appear in the same order as the list, with no extra header rows.
            CarInfo2 order = (CarInfo2) activity.orders.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", order);
            IntentUtil.startActivity(activity, DeviceOrderDetailActivity.class, bundle);
        }
    }
}
