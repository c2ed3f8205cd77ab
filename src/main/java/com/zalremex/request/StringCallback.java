/*
 * Delivers the reply string to a StringResultListener only when d is 200 and the a text is
 * non-empty. In every other case onSuccess calls neither onResponse nor onFailure. The listener
 * must be non-null, because both callbacks call it without a check.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

class StringCallback extends com.a.a.d.a.d {
    final BaseRequest client;
    final String url;
    final StringResultListener listener;
    final int requestCode;

    StringCallback(BaseRequest client, String url, StringResultListener listener, int requestCode) {
        this.client = client;
        this.url = url;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        listener.onFailure(error, msg, requestCode);
        Log.d("BaseRequest", "HttpException == " + msg);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {
        if (responseInfo.d == 200) {
            if (!TextUtils.isEmpty((String) responseInfo.a)) {
                Log.d("BaseRequest", "url == " + url);
                Log.d("BaseRequest", "response == " + responseInfo.a);
                listener.onResponse((String) responseInfo.a, requestCode);
            }
        }
    }
}
