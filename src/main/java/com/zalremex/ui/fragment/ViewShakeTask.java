/*
 * Background task that sets VideoCurrentView.pianyi_state false and posts runnable_pianyi to the
 * view's handler 15 times, 200 ms apart (about 3 s). It then sets the state true, posts the
 * runnable once more through uiHandler and clears recordThread.
 */
package com.zalremex.ui.fragment;

import com.zalremex.ui.view.VideoCurrentView;

class ViewShakeTask implements Runnable {
    final CarBodyguardFragment fragment;

    ViewShakeTask(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VideoCurrentView.pianyi_state = false;
        for (int i = 0; i < 15; i++) {
            this.fragment.currentView.handler.post(this.fragment.currentView.runnable_pianyi);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        VideoCurrentView.pianyi_state = true;
        this.fragment.uiHandler.post(this.fragment.currentView.runnable_pianyi);
        CarBodyguardFragment.recordThread = null;
    }
}
