package com.zalremex.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.DisplayImageOptions;
import com.c.a.b.ImageLoader;
import com.c.a.b.a.ImageScaleType;
import com.c.a.b.d.ImageDownloader;
import com.zalremex.R;
import com.zalremex.base.BaseFragment;
import com.zennora.config.Photo;

/**
 * Shows one local Photo file.
 */
public class PicFragment extends BaseFragment {

    Photo photo;

    /**
     * Fragments restored by the system use the no-arg constructor, so photo is set only when
     * created through this one. initListeners needs it to be non-null.
     */
    @SuppressLint("ValidFragment")
    public PicFragment(Photo photo) {
        this.photo = photo;
    }

    public PicFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void initListeners() {

        ImageView img = (ImageView) findView(R.id.imageview);

        // The path is wrapped in the file scheme for ImageLoader. ARGB_4444 uses 2 bytes per pixel
        // and keeps alpha.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.b(photo.path), img,
                new DisplayImageOptions.Builder()
                        .a(android.R.color.transparent)

                        .a(true)

                        .b(false)

                        .c(true)
                        .a(ImageScaleType.EXACTLY_STRETCHED)
                        .a(Bitmap.Config.ARGB_4444).a());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }
}
