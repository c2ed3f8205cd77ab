// Stand-in for Umeng Social 4.x's UMWXHandler, because no registry serves that SDK (see UMSsoHandler).
// The Moments handler registers under its own request code.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private boolean toCircle;

    /**
     * Ignores the context, app id and secret, unlike Umeng's, which keeps them for WeChat.
     */
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /** Nothing signs in here, so there is no token to refresh. */
    public void setRefreshTokenAvailable(boolean available) {
    }

    @Override
    public int getRequestCode() {
        return toCircle ? 5655 : 5654;
    }
}
