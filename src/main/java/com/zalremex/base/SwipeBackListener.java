/*
 * Receives swipe events for a BaseSwipeActivity. Only a finished slide does anything, calling
 * TranslucentHelper.makeTranslucent on that activity, while start and progress events are ignored.
 */
package com.zalremex.base;

import com.zalremex.SlideView.SwipeListener;
import com.zalremex.util.TranslucentHelper;

class SwipeBackListener implements SwipeListener {
    final BaseSwipeActivity activity;

    SwipeBackListener(BaseSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideStart() {
    }

    @Override
    public void onSlideFinished(int state) {
        TranslucentHelper.makeTranslucent(activity);
    }

    @Override
    public void onSlideProgress(int state, float progress) {
    }
}
