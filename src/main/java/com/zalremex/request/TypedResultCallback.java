/*
 * Fills a ResponseData from the code, status, msg and result keys when d is 200 and the reply text
 * is non-empty. It caches the result string under the url and, given a model class, parses it
 * through BaseRequest.parseModel. A status of "0" is mapped to "200" so that isSuccess holds, and
 * status overrides code when both keys exist. A JSON error becomes onFailure only if the status
 * read so far was a success.
 */
package com.zalremex.request;

import android.text.TextUtils;

import com.zalremex.util.CacheStore;
import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class TypedResultCallback extends com.a.a.d.a.d {

    final BaseRequest client;
    final String url;
    final Class type;
    final ResultListener listener;
    final int requestCode;

    TypedResultCallback(BaseRequest client, String url, Class type, ResultListener listener, int requestCode) {
        this.client = client;
        this.url = url;
        this.type = type;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        listener.onFailure(error, msg, requestCode);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {
        if (responseInfo.d == 200) {

            if (!TextUtils.isEmpty((String) responseInfo.a)) {
                ResponseData responseData = new ResponseData();
                try {
                    JSONObject json = new JSONObject((String) responseInfo.a);
                    if (json.has("code")) {
                        responseData.status = json.optString("code");
                    }
                    // Example: {"code":200,"status":3} ends with status "3", while
                    // {"code":500,"status":0} ends with "200".
                    if (json.has("status")) {

                        if (json.optString("status").equals("0")) {
                            responseData.status = "200";
                        } else {
                            responseData.status = json.optString("status");
                        }
                    }
                    if (json.has("msg")) {
                        responseData.message = json.optString("msg");
                    }
                    if (json.has("result")) {
                        String result = json.optString("result");
                        CacheStore.put(url, result);
                        if (type != null) {
                            JSONObject resultObj = new JSONObject(result);
                            responseData.setData(BaseRequest.parseModel(type, resultObj));
                        }
                        responseData.setBody(result);
                    }
                    // The JSONObject constructor throws instead of returning null, so this always
                    // runs once parsing succeeds. The body ends as the whole reply re-serialized,
                    // replacing the result string set above; the typed model stays in data.
                    if (json != null) {
                        responseData.setBody(json.toString());
                    }
                } catch (JSONException e) {
                    Logger.logWithClassTag(BaseRequest.class, e.getMessage());
                    // Example: {"status":0,"result":"x"} sets status "200", then new
                    // JSONObject("x") throws, so the listener gets onFailure and the method
                    // returns with body and data unset.
                    if (responseData.isSuccess()) {
                        listener.onFailure(new com.a.a.c.b(e), e.getMessage(), requestCode);
                        return;
                    }
                }
                // This also runs after a parse error of a reply that is not a success, so the
                // listener may get a partly filled ResponseData.
                listener.onResult(responseData, requestCode);
            }
        }
    }
}
