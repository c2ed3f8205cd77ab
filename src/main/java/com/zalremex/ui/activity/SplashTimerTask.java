/*
 * Timer task that checks StartActivity's pending login request when the timer fires. If the
 * request is still in a started or loading state, the progress dialog is closed. A saved access
 * token or open id then leads on to MainActivity; otherwise the retry runnable is posted a second
 * later and the default toast is shown.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.os.Looper;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {

    final StartActivity activity;

    SplashTimerTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads have no Looper, and preparing one lets Handlers and toasts be created on
        // this thread.
        Looper.prepare();
        if (activity.pendingRequest != null) {
            com.a.a.d.f status = activity.pendingRequest.a();
            if (status == com.a.a.d.f.STARTED || status == com.a.a.d.f.LOADING) {
                activity.pendingRequest.b();  // cancel the request that is still running
                CommonUtil.dismissProgressDialog();
                String accessToken = PrefsUtil.getString(TApplication.context.getString(R.string.access_token), "");
                String openId = PrefsUtil.getString(TApplication.context.getString(R.string.open_id), "");
                // Either value alone is enough: a stored access token with an empty open id still
                // opens MainActivity.
                if (!StringUtils.isEmptyOrNull(accessToken) || !StringUtils.isEmptyOrNull(openId)) {
                    activity.setResult(Activity.RESULT_OK);
                    IntentUtil.startActivity(activity, MainActivity.class);
                } else {
                    activity.handler.postDelayed(activity.retryRunnable, 1000);
                    ToastUtils.showDefaultToast();
                    // Looper.loop blocks this timer thread and processes its message queue until
                    // the looper quits.
                    Looper.loop();
                }
            }
        }
    }
}
