/*
 * Parses a reply whose d field is 200 into a ResponseData. It caches the raw result string under
 * the url and, when a model class is given, builds a typed object through BaseRequest.parseModel.
 * Status is the code key read as text, so isSuccess holds only when code reads "200". A JSON error
 * becomes onFailure when the status already read was a success; otherwise the partial ResponseData
 * still goes to onResult.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.util.CacheStore;
import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PostResultCallback extends com.a.a.d.a.d {

    final BaseRequest client;
    final String url;
    final Class type;
    final ResultListener listener;
    final int requestCode;

    PostResultCallback(BaseRequest client, String url, Class type, ResultListener listener, int requestCode) {
        this.client = client;
        this.url = url;
        this.type = type;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        listener.onFailure(error, msg, requestCode);
        Logger.logWithLevel("BaseRequest", msg, 112);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {
        if (responseInfo.d == 200) {

            if (!TextUtils.isEmpty((String) responseInfo.a)) {
                Log.d("BaseRequest", "sendPost response == " + responseInfo.a);
                ResponseData responseData = new ResponseData();
                try {
                    JSONObject json = new JSONObject((String) responseInfo.a);
                    if (json.has("code")) {
                        responseData.status = json.optString("code");
                    }
                    if (json.has("msg")) {
                        responseData.message = json.optString("msg");
                    }
                    if (json.has("result")) {
                        String result = json.optString("result");
                        // The cache write comes before the typed parse, so a result that then
                        // fails to parse as an object is still stored.
                        CacheStore.put(url, result);
                        if (type != null) {
                            // A result that is not an object, such as "[1,2]" or "x", throws here,
                            // leaving both body and data unset.
                            JSONObject resultObj = new JSONObject(result);
                            responseData.setData(BaseRequest.parseModel(type, resultObj));
                        }
                        responseData.setBody(result);
                    }
                } catch (JSONException e) {
                    Logger.logWithClassTag(BaseRequest.class, e.getMessage());
                    // Example: {"code":200,"result":"x"} sets status "200", then new
                    // JSONObject("x") throws, so the listener gets onFailure. The same reply with
                    // code 500 falls through to onResult with body unset.
                    if (responseData.isSuccess()) {
                        listener.onFailure(new com.a.a.c.b(e), e.getMessage(), requestCode);
                        return;
                    }
                }
                listener.onResult(responseData, requestCode);
            }
        }
    }
}
