/*
 * Lets PullToRefreshLayout ask its content whether a pull down or up may start.
 */
package com.zalremex.ui.view.pullToReferesh;

/**
 * Content of a PullToRefreshLayout: says whether it sits at its top (may be pulled down) or at
 * its bottom (may be pulled up).
 */
public interface Pullable {
	boolean canPullDown();

	boolean canPullUp();
}
