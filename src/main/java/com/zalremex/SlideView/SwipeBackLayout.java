/*
 * Wraps an activity's content so that a drag starting at the left edge slides it right.
 * onInterceptTouchEvent claims the gesture on a down inside edge(). onTouchEvent then moves the
 * content and reports progress to each SwipeListener. On release the content snaps back, and the
 * activity finishes if the drag passed a third of the width. attachToActivity must run first,
 * since content stays null until then.
 */
package com.zalremex.SlideView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-finish container: it takes the activity's content, and a drag from the left edge
 * moves it aside; let go past a third of the width and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int STATE_DRAGGING = 1, STATE_SETTLING = 2, STATE_FINISHED = 3;
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private Activity activity;
    private View content;
    private float downX;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the activity's content view into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The content is removed from the decor before addView, because a view that already has a
        // parent cannot be added to another.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    private int edge() {
        // 20 dp in pixels; at density 3 the edge strip is 60 px wide.
        return (int) (20 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < edge()) {
            downX = ev.getX();
            dragging = true;
            for (SwipeListener l : listeners) l.onSlideStart();
        }
        // Stays true from the down until up or cancel, so every event of the gesture is routed to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || content == null) return super.onTouchEvent(ev);
        // Clamped at 0, so dragging left of the start point never moves the content left.
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                for (SwipeListener l : listeners) l.onSlideProgress(STATE_DRAGGING, dx / getWidth());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a width of 1080 the drag must exceed 360 px. The content jumps back to 0 in
                // both cases, with no animation.
                boolean finish = dx > getWidth() / 3f;
                content.setTranslationX(0);
                for (SwipeListener l : listeners) l.onSlideFinished(finish ? STATE_FINISHED : STATE_SETTLING);
                if (finish && activity != null) activity.finish();
                break;
        }
        return true;
    }
}
