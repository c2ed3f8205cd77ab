/*
 * Copies the activity's current progress into the progress bar on the handler's thread. The value
 * is read when this runs, not when it was posted, so quick updates can skip values.
 */
package com.zalremex.ui.activity;

class ProgressUpdateRunnable implements Runnable {
    final FirmWareProgressRunnable task;

    ProgressUpdateRunnable(FirmWareProgressRunnable firmWareProgressRunnable) {
        this.task = firmWareProgressRunnable;
    }

    public void run() {
        this.task.activity.pb_fire_ware_update.setProgress(this.task.activity.progress);
    }
}
