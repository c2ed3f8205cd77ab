package com.zalremex.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws a copy of the current section header (a row whose view type the adapter
 * reports as pinned) at the top; the next header pushes it up. A tap on the copy clicks that
 * header's row.
 */
public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	private View pinnedView;
	private int pinnedPosition = -1;
	private int pinnedType;
	private int pinnedTop;
	private boolean pinnedShown;
	private MotionEvent downEvent;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			pinnedPosition = -1;
		}

		@Override
		public void onInvalidated() {
			pinnedPosition = -1;
		}
	};

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (getAdapter() != null) {
			getAdapter().unregisterDataSetObserver(observer);
		}
		pinnedView = null;
		pinnedPosition = -1;
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
		return adapter.isItemViewTypePinned(adapter.getItemViewType(position));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		pinnedShown = false;
		if (!(getAdapter() instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
			return;
		}
		PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
		int first = getFirstVisiblePosition();
		int section = first;
		while (section >= 0 && (section >= adapter.getCount() || !isPinned(adapter, section))) {
			section--;
		}
		if (section < 0) {
			return;
		}
		bindPinned(adapter, section);
		pinnedTop = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			int position = first + i;
			if (position > section && position < adapter.getCount() && isPinned(adapter, position)) {
				int bottomLimit = getChildAt(i).getTop();
				if (bottomLimit < pinnedTop + pinnedView.getHeight()) {
					pinnedTop = bottomLimit - pinnedView.getHeight();
				}
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), pinnedTop);
		pinnedView.draw(canvas);
		canvas.restore();
		pinnedShown = true;
	}

	private void bindPinned(PinnedSectionListAdapter adapter, int position) {
		int type = adapter.getItemViewType(position);
		if (pinnedView != null && position == pinnedPosition) {
			return;
		}
		pinnedView = adapter.getView(position, pinnedView != null && type == pinnedType ? pinnedView : null, this);
		pinnedPosition = position;
		pinnedType = type;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean inPinned = pinnedShown && ev.getY() >= pinnedTop
				&& ev.getY() < pinnedTop + pinnedView.getHeight();
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN && inPinned) {
			downEvent = MotionEvent.obtain(ev);
			return true;
		}
		if (downEvent == null) {
			return super.dispatchTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getY() - downEvent.getY()) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			// A drag that starts on the copy scrolls the list.
			MotionEvent down = downEvent;
			downEvent = null;
			super.dispatchTouchEvent(down);
			down.recycle();
			return super.dispatchTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			downEvent.recycle();
			downEvent = null;
			if (action == MotionEvent.ACTION_UP && inPinned) {
				performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
			}
		}
		return true;
	}
}
