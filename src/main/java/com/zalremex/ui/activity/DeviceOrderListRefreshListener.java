/*
 * Pull-to-refresh handler for the order list that drives paging through the activity's page and
 * isRefreshing fields. A refresh starts again at page 1 and a load-more asks for the next page,
 * five orders at a time.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.model.UserInfo;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.util.Logger;

class DeviceOrderListRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    final DeviceOrderListActivity activity;

    DeviceOrderListRefreshListener(DeviceOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * When no user is logged in, nothing is requested.
     */
    public void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
        UserInfo userinfo = TApplication.getCurrentUser();
        if (userinfo != null) {
            activity.isRefreshing = false;
            // page is not advanced here: if page is 3, this asks for page 4 and page stays at 3.
            activity.loadOrders("abcdefg", userinfo.getUid(), 1 + activity.page, 5);
        }
    }

    public void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        UserInfo userinfo = TApplication.getCurrentUser();
        if (userinfo != null) {
            // The flag is set and page is reset to 1 before loadOrders runs, so both are in place
            // when the request is made.
            activity.isRefreshing = true;
            activity.page = 1;
            Logger.logDebug(DeviceOrderListActivity.TAG, (new StringBuilder("userId == ")).append(userinfo.getUid()).toString());
            activity.loadOrders("abcdefg", userinfo.getUid(), activity.page, 5);
        }
    }
}
