// Stand-in for Umeng Social 4.x's CircleShareContent, because no registry serves that SDK: a plain holder.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
