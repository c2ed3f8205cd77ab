/*
 * Abstract base for a PopupWindow built around a list: the full constructor stores the optional
 * data list, hands any extra params to a subclass hook, makes the window close on outside touches,
 * then calls the three subclass init hooks in a fixed order.
 */
package com.zalremex.ui.view.ImageDirPopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindowForListView extends PopupWindow
{
	/**
	 * Stays null when a constructor gets no list, since a null argument is never assigned.
	 */
	protected List				mDatas;

	public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable)
	{
		this(contentView, width, height, focusable, null);
	}

	public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable,
			List mDatas)
	{
		this(contentView, width, height, focusable, mDatas, new Object[0]);
	}

	public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable,
			List mDatas, Object... params)
	{
		super(contentView, width, height, focusable);
		if (mDatas != null)
		{
			this.mDatas = mDatas;
		}

		// Runs before initViews so subclasses can store values those hooks need; it is skipped
		// when no params are passed.
		if (params != null && params.length > 0)
		{
			beforeInitWeNeedSomeParams(params);
		}

		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
		setOutsideTouchable(true);
		// Outside touches dismiss the window and are consumed; every other touch returns false and
		// passes on.
		setTouchInterceptor(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
				{
					dismiss();
					return true;
				}
				return false;
			}
		});

		initViews();
		initEvents();
		init();

	}

	protected static int dpToPx(Context context, int dpValue)
	{
		// Adds 0.5 before truncating so the result rounds: density 1.5 and 3 dp give 4.5 + 0.5 =
		// 5.0, cast to 5.
		return (int) (context.getResources().getDisplayMetrics().density * dpValue + 0.5f);
	}

	/**
	 * 如果初始化PopupWindow时需要外部提供某些参数
	 */
	protected abstract void beforeInitWeNeedSomeParams(Object... params);

	/**
	 * 初始化View
	 */
	public abstract void initViews();

	/**
	 * 初始化事件
	 */
	public abstract void initEvents();

	/**
	 * 初始化其他的
	 */
	public abstract void init();

}
