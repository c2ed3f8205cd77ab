/*
 * Pager adapter for ShowBigPictrue that shows each entry of the activity's photos list in its own
 * PicFragment. The page count is read from the list on every call, so the pages follow its current
 * size.
 */
package com.zalremex.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalremex.ui.fragment.PicFragment;
import com.zennora.config.Photo;

class PicPagerAdapter extends FragmentStatePagerAdapter {

    final ShowBigPictrue activity;

    public PicPagerAdapter(ShowBigPictrue activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each element must be a Photo, because every item is cast when its page is built.
        Photo photo = (Photo) activity.photos.get(position);
        return new PicFragment(photo);
    }

    @Override
    public int getCount() {
        return activity.photos.size();
    }
}
