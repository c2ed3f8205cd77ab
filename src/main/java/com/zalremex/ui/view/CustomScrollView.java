/*
 * A ScrollView that reports every scroll-position change to one optional listener.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView
{

	private OnScrollChangeListener changeListener;

	public CustomScrollView(Context context)
	{
		super(context);

	}

	public CustomScrollView(Context context, AttributeSet sets)
	{
		super(context, sets);
	}

	public CustomScrollView(Context context, AttributeSet sets, int defStyle)
	{
		super(context, sets, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// The listener gets new and old positions before the base class handles the change;
		// without a listener nothing extra happens.
		if (changeListener != null)
		{
			changeListener.onChange(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener)
	{
		changeListener = onScrollChangeListener;
	}

	public interface OnScrollChangeListener
	{
		public void onChange(int currX,int currY,int oldX,int oldY);
	}

}
