/*
 * Click listener that closes the big-picture screen by passing its activity to
 * IntentUtil.finishActivity, whichever view was clicked.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.IntentUtil;

class BackClickListener2 implements View.OnClickListener {

    final ShowBigPictrue activity;

    BackClickListener2(ShowBigPictrue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.finishActivity(activity);
    }
}
