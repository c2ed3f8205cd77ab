/*
 * Drives paged POI loading from the pull-to-refresh layout. Pulling down reloads page 1, and
 * pulling up fetches the next page while pages remain. isRefreshing is set true for a reload and
 * false for a load-more, for the activity to read.
 */
package com.zalremex.ui.activity;

import android.widget.Toast;

import com.zalremex.R;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;

class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final Car4sServiceActivity activity;
    PullRefreshListener(final Car4sServiceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {
        // For example, currentPage 2 of totalPage 3 loads page 3. At 3 of 3, or at 0 of 0, the
        // load-more is ended instead.
        if(activity.currentPage < activity.totalPage){
            activity.searchPoi(activity.currentPage + 1);
            // 上拉刷新接口
            activity.isRefreshing = false;
        }else{
            if(activity.totalPage > 0){
                // Code 5 ends the load-more when pages exist but all are loaded. Code 1 ends it
                // when the search produced no pages.
                activity.refresh_view.loadmoreFinish(5);
                Toast.makeText(activity.getApplicationContext(), R.string.poi_load_more, Toast.LENGTH_SHORT).show();
            }else{
                activity.refresh_view.loadmoreFinish(1);
                Toast.makeText(activity.getApplicationContext(), R.string.toast_no_more_poi, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
            // 刷新接口
        activity.searchPoi(1);
        activity.isRefreshing = true;

    }
}
