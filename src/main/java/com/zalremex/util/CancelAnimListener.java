/*
 * Listener that tracks a cancel animation on a MaterialBackgroundDetector. It sets
 * mIsCancelAnimation when the animation starts. At the end it clears that flag and mHasDrawMask,
 * then invalidates the detector's view so it redraws without the mask.
 */
package com.zalremex.util;

import com.nineoldandroids.animation.Animator;

class CancelAnimListener implements Animator.AnimatorListener {
    final MaterialBackgroundDetector detector;

    CancelAnimListener(MaterialBackgroundDetector materialBackgroundDetector) {
        this.detector = materialBackgroundDetector;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.detector.mHasDrawMask = false;
        this.detector.mIsCancelAnimation = false;
        this.detector.mView.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.detector.mIsCancelAnimation = true;
    }
}
