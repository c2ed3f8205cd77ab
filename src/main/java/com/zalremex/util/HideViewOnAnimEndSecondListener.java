/*
 * Marks ViewAnimUtil.animationDone true and hides the target view with GONE once the animation
 * ends, so the view no longer takes layout space; start and repeat events are ignored.
 */
package com.zalremex.util;

import android.view.View;
import android.view.animation.Animation;

final class HideViewOnAnimEndSecondListener implements Animation.AnimationListener {
    final View targetView;

    HideViewOnAnimEndSecondListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewAnimUtil.animationDone = true;
        targetView.setVisibility(View.GONE);

    }

}
