// Stand-in for Umeng Social 4.x's TencentWbShareContent, because no registry serves that SDK: a plain holder.
package com.umeng.socialize.media;

public class TencentWbShareContent extends BaseShareContent {
}
