/*
 * Web view client for ShopActivity that keeps links inside the WebView and reports the end of each
 * load to the activity's refresh view.
 */
package com.zalremex.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShopWebViewClient extends WebViewClient {

    final ShopActivity activity;

    ShopWebViewClient(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // needRefresh is true after a link was followed and false after an error, and it chooses
        // refreshFinish(0) or refreshFinish(1). For example, an error followed by onPageFinished
        // gives 1.
        if (activity.needRefresh) {
            activity.refreshView.refreshFinish(0);
        } else {
            activity.refreshView.refreshFinish(1);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.needRefresh = false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        activity.needRefresh = true;
        return true;
    }
}
