/*
 * A list that tells PullToRefreshLayout when a pull may start, judged from the visible rows and
 * padding.
 */
package com.zalremex.ui.view.pullToReferesh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that may be pulled down when scrolled to its first row and up when at its last row
 * (an empty list may be pulled both ways).
 */
public class PullableListView extends ListView implements Pullable {

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		// True before any rows are laid out, or when the first row is shown with its top not above
		// the top padding.
		return getCount() == 0 || getChildCount() == 0
				|| (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean canPullUp() {
		// The last adapter row must be visible and end at or above the bottom padding.
		return getCount() == 0 || getChildCount() == 0
				|| (getLastVisiblePosition() == getCount() - 1
						&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
	}
}
