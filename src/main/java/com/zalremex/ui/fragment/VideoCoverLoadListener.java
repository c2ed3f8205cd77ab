/*
 * Image-loader callback for the video cover. Only a completed load acts: it resizes the fragment's
 * rootView to the full screen width at 16:9. The start, failure and cancel callbacks leave the
 * layout as it is.
 */
package com.zalremex.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.zalremex.util.ScreenUtil;

class VideoCoverLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final VideoPlayFragment fragment;

    VideoCoverLoadListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    // 开始加载
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    // 加载完成后按16:9调整视图大小
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        int screenWidth = ScreenUtil.getScreenWidth((Context) fragment.getActivity());
        // Integer division rounds down; a width of 1080 px gives a height of 607 px, since
        // 1080*9/16 is 607.5.
        int h = screenWidth * 9 / 16;

        // LinearLayout params are used, so rootView's parent must be a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, h);
        fragment.rootView.setLayoutParams(params);
    }

    // 加载失败
    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    // 加载取消
    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
