// Stand-in for Umeng Social 4.x's UMediaObject, because no registry serves that SDK: what
// setShareMedia takes.
package com.umeng.socialize.media;

public interface UMediaObject {
}
