/*
 * Passes the reply through unparsed. When the d field is 200, the a field becomes the body of a
 * new ResponseData whose status stays empty, so isSuccess is false. Any other d value produces no
 * listener call.
 */
package com.zalremex.request;

import android.util.Log;

import com.zalremex.util.Logger;

class SimpleResultCallback extends com.a.a.d.a.d {

    final BaseRequest client;
    final ResultListener listener;
    final int requestCode;

    SimpleResultCallback(BaseRequest client, ResultListener listener, int requestCode) {
        this.client = client;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg) {
        listener.onFailure(error, msg, requestCode);
        Logger.logWithLevel("123456", msg, 112);
        Log.d("BaseRequest", "HttpException == " + msg);
    }

    @Override
    public void onSuccess(com.a.a.d.i responseInfo) {
        if (responseInfo.d == 200) {

            ResponseData responseData = new ResponseData();
            Log.d("BaseRequest", "responseInfo.result == " + responseInfo.a);

            // No JSON parsing happens, so the body may be null, empty or any text.
            responseData.setBody((String) responseInfo.a);

            listener.onResult(responseData, requestCode);
        }
    }
}
