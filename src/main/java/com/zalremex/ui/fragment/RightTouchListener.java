/*
 * Touch handler for the right control, the counterpart of LeftTouchListener with codes 3 and 4
 * instead of 0 and 1. It shares the same auto-hide runnable on currentView.handler.
 */
package com.zalremex.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class RightTouchListener implements View.OnTouchListener {
    final CarBodyguardFragment fragment;

    RightTouchListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down cancels the auto-hide runnable and sends 3; up re-arms it for 3 s and sends 4.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.fragment.currentView.handler.removeCallbacks(this.fragment.currentView.runnable);
                this.fragment.navSocket.sendMsg(3);
                break;
            case MotionEvent.ACTION_UP:
                this.fragment.currentView.handler.postDelayed(this.fragment.currentView.runnable, 3000);
                this.fragment.navSocket.sendMsg(4);
                break;
        }
        // Consuming every event keeps the up event coming here, so each press ends with the 3 s
        // re-arm and code 4.
        return true;
    }
}
