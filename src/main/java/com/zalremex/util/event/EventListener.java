/*
 * Single-method callback that EventBus calls, on the main thread, for each posted event.
 */
package com.zalremex.util.event;

/** Receives the events posted on the EventBus; returns whether it handled the event. */
public interface EventListener {
    boolean onEvent(Object event);
}
