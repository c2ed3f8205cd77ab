/*
 * Opens MyInstallOrderDetailActivity for a tapped order and passes the AddressInfo at that
 * position as the serializable "bean" extra.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.AddressInfo;
import com.zalremex.util.IntentUtil;

class InstallOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyInstallOrderListActivity activity;

    InstallOrderItemClickListener(MyInstallOrderListActivity myInstallOrderListActivity) {
        this.activity = myInstallOrderListActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the order list is null or empty; otherwise the position is used
        // directly as an index into orderList.
        if (this.activity.orderList != null && this.activity.orderList.size() > 0) {
            AddressInfo info = (AddressInfo) this.activity.orderList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", info);
            IntentUtil.startActivity(this.activity, MyInstallOrderDetailActivity.class, bundle);
        }
    }
}
