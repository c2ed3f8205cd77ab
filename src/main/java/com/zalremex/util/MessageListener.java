/*
 * Receives messages passed on by MessageDispatcher.handleMessage.
 */
package com.zalremex.util;

import android.os.Message;

public interface MessageListener {
    void onMessage(Message msg);
}
