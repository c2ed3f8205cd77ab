/*
 * Adds onEnd, which AppBaseActivity also uses to close its loading dialog.
 */
package com.zalremex.callback;

import com.zalremex.api.ApiListener;

/** A JSON-service listener that is also told when a request could not be built. */
public interface JsonCallback extends ApiListener {
    void onEnd();
}
