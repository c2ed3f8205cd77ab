/*
 * Turns a reply into a ResponseData for a ResultListener and tags each call with the requestCode
 * given at construction. onFailure passes the error straight to the listener. onSuccess logs the
 * url, the request and the reply text, then parses the a field as JSON only when the d field is
 * 200 and that text is non-empty. It copies code, msg, result and status into the ResponseData. A
 * JSON error is logged and the partly filled object is still delivered; any other reply reaches no
 * listener method.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class JsonRequestCallback extends com.a.a.d.a.d {
    final BaseRequest client;
    final String url;
    final JSONObject request;
    final ResultListener listener;
    final int requestCode;

    JsonRequestCallback(BaseRequest client, String url, JSONObject request, ResultListener listener, int requestCode) {
        this.client = client;
        this.url = url;
        this.request = request;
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

        Log.d("BaseRequest", "url == " + url);
        // request.toString() is called without a check, so request must be non-null for onSuccess
        // to get past its logging.
        Log.d("BaseRequest", "request == " + request.toString());
        Log.d("BaseRequest", "result == " + responseInfo.a);

        if (responseInfo.d == 200) {

            if (!TextUtils.isEmpty((String) responseInfo.a)) {
                ResponseData responseData = new ResponseData();
                try {
                    JSONObject json = new JSONObject((String) responseInfo.a);
                    if (json.has("code")) {
                        responseData.status = Integer.toString(json.optInt("code"));
                    }
                    if (json.has("msg")) {
                        responseData.message = json.optString("msg");
                    }
                    if (json.has("result")) {
                        responseData.setBody(json.optString("result"));
                    }
                    // Status is read after code, so when both keys are present status wins:
                    // {"code":1,"status":200} gives "200". optInt yields 0 for a value that is not
                    // a number, so "abc" becomes "0".
                    if (json.has("status")) {
                        responseData.status = Integer.toString(json.optInt("status"));
                    }
                } catch (JSONException e) {
                    Logger.logWithClassTag(BaseRequest.class, e.getMessage());
                }
                listener.onResult(responseData, requestCode);
            }
        }
    }
}
