// Stand-in for Umeng Social 4.x's QQShareContent, because no registry serves that SDK: a plain holder.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
