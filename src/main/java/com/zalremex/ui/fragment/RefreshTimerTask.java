/*
 * Timer task that only sends message 19 to uiHandler from the Timer's own thread, leaving the UI
 * work to the handler's thread.
 */
package com.zalremex.ui.fragment;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final CarBodyguardFragment fragment;

    RefreshTimerTask(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.uiHandler.sendEmptyMessage(19);
    }
}
