/*
 * Handler for LocationService that reads the message code but acts on no message.
 */
package com.zalremex.service;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理器
 */
class LocationHandler extends Handler {

    final LocationService service;

    LocationHandler(LocationService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
}
