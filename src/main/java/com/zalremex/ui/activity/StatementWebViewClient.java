/*
 * Works with StatementRefreshListener: each reload that listener starts ends here through
 * refreshFinish(0) on activity.refreshView.
 */
package com.zalremex.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the statement page in its own view and ends the pull-to-refresh once a page has
 * loaded.
 */
class StatementWebViewClient extends WebViewClient {
    final RegisterStatementActivity activity;

    StatementWebViewClient(RegisterStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, including the first load and followed links, not only
        // after a pull.
        activity.refreshView.refreshFinish(0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
