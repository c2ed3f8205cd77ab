/*
 * Background task that loads the stored user for the given key. In onPostExecute it copies two of
 * the user's fields into StartActivity, starts the login request and schedules its timeout.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.async.BackgroundTask;
import com.zalremex.util.Md5Util;

class LoadConfigTask extends BackgroundTask {

    final StartActivity activity;
    final String key;

    LoadConfigTask(StartActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public Object doInBackground() {
        return TApplication.userService.loadUser(key);
    }

    @Override
    public void onPostExecute(Object result) {
        // A null user stops here: no login request is sent and no timeout is scheduled.
        if(result != null) {
            UserInfo userInfo = (UserInfo)result;
            activity.openId = "" + userInfo.getIdCardCipher();
            activity.accessToken = "" + userInfo.getRealNameCipher();
            // The request is kept on the activity so SplashTimerTask can check it later. The open
            // id is sent as its MD5 hash.
            activity.pendingRequest = ApiRequest.getInstance(activity.getApplicationContext())
                    .login(activity, activity.accessToken, Md5Util.md5(activity.openId), 200);
            activity.scheduleTimeout();
        }
    }
}
