// Stand-in for Umeng Social 4.x's UMImage, because no registry serves that SDK: a plain holder of a
// drawable id or an image address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    public final int resId;
    public final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
