/*
 * Immutable event carrying only an int type, fixed at construction.
 */
package com.zalremex.util.event;

/** An event on the EventBus, told apart by its type. */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
