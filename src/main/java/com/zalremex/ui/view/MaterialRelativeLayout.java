package com.zalremex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zalremex.util.AnimationCallback;
import com.zalremex.util.MaterialBackgroundDetector;

/**
 * RelativeLayout with a press ripple; its click runs when the ripple has finished.
 */
public class MaterialRelativeLayout extends RelativeLayout implements AnimationCallback {
    private final MaterialBackgroundDetector detector;

    public MaterialRelativeLayout(Context context) {
        this(context, null);
    }

    public MaterialRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new MaterialBackgroundDetector(this, attrs, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        detector.onTouchEvent(event);
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        detector.draw(canvas);
    }

    @Override
    public boolean performClick() {
        return detector.handlePerformClick();
    }

    @Override
    public boolean performLongClick() {
        return detector.handlePerformLongClick();
    }

    @Override
    public void performClickAfterAnimation() {
        super.performClick();
    }

    @Override
    public void performLongClickAfterAnimation() {
        super.performLongClick();
    }
}
