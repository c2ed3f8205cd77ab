/*
 * Hands the raw reply string to a StringResultListener and allows the listener to be null, in
 * which case both callbacks only log. The two branches of onSuccess both call onResponse and
 * differ only in logging, so the listener gets the a field whatever d is, even when that text is
 * null or empty.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

class NullableStringCallback extends com.a.a.d.a.d {
    final BaseRequest client;
    final String url;
    final StringResultListener listener;
    final int requestCode;

    NullableStringCallback(BaseRequest client, String url, StringResultListener listener, int requestCode) {
        this.client = client;
        this.url = url;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        Log.d("BaseRequest", "url == " + url);
        Log.d("BaseRequest", "HttpException == " + msg);
        if (listener != null) {
            listener.onFailure(error, msg, requestCode);
        }
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {
        if (responseInfo.d == 200 && !TextUtils.isEmpty((String) responseInfo.a)) {
            Log.d("BaseRequest", "url == " + url);
            Log.d("BaseRequest", "response == " + responseInfo.a);
            if (listener != null) {
                listener.onResponse((String) responseInfo.a, requestCode);
            }
        } else {
            Log.d("BaseRequest", "url == " + url);
            Log.d("BaseRequest", "response == " + responseInfo.a);
            Log.d("BaseRequest", "responseInfo.statusCode == " + responseInfo.d);
            if (listener != null) {
                listener.onResponse((String) responseInfo.a, requestCode);
            }
        }
    }
}
