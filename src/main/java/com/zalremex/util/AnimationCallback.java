/*
 * Callback that defers click and long-click handling until an animation ends.
 */
package com.zalremex.util;

public interface AnimationCallback {

    public void performClickAfterAnimation();

    public void performLongClickAfterAnimation();
}
