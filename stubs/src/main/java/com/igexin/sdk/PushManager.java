// Stand-in for the Getui push SDK's PushManager, because no registry serves it and push is an outside
// service: it never registers, so it has no client id (callers send "" then).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return null;
    }
}
