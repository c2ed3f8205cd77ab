// Stand-in for Umeng Social 4.x's SHARE_MEDIA, because no registry serves that SDK: the platforms the
// app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS
}
