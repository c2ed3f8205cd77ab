/*
 * Back button for ShopActivity. It steps back through the WebView's history while there is any,
 * and finishes the activity through IntentUtil only when no earlier page remains.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.IntentUtil;

class ShopBackClickListener implements View.OnClickListener {

    final ShopActivity activity;

    ShopBackClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            IntentUtil.finishActivity(activity);
        }
    }
}
