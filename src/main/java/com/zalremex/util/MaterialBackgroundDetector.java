/*
 * Draws a touch ripple for a host view, which forwards its touch events, its draw calls and its
 * performClick and performLongClick here. A press grows a translucent circle from the finger over
 * 600 ms. A click or long click replaces it with a 250 ms grow that also fades the alpha to zero.
 * Leaving the view, or a cancel, fades the mask out over 200 ms instead. Each animator gets a
 * listener object built with this detector, and draw paints the circle only while mHasDrawMask is
 * set.
 */
package com.zalremex.util;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.zalremex.R;

/**
 * Press ripple for the Material* views. A press grows a mask circle from the finger; a click
 * finishes the ripple and the view's click runs through mCallback once it has faded. A cancelled
 * press fades the mask away without a click.
 */
public class MaterialBackgroundDetector {
    /**
     * Mask alpha out of 255, about 13% opacity; both the press ripple and the fades start from
     * this value.
     */
    static final int MASK_ALPHA = 33;

    final View mView;
    final AnimationCallback mCallback;
    /**
     * Package-private state flags. The ACTION_DOWN and cancel branches read them to decide whether
     * to start a ripple or fade one.
     */
    boolean mHasDrawMask, mIsAnimation, mIsCancelAnimation, mIsPerformClick, mIsPerformLongClick;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Circle centre in view coordinates and current radius, written by touches and by the
     * animators' update callbacks.
     */
    private float mX, mY, mRadius;
    /**
     * The running press animator, kept so that a click or a cancel can stop it; null once it has
     * been stopped.
     */
    private ValueAnimator mDrawAnimator;

    public MaterialBackgroundDetector(View view, AttributeSet attrs, AnimationCallback callback) {
        mView = view;
        mCallback = callback;
        // Reads maskColor from the view's XML attributes, black when unset. The alpha is applied
        // after setColor because setColor replaces the paint's alpha with the colour's own.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{R.attr.maskColor});
        mPaint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        setAlpha(MASK_ALPHA);
    }

    /**
     * Changes the mask opacity and redraws the view so that the change shows at once.
     */
    void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        mView.invalidate();
    }

    /**
     * Distance from the centre to the farthest corner, so the full circle covers the whole view.
     * Example: a 100x50 view touched at (20, 10) gives hypot(80, 40), about 89.4.
     */
    private float maxRadius() {
        return (float) Math.hypot(Math.max(mX, mView.getWidth() - mX), Math.max(mY, mView.getHeight() - mY));
    }

    /** Animates the radius from its current value to the full size, fading out when fade is set. */
    private ValueAnimator animate(long duration, final boolean fade, Animator.AnimatorListener listener) {
        // The start radius is captured now, so a click that follows a half-grown press continues
        // from that size rather than from zero. The target is fixed for the whole run.
        final float from = mRadius, to = maxRadius();
        // A 0..1 fraction lets one update callback interpolate both radius and alpha. Example:
        // from 30 to 90, fraction 0.5 gives radius 60 and, when fading, alpha (int)(33 * 0.5) =
        // 16.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                float f = (Float) va.getAnimatedValue();
                mRadius = from + (to - from) * f;
                if (fade) mPaint.setAlpha((int) (MASK_ALPHA * (1 - f)));
                mView.invalidate();
            }
        });
        animator.addListener(listener);
        animator.start();
        return animator;
    }

    /** Called with every touch event the view gets. */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press is ignored while a click ripple or a cancel fade is still running,
                // so one gesture's animation is never restarted midway.
                if (mIsAnimation || mIsCancelAnimation) return;
                mX = event.getX();
                mY = event.getY();
                // Each press starts from a zero radius at the finger with full mask alpha, which
                // undoes any fade left by an earlier gesture.
                mRadius = 0;
                mHasDrawMask = true;
                setAlpha(MASK_ALPHA);
                mDrawAnimator = animate(600, false, new DrawMaskAnimListener(this));
                break;
            case MotionEvent.ACTION_MOVE:
                // A move inside the view bounds changes nothing; a move outside them falls through
                // into the cancel branch.
                if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= mView.getWidth() && event.getY() <= mView.getHeight()) break;
                // moved out of the view: no click will follow
            case MotionEvent.ACTION_CANCEL:
                // Fades only a drawn mask that no click or long click has claimed and that is not
                // already fading.
                if (mHasDrawMask && !mIsPerformClick && !mIsPerformLongClick && !mIsCancelAnimation) {
                    // Stops the grow animation first, so its updates no longer change the radius
                    // during the fade.
                    stopDrawMask();
                    // Keeps the mask drawn for the whole fade.
                    mHasDrawMask = true;
                    // Fades from the current alpha rather than MASK_ALPHA, down to zero over 200
                    // ms, redrawing on every step through setAlpha.
                    ValueAnimator animator = ValueAnimator.ofInt(mPaint.getAlpha(), 0);
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator va) {
                            setAlpha((Integer) va.getAnimatedValue());
                        }
                    });
                    animator.addListener(new CancelAnimListener(this));
                    animator.start();
                }
                break;
        }
    }

    private void stopDrawMask() {
        // Cancels only a running animator but clears the reference either way; startClickAnimation
        // tests that reference against null.
        if (mDrawAnimator != null && mDrawAnimator.isRunning()) mDrawAnimator.cancel();
        mDrawAnimator = null;
    }

    private void startClickAnimation() {
        if (mIsAnimation && mDrawAnimator == null) return; // a click ripple is already running
        stopDrawMask();
        if (!mView.isPressed()) { // a click without a touch (performClick, keys) ripples from the centre
            mX = mView.getWidth() / 2f;
            mY = mView.getHeight() / 2f;
            mRadius = 0;
        }
        mHasDrawMask = true;
        // The click ripple grows from the current radius to full size while fading to transparent,
        // and a ClickAnimListener built with this detector is registered on it.
        animate(250, true, new ClickAnimListener(this));
    }

    /** The view's performClick: the click itself runs when the ripple ends. */
    public boolean handlePerformClick() {
        // The flag is set before the animation starts, so a cancel or move-out arriving during the
        // ripple does not fade it away.
        mIsPerformClick = true;
        startClickAnimation();
        return true;
    }

    /**
     * Takes the same path as a click, with its own flag, so the cancel branch also leaves a
     * long-click ripple alone.
     */
    public boolean handlePerformLongClick() {
        mIsPerformLongClick = true;
        startClickAnimation();
        return true;
    }

    /** Draws the mask on top of the view's content. */
    public void draw(Canvas canvas) {
        // Nothing is drawn until the first press or click sets mHasDrawMask.
        if (mHasDrawMask) canvas.drawCircle(mX, mY, mRadius, mPaint);
    }
}
