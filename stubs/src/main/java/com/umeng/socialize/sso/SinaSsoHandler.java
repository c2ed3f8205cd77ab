// Stand-in for Umeng Social 4.x's SinaSsoHandler, because no registry serves that SDK (see UMSsoHandler).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    @Override
    public int getRequestCode() {
        return 5650;
    }
}
