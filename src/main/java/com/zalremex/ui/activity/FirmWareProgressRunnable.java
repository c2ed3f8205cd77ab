/*
 * Simulates firmware update progress on the thread that runs it. It raises the activity's progress
 * by 2 every 500 ms and posts each redraw to the activity's handler.
 */
package com.zalremex.ui.activity;

class FirmWareProgressRunnable implements Runnable {
    final FirmWareUpdateActivity activity;

    FirmWareProgressRunnable(FirmWareUpdateActivity firmWareUpdateActivity) {
        this.activity = firmWareUpdateActivity;
    }

    public void run() {
        // Stops at 100 or when running turns false. Starting from 0, that is 50 steps, about 25
        // seconds.
        while (this.activity.progress < 100 && this.activity.running) {
            this.activity.progress += 2;
            this.activity.handler.post(new ProgressUpdateRunnable(this));
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
