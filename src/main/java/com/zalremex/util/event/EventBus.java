/*
 * Keeps a list of listeners. register adds only objects that implement EventListener, and never
 * the same one twice; unregister removes one. A post from off the main thread reposts itself to
 * the main looper, so onEvent always runs there. The list is copied under the lock before
 * delivery, so a listener may register or unregister from inside onEvent without disturbing the
 * loop.
 */
package com.zalremex.util.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app publish/subscribe: every registered EventListener gets each posted event on the main
 * thread.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final List<EventListener> listeners = new ArrayList<EventListener>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber) {
        // Other objects are ignored without error; contains compares with equals.
        if (subscriber instanceof EventListener && !listeners.contains(subscriber))
            listeners.add((EventListener) subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        listeners.remove(subscriber);
    }

    public void post(final MessageEvent event) {
        // From another thread, the event is handed to the main looper and delivered later, so post
        // returns before any listener sees it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
            return;
        }
        List<EventListener> copy;
        synchronized (this) {
            copy = new ArrayList<EventListener>(listeners);
        }
        // The boolean that onEvent returns is ignored: every listener gets every event, in
        // registration order.
        for (EventListener l : copy) l.onEvent(event);
    }
}
