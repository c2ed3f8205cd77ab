// Stand-in for Umeng Social 4.x's TencentWBSsoHandler, because no registry serves that SDK (see UMSsoHandler).
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {

    @Override
    public int getRequestCode() {
        return 5651;
    }
}
