/*
 * Debounced click listener built with Butterknife's ShowBigPictrue$$ViewBinder that forwards each
 * accepted click to the activity's shareClick. The binder reference is stored but not read here.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowBigPictureClickListener extends DebouncingOnClickListener {

    final ShowBigPictrue$$ViewBinder binder;
    final ShowBigPictrue activity;

    ShowBigPictureClickListener(ShowBigPictrue$$ViewBinder binder, ShowBigPictrue activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.shareClick(view);
    }
}
