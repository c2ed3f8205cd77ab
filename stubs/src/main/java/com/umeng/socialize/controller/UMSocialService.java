// Stand-in for Umeng Social 4.x's UMSocialService, because no registry serves that SDK and sign-in and
// sharing are outside services: it keeps config, content, media and listeners, but nothing is signed
// in and nothing reaches a platform. Each call tells its listener onStart, then (on the main looper)
// the failure: an auth error, or status FAILED instead of 200.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

    public static final int FAILED = 40000;

    private final SocializeEntity entity;
    private final List<SnsPostListener> snsPostListeners = new ArrayList<SnsPostListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareContent(String content) {
        entity.shareContent = content;
    }

    public void setShareMedia(UMediaObject media) {
        entity.media.put(media.getClass(), media);
    }

    public void registerListener(SnsPostListener listener) {
        snsPostListeners.add(listener);
    }

    public void unregisterListener(SnsPostListener listener) {
        snsPostListeners.remove(listener);
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SocializeException(platform + " client not installed"), platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final UMDataListener listener) {
        listener.onStart();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(FAILED, null);
            }
        });
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform, final SocializeClientListener listener) {
        listener.onStart();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(FAILED, entity);
            }
        });
    }

    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        report(platform, listener);
    }

    /** No share panel can open, so the registered listeners hear of a failure with no platform chosen. */
    public void openShare(Activity activity, boolean forceLogin) {
        for (SnsPostListener listener : new ArrayList<SnsPostListener>(snsPostListeners)) {
            report(null, listener);
        }
    }

    private void report(final SHARE_MEDIA platform, final SnsPostListener listener) {
        listener.onStart();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, FAILED, entity);
            }
        });
    }
}
