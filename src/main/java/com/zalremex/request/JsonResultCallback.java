/*
 * Parses a JSON reply into an ApiResult for an ApiListener and reports each outcome through
 * onSuccess or onFailure with the stored requestCode. Failure texts are string resources looked up
 * through client.getString, so the BaseRequest must be able to resolve the R.string ids. Unlike
 * the ResultListener callbacks, onSuccess does not check the d field before it parses.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.R;
import com.zalremex.api.ApiListener;
import com.zalremex.api.ApiResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResultCallback extends com.a.a.d.a.d {

    final BaseRequest client;
    final ApiListener listener;
    final int requestCode;

    JsonResultCallback(BaseRequest client, ApiListener listener, int requestCode) {
        this.client = client;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        // The incoming msg is dropped; the listener gets the error object with the generic
        // error_http_unusual text.
        listener.onFailure(error, client.getString(R.string.error_http_unusual), requestCode);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {
        String result = (String) responseInfo.a;
        Log.d("BaseRequest", "result == " + result);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsolObj = new JSONObject(result);
                ApiResult responseData = new ApiResult();
                // Both keys are required, so a reply that has code but no msg is reported as a
                // data exception, not a success.
                if (jsolObj.has("code") && jsolObj.has("msg")) {
                    responseData.setCode(jsolObj.optInt("code"));
                    responseData.setMsg(jsolObj.optString("msg"));

                    // optJSONObject and optJSONArray return null for the other kind, so at most
                    // one of these two blocks runs. A result that is a scalar or JSON null leaves
                    // the ApiResult's result unset.
                    if (jsolObj.has("result") && jsolObj.optJSONObject("result") != null) {
                        JSONObject data = jsolObj.getJSONObject("result");
                        responseData.setResult(data);
                    }
                    if (jsolObj.has("result") && jsolObj.optJSONArray("result") != null) {
                        JSONArray jsonArray = jsolObj.getJSONArray("result");
                        responseData.setResult(jsonArray);
                    }

                    listener.onSuccess(responseData, requestCode);
                } else {
                    listener.onFailure(new Exception(client.getString(R.string.error_data_exception)), client.getString(R.string.error_data_exception), requestCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onFailure(e, client.getString(R.string.error_data_unusual), requestCode);
            }
        } else {
            // A null or empty a field is reported as error_data_empty.
            listener.onFailure(new Exception(client.getString(R.string.error_data_empty)), client.getString(R.string.error_data_empty), requestCode);
        }
    }
}
