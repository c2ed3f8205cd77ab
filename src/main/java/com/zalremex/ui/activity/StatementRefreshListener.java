/*
 * Links RegisterStatementActivity's pull-to-refresh layout to its WebView. A pull down reloads the
 * page, and StatementWebViewClient ends the refresh once the page finishes.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;

/**
 * Pulling the statement page down reloads it; pulling up has nothing more to load.
 */
class StatementRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final RegisterStatementActivity activity;

    StatementRefreshListener(RegisterStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.webView.reload();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // loadmoreFinish(0) is called at once, so nothing is fetched.
        pullToRefreshLayout.loadmoreFinish(0);
    }
}
