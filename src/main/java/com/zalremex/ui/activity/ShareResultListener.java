/*
 * Share callback for ShowBigPictrue that only writes a log line under its TAG when sharing starts
 * and when it completes. The media, status code and entity passed to onComplete are ignored.
 */
package com.zalremex.ui.activity;

import com.zalremex.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {

    final ShowBigPictrue activity;

    ShareResultListener(ShowBigPictrue activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int eCode, SocializeEntity entity) {
        Logger.logInfo(ShowBigPictrue.TAG, "onComplete");
    }

    @Override
    public void onStart() {
        Logger.logInfo(ShowBigPictrue.TAG, "onStart");
    }
}
