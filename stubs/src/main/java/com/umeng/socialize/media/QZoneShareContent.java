// Stand-in for Umeng Social 4.x's QZoneShareContent, because no registry serves that SDK: a plain holder.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
