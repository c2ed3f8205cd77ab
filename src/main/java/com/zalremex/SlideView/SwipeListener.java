/*
 * Callbacks that SwipeBackLayout sends its listeners as a drag starts, moves and ends.
 */
package com.zalremex.SlideView;

/** Callbacks of a SwipeBackLayout drag. */
public interface SwipeListener {
    void onSlideStart();

    void onSlideFinished(int state);

    void onSlideProgress(int state, float progress);
}
