/*
 * Shows one local photo, read from its file path, in an ImageView. The photo comes from the
 * one-argument constructor or, when the system recreates the fragment through the no-argument
 * constructor, from the "photo" argument read in initListeners.
 */
package com.zalremex.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zalremex.R;
import com.zalremex.base.BaseFragment;
import com.zennora.config.Photo;

public class PicFragment extends BaseFragment {

    Photo photo;

    /**
     * Fragments restored by the system use the no-arg constructor, so the photo is also kept in
     * the arguments, which initListeners reads when photo is not set.
     */
    @SuppressLint("ValidFragment")
    public PicFragment(Photo photo) {
        this.photo = photo;
        Bundle arguments = new Bundle();
        arguments.putParcelable("photo", photo);
        setArguments(arguments);
    }

    public PicFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void initListeners() {
        // The no-argument constructor only works when arguments holding "photo" were supplied,
        // since otherwise getArguments() returns null here.
        if (photo == null) {
            photo = getArguments().getParcelable("photo");
        }

        ImageView img = (ImageView) findView(R.id.imageview);

        // photo.path is wrapped with the file scheme for ImageLoader; decoded bitmaps are kept in
        // memory but not on disk, scaled exactly to the view's size, in ARGB_4444 at 2 bytes per
        // pixel.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path), img,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(android.R.color.transparent)

                        .cacheInMemory(true)

                        .cacheOnDisk(false)

                        .considerExifParams(true)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .bitmapConfig(Bitmap.Config.ARGB_4444).build());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }
}
