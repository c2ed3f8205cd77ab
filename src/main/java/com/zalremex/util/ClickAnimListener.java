/*
 * Listener for a MaterialBackgroundDetector click animation. It marks mIsAnimation on start. On
 * end it clears the mask and animation flags, resets alpha, then runs any pending click or
 * long-click through mCallback.
 */
package com.zalremex.util;

import com.nineoldandroids.animation.Animator;

class ClickAnimListener implements Animator.AnimatorListener {
    final MaterialBackgroundDetector detector;

    ClickAnimListener(MaterialBackgroundDetector materialBackgroundDetector) {
        this.detector = materialBackgroundDetector;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.detector.mHasDrawMask = false;
        this.detector.mIsAnimation = false;

        this.detector.setAlpha(33);

        // Each pending flag is cleared even when mCallback is null, so a click queued during the
        // animation is handled at most once.
        if (this.detector.mIsPerformClick) {
            if (this.detector.mCallback != null) {
                this.detector.mCallback.performClickAfterAnimation();
            }
            this.detector.mIsPerformClick = false;
        }

        if (this.detector.mIsPerformLongClick) {
            if (this.detector.mCallback != null) {
                this.detector.mCallback.performLongClickAfterAnimation();
            }
            this.detector.mIsPerformLongClick = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.detector.mIsAnimation = true;
    }
}
