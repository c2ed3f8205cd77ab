// Stand-in for the Getui push SDK's PushManager, because no registry serves it and push is an outside
// service: it never registers, so it has no client id (callers send "" then). A run or test plays the
// service by sending the app the message broadcast below, the message's payload text as its extra.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    /** The broadcast the push service sends the app for each message it delivers. */
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    /** The message's payload, as text. */
    public static final String EXTRA_PAYLOAD = "payload";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return null;
    }
}
