/*
 * Runs 300 ms slide or fade animations through one helper, run, which also keeps the global
 * animationDone flag. Slides are measured in the view's own height, so 1 means one full height.
 * The show and fade-in calls make the view visible first and pass no end listener. The hide and
 * fade-away calls pass listener objects that are given the view.
 */
package com.zalremex.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide and fade show/hide of views; the end listeners hide the view and set animationDone.
 */
public class ViewAnimUtil {
    /**
     * run clears this when an animation with an end listener starts; when there is no listener,
     * run sets it back at once.
     */
    public static boolean animationDone = true;
    private static final long DURATION = 300;

    private static void run(View view, Animation anim, Animation.AnimationListener end) {
        animationDone = false;
        anim.setDuration(DURATION);
        // With no end listener the flag is reset immediately, so a show animation never leaves it
        // false.
        if (end != null) anim.setAnimationListener(end);
        else animationDone = true;
        view.startAnimation(anim);
    }

    /**
     * Y offsets are fractions of the view's height, and X never moves. Example: slide(0, 1) moves
     * the view from its place to one full height below.
     */
    private static TranslateAnimation slide(float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }

    /** Slides the view down out of sight. */
    public static void hideView(View view) {
        run(view, slide(0, 1), new HideViewOnAnimEndListener(view));
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
        run(view, slide(1, 0), null);
    }

    /** Slides the view up out of sight. */
    public static void hideTopView(View view) {
        run(view, slide(0, -1), new HideViewOnAnimEndAltListener(view));
    }

    public static void showTopView(View view) {
        view.setVisibility(View.VISIBLE);
        run(view, slide(-1, 0), null);
    }

    /** Shows the view briefly, then fades it away. */
    public static void animateView(View view) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        // The view stays fully opaque for one second before the 300 ms fade starts.
        anim.setStartOffset(1000);
        run(view, anim, new HideViewOnAnimEndSecondListener(view));
    }

    /** Fades the splash out: the given layout beneath it fades into view. */
    public static void fadeOut(View view) {
        view.setVisibility(View.VISIBLE);
        // Animates alpha from 0 to 1 over 300 ms, after making the view visible.
        run(view, new AlphaAnimation(0f, 1f), null);
    }
}
