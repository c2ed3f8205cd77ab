package com.zennora.icamera;

import android.os.Handler;

/**
 * Stand-in for the dashcam's command channel (a socket to the device, which cannot be had here).
 * It keeps the handler that replies go to and the commands sent.
 */
public class NavigationSocket {
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void sendMsg(int cmd) {
    }
}
