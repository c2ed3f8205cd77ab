/*
 * Decides login state from a user id stored in shared preferences and routes navigation on it.
 */
package com.zalremex.util;

import android.content.Context;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.activity.StartActivity;

public class LoginUtil {

    /**
     * 用来判断和处理再进入之前用户是否登录的情况
     */
    public static void navigateAfterLogin(Context curActivityContext, Class<? extends Object> gotoActivityClass) {
        String userid = PrefsUtil.getString(TApplication.context.getString(R.string.pref_user_userid), "");
        // When the id is present, the target opens if one was given, and nothing happens if it is
        // null. When the id is absent, the target is ignored and StartActivity opens.
        if (!StringUtils.isEmptyOrNull(userid)) {

            if (gotoActivityClass != null) {
                IntentUtil.startActivity(curActivityContext, gotoActivityClass);
            }

        } else {
            IntentUtil.startActivity(curActivityContext, StartActivity.class);

        }
    }

    public static boolean isLoggedIn() {
        String userid = PrefsUtil.getString(TApplication.context.getString(R.string.pref_user_userid), "");
        return !StringUtils.isEmptyOrNull(userid);
    }
}
