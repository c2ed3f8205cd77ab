/*
 * WheelView calls these in pairs, once per drag or fling.
 */
package com.zalremex.ui.view.wheelview;

/**
 * Told when a wheel starts moving under the finger and when it has settled on an item.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
