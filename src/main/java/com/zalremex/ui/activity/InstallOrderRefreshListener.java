/*
 * A pull-down refresh reloads the orders through the activity's requestOrderList. A pull-up
 * requests nothing and ends the load-more state at once with loadmoreFinish(0).
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;

class InstallOrderRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final MyInstallOrderListActivity activity;

    InstallOrderRefreshListener(MyInstallOrderListActivity myInstallOrderListActivity) {
        this.activity = myInstallOrderListActivity;
    }

    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        this.activity.requestOrderList();
    }

    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreFinish(0);
    }
}
