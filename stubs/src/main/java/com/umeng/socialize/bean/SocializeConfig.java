// Stand-in for Umeng Social 4.x's SocializeConfig, because no registry serves that SDK: one shared
// config that keeps the SSO handlers (by request code), the share panel's platforms and the Sina
// callback address.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

    private static final SocializeConfig INSTANCE = new SocializeConfig();

    private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private String sinaCallbackUrl;

    public static SocializeConfig getSocializeConfig() {
        return INSTANCE;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getRequestCode(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }

    public void setPlatforms(SHARE_MEDIA... platforms) {
        // Only stored here; in the SDK, these platforms are the ones its share panel lists.
        this.platforms = platforms;
    }

    public void setSinaCallbackUrl(String url) {
        sinaCallbackUrl = url;
    }
}
