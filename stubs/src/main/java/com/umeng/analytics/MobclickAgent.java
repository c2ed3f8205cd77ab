// Stand-in for Umeng Analytics' MobclickAgent, because the served 6.x jar lacks the API the app uses
// and analytics is an outside service: plain no-ops, nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
