// Stand-in for Umeng Social 4.x's share-content base, because no registry serves that SDK: a plain
// holder of text, title, link and image.
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

    public String shareContent;
    public String title;
    public String targetUrl;
    public UMImage image;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage image) {
        this.image = image;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
