/*
 * Maps a reply's status key onto a ResponseData for a ResultListener when the d field is 200, and
 * keeps the whole text as the body. A status of "1" is rewritten to "200" so that isSuccess holds.
 * Any other value is copied as it is, and a missing key leaves the status empty.
 */
package com.zalremex.request;

import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class StatusCallback extends com.a.a.d.a.d {

    final BaseRequest client;
    final String url;
    final ResultListener listener;
    final int requestCode;

    StatusCallback(BaseRequest client, String url, ResultListener listener, int requestCode) {
        this.client = client;
        this.url = url;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        listener.onFailure(error, msg, requestCode);
        Logger.logWithLevel("123456", msg, 112);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {

        if (responseInfo.d == 200) {

            ResponseData response = new ResponseData();
            Logger.logInfo("BaseRequest", "result = " + responseInfo.a);

            Logger.logInfo("BaseRequest", "url = " + url);

            try {
                JSONObject result = new JSONObject((String) responseInfo.a);
                if (result.has("status")) {
                    // optString turns numbers into text, so 1 and "1" both match. For example,
                    // {"status":1} gives "200" and {"status":0} gives "0".
                    if (result.optString("status").equals("1")) {

                        response.status = "200";
                    } else {
                        response.status = result.optString("status");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            response.setBody((String) responseInfo.a);
            listener.onResult(response, requestCode);
        }
    }
}
