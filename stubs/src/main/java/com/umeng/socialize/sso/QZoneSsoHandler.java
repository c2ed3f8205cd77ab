// Stand-in for Umeng Social 4.x's QZoneSsoHandler, because no registry serves that SDK (see UMSsoHandler).
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

    /**
     * Ignores the activity, app id and key, unlike Umeng's, which keeps them for sign-in.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }

    @Override
    public int getRequestCode() {
        return 5653;
    }
}
