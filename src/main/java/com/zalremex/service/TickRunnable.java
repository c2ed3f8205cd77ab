/*
 * Schedules the next location round by posting what 100 to service.handler after 5000 ms.
 * LocateHandler treats that code as a restart of the loop.
 */
package com.zalremex.service;

import android.os.Message;

/**
 * 延时发送轮询消息
 */
class TickRunnable implements Runnable {
    final ALocationService service;

    TickRunnable(ALocationService inService) {
        this.service = inService;
    }

    @Override
    public void run() {
        Message msg = service.handler.obtainMessage();
        msg.what = 100;
        service.handler.sendMessageDelayed(msg, 5000L);
    }
}
