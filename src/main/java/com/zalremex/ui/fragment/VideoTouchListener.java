/*
 * Forwards every touch on the video to the fragment's GestureDetector; its return value decides
 * whether the event is consumed.
 */
package com.zalremex.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final VideoPlayFragment fragment;

    VideoTouchListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
