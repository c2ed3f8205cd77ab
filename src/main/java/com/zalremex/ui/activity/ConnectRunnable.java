/*
 * Sends message 21 over the activity's socket and marks the activity busy, like ConnectDelayTask
 * but without setting step.
 */
package com.zalremex.ui.activity;

class ConnectRunnable implements Runnable {

    final ShowYsyEquipmentActivity activity;

    ConnectRunnable(ShowYsyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.socket.sendMsg(21);
        activity.isBusy = true;
    }
}
