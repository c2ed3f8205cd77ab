/*
 * Stores token data from a reply in preferences and reports to no listener; failures are only
 * logged. When d is 200 and the text is non-empty, the key, time, tokenLong and version fields are
 * each written under their own preference key if present. After that, the offset between the
 * stored token time and the device clock is saved. Preference keys are resolved through
 * TApplication.context, which must be set before a reply arrives.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TokenSaveCallback extends com.a.a.d.a.d {

    final BaseRequest client;
    final String url;

    TokenSaveCallback(BaseRequest client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        Logger.logInfo("BaseRequest", "HttpException == " + msg);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {

        Log.d("BaseRequest", "url == " + url);

        if (responseInfo.d == 200) {

            if (!TextUtils.isEmpty((String) responseInfo.a)) {
                ResponseData responseData = new ResponseData();
                try {
                    JSONObject json = new JSONObject((String) responseInfo.a);
                    if (json.has("key")) {
                        String accessToken = json.optString("key");
                        PrefsUtil.putString(TApplication.context.getString(R.string.prefs_access_token), accessToken);
                    }
                    if (json.has("time")) {
                        long time = json.optLong("time");
                        PrefsUtil.putLong(TApplication.context.getString(R.string.prefs_token_time), time);
                    }
                    if (json.has("tokenLong")) {
                        long time = json.optLong("tokenLong");
                        PrefsUtil.putLong(TApplication.context.getString(R.string.prefs_key_tokenlong_time), time);
                    }
                    if (json.has("version")) {
                        String version = json.optString("version");
                        PrefsUtil.putString(TApplication.context.getString(R.string.prefs_key_time_version), version);
                    }

                    // The stored time is read back rather than taken from the reply, so a reply
                    // without time still refreshes the offset from the earlier saved value, or
                    // from 0 if none was saved.
                    long time = PrefsUtil.getLong(TApplication.context.getString(R.string.prefs_token_time), 0L);
                    long currentTime = System.currentTimeMillis();

                    // Example: a stored time of 1000500 and a clock of 1000000 give an offset of
                    // 500, positive when the stored time is ahead. With no stored time, the offset
                    // is minus the current clock.
                    long mTimeOffset = time - currentTime;
                    PrefsUtil.putLong(TApplication.context.getString(R.string.prefs_key_time_offset), mTimeOffset);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
