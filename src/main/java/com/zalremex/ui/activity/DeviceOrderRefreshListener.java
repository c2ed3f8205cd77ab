/*
 * Pull-to-refresh handler for DeviceOrderActivity that does no paging. Load-more ends at once,
 * while refresh drops the current orders and loads them again.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;

class DeviceOrderRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    final DeviceOrderActivity activity;

    DeviceOrderRefreshListener(DeviceOrderActivity activity) {
        this.activity = activity;
    }

    public void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
        // Completion is reported right away, so the load-more gesture never fetches anything.
        pulltorefreshlayout.loadmoreFinish(0);
    }

    public void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        // orders is set to null before loadOrders(2) runs.
        if (activity.orders != null)
            activity.orders = null;
        activity.loadOrders(2);
    }
}
