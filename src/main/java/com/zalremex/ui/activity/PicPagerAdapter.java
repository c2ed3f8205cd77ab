package com.zalremex.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.am;

import com.zalremex.ui.fragment.PicFragment;
import com.zennora.config.Photo;

class PicPagerAdapter extends am {

    final ShowBigPictrue activity;

    /**
     * Builds a new PicFragment for the photo at each position, and the page count follows
     * photos.size().
     */
    public PicPagerAdapter(ShowBigPictrue activity, aa fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        Photo photo = activity.photos.get(position);
        PicFragment fragment = new PicFragment(photo);
        return fragment;
    }

    @Override
    public int b() {
        return activity.photos.size();
    }
}
