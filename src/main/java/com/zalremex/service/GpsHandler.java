/*
 * Restarts GPS polling: a message with what 100 starts service.pollRunnable on a new thread, and
 * every other message is ignored.
 */
package com.zalremex.service;

import android.os.Handler;
import android.os.Message;

/**
 * 定位处理
 */
class GpsHandler extends Handler {
    final GpsService service;

    GpsHandler(GpsService inService) {
        this.service = inService;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                new Thread(service.pollRunnable).start();
                return;

            default:
                return;
        }
    }
}
