/*
 * Provides a ListView that ignores drag gestures and measures tall enough to lay out every row,
 * for use inside a scrolling parent.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CaculSizeListView extends ListView {
	public CaculSizeListView(Context context) {
		super(context);
	}

	public CaculSizeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CaculSizeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 不能滑动
		 if(ev.getAction() == MotionEvent.ACTION_MOVE) {
             // Consuming ACTION_MOVE stops the list from scrolling. Down and up events still pass
             // through, so item clicks keep working.
             return true;
         }
		return super.dispatchTouchEvent(ev);
	}

	@Override
	/**
	 * 重写该方法，达到使ListView适应ScrollView的效果
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec. With AT_MOST, the
		// list measures all its rows and its height becomes their total height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
