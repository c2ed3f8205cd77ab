package com.zalremex.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Image-loader callback that sets the ImageView's scale type for each load stage. While loading,
 * and after a cancel, the image is centered and shrunk to fit. Once the bitmap arrives it is
 * cropped to fill the view. After a failure it is plainly centered. The view passed in by the
 * loader is ignored; the ImageView given at construction is used instead.
 */
final class ImageScaleListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final CarLifeFragment fragment;
    final ImageView imageView;

    ImageScaleListener(CarLifeFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    // 开始加载
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    // 加载完成
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // CENTER_CROP fills the whole view and trims the edges that don't match its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // 加载失败
    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        imageView.setScaleType(ImageView.ScaleType.CENTER);
    }

    // 加载取消
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
