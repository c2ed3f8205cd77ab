/*
 * Background poll started by CarNetworkReceiver on each screen-off broadcast, reading the
 * fragment's ready flag and timestamp. It checks every 500 ms until ready turns true.
 */
package com.zalremex.ui.fragment;

import android.os.Process;

import com.zalremex.util.IntentUtil;
import com.umeng.analytics.MobclickAgent;

class ScreenOffWatchdog implements Runnable {
    final CarNetworkReceiver receiver;

    ScreenOffWatchdog(CarNetworkReceiver receiver) {
        this.receiver = receiver;
    }

    // Kills the process once the screen has stayed off for five minutes.
    @Override
    public void run() {
        while (!this.receiver.fragment.ready) {
            // With timestamp set at screen off, a wake after 4 min 59 s simply ends the loop. At
            // 300000 ms the kill is reported to MobclickAgent, the app exits and the process is
            // killed.
            if (System.currentTimeMillis() - this.receiver.fragment.timestamp >= 300000) {
                MobclickAgent.onKillProcess(this.receiver.fragment.getActivity());
                IntentUtil.exitApp(this.receiver.fragment.getActivity());
                Process.killProcess(Process.myPid());
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
