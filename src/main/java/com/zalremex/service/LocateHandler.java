/*
 * Drives the location loop: a message with what 100 starts service.loopRunnable on a new thread,
 * and other messages are ignored. What 100 is the code TickRunnable posts.
 */
package com.zalremex.service;

import android.os.Handler;
import android.os.Message;

/**
 * 定位处理
 */
class LocateHandler extends Handler {
    final ALocationService service;

    LocateHandler(ALocationService inService) {
        this.service = inService;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                new Thread(service.loopRunnable).start();
                return;

            default:
                return;
        }
    }
}
