/*
 * Delayed second step of ConnectClickListener: sends message 21 over the activity's socket, marks
 * the activity busy and sets its step to 1.
 */
package com.zalremex.ui.activity;

class ConnectDelayTask implements Runnable {

    final ConnectClickListener clickListener;

    ConnectDelayTask(ConnectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.socket.sendMsg(21);
        clickListener.activity.isBusy = true;
        clickListener.activity.step = 1;
    }
}
