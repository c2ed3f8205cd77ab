// Stand-in for Umeng Social 4.x's UMSsoHandler, because no registry serves that SDK and no platform
// client exists here: a handler only registers itself; its client is never installed.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    public abstract int getRequestCode();

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public boolean isClientInstalled() {
        return false;
    }

    /**
     * Empty, unlike Umeng's, which hands the sign-in result on to the auth listener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
