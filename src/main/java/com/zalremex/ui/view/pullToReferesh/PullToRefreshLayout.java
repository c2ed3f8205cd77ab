/*
 * Moves a content view down or up under the finger and shows a text bar above or below it, turning
 * a long enough pull into a refresh or load-more callback. dispatchTouchEvent changes pullDownY or
 * pullUpY directly while the finger moves, and onLayout places header, content and footer from
 * their sum. After release, moveTo sets targets that the mover runnable approaches frame by frame.
 * state decides which pulls may start: after a callback the layout stays held until the caller
 * reports the result, and the hide runnable then returns it to IDLE and slides back to rest.
 */
package com.zalremex.ui.view.pullToReferesh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one pullable content view (its first child in the layout) between a header and a footer
 * made here. Pulling the content down past the header's height and letting go refreshes; pulling
 * it up past the footer's height loads more. The header or footer stays shown until
 * refreshFinish or loadmoreFinish (code 0 succeeded) is called.
 */
public class PullToRefreshLayout extends RelativeLayout {

	/**
	 * Both calls run on the UI thread from release or autoRefresh; the receiver must later call
	 * refreshFinish or loadmoreFinish, or the bar stays open.
	 */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/**
	 * IDLE accepts new pulls, REFRESHING and LOADING wait for the finish call, and DONE shows the
	 * result text until hide runs.
	 */
	private static final int IDLE = 0;
	private static final int REFRESHING = 1;
	private static final int LOADING = 2;
	private static final int DONE = 3;

	/**
	 * Pull needed to trigger an action, and also the height of the header and footer, 60 dp.
	 */
	private final int distance;
	private int state = IDLE;
	/** How far the content is moved down (>= 0) or up (<= 0). */
	private float pullDownY;
	/**
	 * How far the content is moved up, always 0 or negative.
	 */
	private float pullUpY;
	/**
	 * Targets the mover animates toward; the pull values are changed directly only while a finger
	 * drags.
	 */
	private float targetDownY;
	private float targetUpY;
	private final int touchSlop;
	private float downY;
	private float lastY;
	private boolean pulling;
	private boolean canPullDown = true;
	private boolean canPullUp = true;
	private View content;
	private TextView header;
	private TextView footer;
	private OnRefreshListener listener;

	/**
	 * About every 16 ms each pull value moves 35% of the way to its target and layout is redone;
	 * it stops posting once both values reach their targets.
	 */
	private final Runnable mover = new Runnable() {
		@Override
		public void run() {
			pullDownY = approach(pullDownY, targetDownY);
			pullUpY = approach(pullUpY, targetUpY);
			requestLayout();
			if (pullDownY != targetDownY || pullUpY != targetUpY) {
				postDelayed(this, 16);
			}
		}
	};

	/**
	 * Posted by finish 500 ms after a result, so the result text is seen before the bars slide
	 * away.
	 */
	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			state = IDLE;
			moveTo(0, 0);
		}
	};

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		distance = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The content has to be the first child in the XML, since header and footer are only added
		// after this.
		content = getChildAt(0);
		header = makeBar();
		footer = makeBar();
		addView(header);
		addView(footer);
	}

	private TextView makeBar() {
		TextView bar = new TextView(getContext());
		bar.setGravity(Gravity.CENTER);
		bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, distance));
		return bar;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

	/** Shows the header and refreshes at once, as if the user had pulled. */
	public void autoRefresh() {
		startRefresh();
	}

	public void refreshFinish(int code) {
		header.setText(code == 0 ? "刷新成功" : "刷新失败");
		finish();
	}

	public void loadmoreFinish(int code) {
		footer.setText(code == 0 ? "加载成功" : code == 5 ? "没有更多了" : "加载失败");
		finish();
	}

	private void startRefresh() {
		state = REFRESHING;
		header.setText("正在刷新...");
		moveTo(distance, 0);
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	private void finish() {
		state = DONE;
		removeCallbacks(hide);
		postDelayed(hide, 500);
	}

	private void moveTo(float down, float up) {
		targetDownY = down;
		targetUpY = up;
		// Removing first keeps a single chain of mover posts running.
		removeCallbacks(mover);
		post(mover);
	}

	/**
	 * Eases toward the target and snaps once within 2 px; from 0 toward 180 it gives 63, then
	 * about 104, and so on until it snaps.
	 */
	private static float approach(float value, float target) {
		float d = target - value;
		return Math.abs(d) < 2 ? target : value + d * 0.35f;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (content == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			downY = lastY;
			pulling = false;
			// Stops any running animation so the finger continues from the current offset.
			removeCallbacks(mover);
			break;
		case MotionEvent.ACTION_MOVE:
			// The content moves half the finger distance, which gives the pull its resistance.
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			Pullable pullable = content instanceof Pullable ? (Pullable) content : null;
			// Until a pull starts, moves within the touch slop of the down point go to the content
			// untouched.
			if (!pulling && Math.abs(ev.getY() - downY) <= touchSlop) {
				break;
			}
			// An open pull down keeps following the finger in both directions, clamped at 0; a new
			// one needs a downward move, no open pull up, no load in progress and content at its
			// top.
			if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && canPullDown && state != LOADING
					&& pullable != null && pullable.canPullDown())) {
				pullDownY = Math.max(0, pullDownY + dy);
			} else if (pullUpY < 0 || (dy < 0 && canPullUp && state != REFRESHING
					&& pullable != null && pullable.canPullUp())) {
				pullUpY = Math.min(0, pullUpY + dy);
			} else {
				break;
			}
			// Prompts change only when IDLE, so in-progress and result texts are not overwritten
			// by a drag.
			if (state == IDLE) {
				header.setText(pullDownY >= distance ? "释放立即刷新" : "下拉刷新");
				footer.setText(-pullUpY >= distance ? "释放立即加载" : "上拉加载更多");
			}
			requestLayout();
			if (!pulling) {
				// The content stops handling this gesture once the layout moves it.
				pulling = true;
				// Cancelling the content's gesture stops it scrolling or reacting to a click while
				// the layout moves it.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			// While pulling, move events are consumed here and never reach the content.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling) {
				pulling = false;
				release();
				return true;
			}
			// A tap that did not pull restarts an animation the ACTION_DOWN stopped.
			if (pullDownY != targetDownY || pullUpY != targetUpY) {
				post(mover);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Past the threshold and IDLE starts the action; otherwise the layout returns to where its
	 * state holds it.
	 */
	private void release() {
		if (state == IDLE && pullDownY >= distance) {
			startRefresh();
		} else if (state == IDLE && -pullUpY >= distance) {
			state = LOADING;
			footer.setText("正在加载...");
			moveTo(0, -distance);
			if (listener != null) {
				listener.onLoadMore(this);
			}
		} else {
			// A refresh in progress snaps the header back to fully shown, a load keeps the footer
			// shown, and anything else returns to rest.
			moveTo(state == REFRESHING ? distance : 0, state == LOADING ? -distance : 0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (content != null) {
			// Content is always given the layout's full size, whatever its own layout parameters
			// say.
			content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (content == null) {
			super.onLayout(changed, l, t, r, b);
			return;
		}
		int width = r - l;
		int height = b - t;
		// Normally only one of the two pulls is non-zero, so their sum is the content's offset.
		int move = (int) (pullDownY + pullUpY);
		// At rest the header sits just above the top edge and the footer just below the bottom
		// edge, out of sight.
		header.layout(0, move - header.getMeasuredHeight(), width, move);
		content.layout(0, move, width, move + height);
		footer.layout(0, move + height, width, move + height + footer.getMeasuredHeight());
	}
}
