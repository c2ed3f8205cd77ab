/*
 * Singleton Handler that passes every message it handles to the registered MessageListener
 * objects, in registration order. Handler's no-argument constructor binds to the calling thread's
 * Looper, so the first getInstance call decides which thread runs the listeners.
 */
package com.zalremex.util;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class MessageDispatcher extends Handler {

    private static MessageDispatcher instance = null;

    private ArrayList listeners = null;

    private MessageDispatcher() {
        listeners = new ArrayList();
    }

    public static MessageDispatcher getInstance() {
        synchronized (MessageDispatcher.class) {
            if (instance == null) {
                instance = new MessageDispatcher();
            }
            return instance;
        }
    }

    public void addListener(MessageListener listener) {
        if (listeners != null) {
            // Duplicates are ignored, so each listener is called once per message.
            if (listeners.contains(listener) == false) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(MessageListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        for (int i = 0; i < listeners.size(); i++) {
            MessageListener listener = (MessageListener) listeners.get(i);
            if (listener != null) {
                listener.onMessage(msg);
            } else {
                // A null entry ends delivery of this message, so listeners after it are skipped.
                break;
            }
        }
    }
}
