/*
 * A WebView that tells PullToRefreshLayout when a pull may start, judged from its scroll position.
 */
package com.zalremex.ui.view.pullToReferesh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that may be pulled down when scrolled to the top of the page and up at its bottom.
 */
public class PullableWebView extends WebView implements Pullable {

	public PullableWebView(Context context) {
		super(context);
	}

	public PullableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		return getScrollY() == 0;
	}

	@Override
	public boolean canPullUp() {
		// The bottom is reached when the scroll offset plus the view height covers the content
		// height scaled to pixels.
		return getScrollY() >= getContentHeight() * getScale() - getMeasuredHeight();
	}
}
