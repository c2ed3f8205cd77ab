/*
 * Draws adapter texts in fixed-height rows around a centred selection band and turns touch
 * movement into a pixel offset. moveBy is the one place offset and currentItem change: each full
 * row of offset advances the current item. On release a Scroller flings or settles, driven by the
 * animation runnable, which feeds scroller deltas into moveBy. Listeners hear start when a drag or
 * settle begins and finish once the wheel rests with offset 0.
 */
package com.zalremex.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zalremex.ui.view.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. The current item sits in the middle row; a drag or fling moves the
 * items, and the wheel then settles on the nearest one.
 */
public class WheelView extends View {
	/**
	 * Duration of the snap to the nearest row.
	 */
	private static final int SETTLE_MS = 200;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final int minFling;
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	/**
	 * Row height is 2.2 times the text size; 18 sp at density 3 gives 54 px text and 118 px rows.
	 */
	private final int itemHeight;

	private WheelAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	/** Pixels the items are moved down from the rest position of currentItem. */
	private int offset;
	private boolean scrolling;
	private int lastY;
	/**
	 * The scroller starts each run at 0, so this holds its last position and moveBy gets only the
	 * change.
	 */
	private int lastScrollerY;
	private VelocityTracker velocityTracker;

	/**
	 * Each frame applies the scroller's new position; after a fling it settles on a row, and once
	 * the offset is 0 it reports the end.
	 */
	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				moveBy(y - lastScrollerY);
				lastScrollerY = y;
			}
			if (!scroller.isFinished()) {
				postDelayed(this, 16);
			} else if (offset != 0) {
				settle();
			} else {
				finishScrolling();
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (paint.getTextSize() * 2.2f);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Stops any animation and drops the offset without telling the listeners.
	 */
	public void setCurrentItem(int index) {
		stopScrolling();
		currentItem = normalize(index);
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter may have fewer items, so the index is wrapped or clamped again.
		currentItem = normalize(currentItem);
		requestLayout();
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/** Wraps an index on a cyclic wheel, clamps it on the others. */
	private int normalize(int index) {
		int count = count();
		if (count == 0) {
			return 0;
		}
		if (cyclic) {
			// Adding count handles negative input; -1 with 12 items gives (-1 + 12) % 12 = 11.
			return ((index % count) + count) % count;
		}
		return Math.max(0, Math.min(count - 1, index));
	}

	/** Moves the items by dy pixels, changing the current item each time a full row passes. */
	private void moveBy(int dy) {
		int count = count();
		if (count == 0) {
			return;
		}
		offset += dy;
		// Division rounds toward zero; offset 130 with 118 px rows gives one step, the previous
		// item becomes current and 12 px remain.
		int steps = offset / itemHeight;
		int target = currentItem - steps;
		// A non-cyclic wheel at either end stops there, drops the offset and ends any fling.
		if (!cyclic && (target < 0 || target > count - 1)) {
			target = normalize(target);
			offset = 0;
			scroller.forceFinished(true);
		} else {
			offset -= steps * itemHeight;
		}
		currentItem = normalize(target);
		// Keeps the first and last items from being dragged past the centre.
		if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
			offset = 0;
		}
		invalidate();
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
		}
	}

	private void stopScrolling() {
		removeCallbacks(animation);
		scroller.forceFinished(true);
		offset = 0;
	}

	/** Scrolls to the nearest row. */
	private void settle() {
		// Within half a row it goes back; beyond that it finishes the row, e.g. offset 70 with 118
		// px rows scrolls 48 px and moveBy then moves to the previous item.
		int distance = -offset;
		if (offset > itemHeight / 2) {
			distance = itemHeight - offset;
		} else if (offset < -itemHeight / 2) {
			distance = -itemHeight - offset;
		}
		animate(distance, 0);
	}

	private void animate(int distance, int velocity) {
		removeCallbacks(animation);
		lastScrollerY = 0;
		if (velocity != 0) {
			// Fling bounds are huge, so only the ends of a non-cyclic wheel in moveBy stop it.
			scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
		} else {
			scroller.startScroll(0, 0, 0, distance, SETTLE_MS);
		}
		post(animation);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled or empty wheel leaves touches to other views.
		if (!isEnabled() || count() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(animation);
			scroller.forceFinished(true);
			lastY = y;
			if (getParent() != null) {
				// Keeps a scrolling parent from taking the vertical drag away from the wheel.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (y != lastY) {
				startScrolling();
				moveBy(y - lastY);
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			// A fling needs both an actual drag and speed above the system minimum; a slower
			// release with a partial row settles instead.
			if (scrolling && Math.abs(velocity) > minFling) {
				animate(0, velocity);
			} else if (offset != 0) {
				// Settling counts as scrolling, so the animation's finish call reaches listeners.
				startScrolling();
				settle();
			} else {
				finishScrolling();
			}
			break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Preferred height is visibleItems rows; the width asked for is two rows' height over the
		// minimum width.
		int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
		int width = resolveSize(getSuggestedMinimumWidth() + itemHeight * 2, widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		int centerY = getHeight() / 2;
		float centerX = getWidth() / 2f;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
		if (count == 0) {
			return;
		}
		// One extra row on each side fills the gap that opens while the items are offset.
		int half = visibleItems / 2 + 1;
		// Half the ascent plus descent centres the text vertically on y.
		float baseline = (paint.descent() + paint.ascent()) / 2;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (!cyclic && (index < 0 || index >= count)) {
				continue;
			}
			int y = centerY + i * itemHeight + offset;
			// Only the row whose centre lies inside the selection band is drawn black.
			paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(normalize(index)), centerX, y - baseline, paint);
		}
	}
}
