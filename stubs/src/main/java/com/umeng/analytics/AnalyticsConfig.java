// Stand-in for Umeng Analytics' AnalyticsConfig, because the served 6.x jar has no setAppkey and
// analytics is an outside service: a plain no-op.
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {

    public static void setAppkey(Context context, String appKey) {
    }
}
