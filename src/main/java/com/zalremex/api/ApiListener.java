/*
 * Callbacks for a JSON-service request, each passing requestCode back so one listener can serve
 * several requests.
 */
package com.zalremex.api;

/** Outcome of a JSON-service request: the parsed envelope, or the failure with its cause. */
public interface ApiListener {
    void onSuccess(ApiResult result, int requestCode);

    void onFailure(com.a.a.c.b error, String msg, int requestCode);

    void onFailure(Exception error, String msg, int requestCode);
}
