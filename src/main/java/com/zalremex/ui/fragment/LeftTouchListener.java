/*
 * Touch handler for the left control that passes press and release to navSocket as codes 0 and 1.
 * During the press it pauses currentView's auto-hide runnable.
 */
package com.zalremex.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class LeftTouchListener implements View.OnTouchListener {
    final CarBodyguardFragment fragment;

    LeftTouchListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down cancels the pending auto-hide runnable and sends 0; up re-arms it for 3 s and
        // sends 1.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.fragment.currentView.handler.removeCallbacks(this.fragment.currentView.runnable);
                this.fragment.navSocket.sendMsg(0);
                break;
            case MotionEvent.ACTION_UP:
                this.fragment.currentView.handler.postDelayed(this.fragment.currentView.runnable, 3000);
                this.fragment.navSocket.sendMsg(1);
                break;
        }
        // Returning true consumes every event, including the down event, so the matching up event
        // keeps arriving here.
        return true;
    }
}
