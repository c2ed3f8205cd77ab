/*
 * Key listener that turns the back key into WebView history navigation.
 */
package com.zalremex.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class ShopKeyListener implements View.OnKeyListener {

    final ShopActivity activity;

    ShopKeyListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean goBack = false;
        // Only a key-down goes back. Returning false for other keys, key-up events or an empty
        // history lets the default key handling run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && activity.webView.canGoBack()) {
                activity.webView.goBack();
                goBack = true;
            }
        }
        return goBack;
    }
}
