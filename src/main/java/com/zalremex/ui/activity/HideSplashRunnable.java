/*
 * Runnable that fades out StartActivity's linear_start view with ViewAnimUtil.fadeOut.
 */
package com.zalremex.ui.activity;

import com.zalremex.util.ViewAnimUtil;

class HideSplashRunnable implements Runnable {

    final StartActivity activity;

    HideSplashRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewAnimUtil.fadeOut(activity.linear_start);
    }
}
