// Stand-in for Umeng Social 4.x's MailShareContent, because no registry serves that SDK: a plain holder.
package com.umeng.socialize.media;

public class MailShareContent extends BaseShareContent {

    public MailShareContent(UMImage image) {
        setShareImage(image);
    }
}
