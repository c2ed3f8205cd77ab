/*
 * Draws a row of page-indicator dots for a ViewPager. setViewPager registers this view as the
 * pager's page-change listener; scroll callbacks store the page and offset and trigger a redraw.
 * onDraw centres one background dot per page across the screen width and draws a filled dot that
 * slides between them. The vertical position must be given through setDy; onPageSelected also
 * copies the selected index into the given CarLifeFragment.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.fragment.CarLifeFragment;
import com.zalremex.util.ScreenUtil;

public class CircleViewpager extends View implements ViewPager.OnPageChangeListener
{
	private Paint mPaintFill, mPaintStroke;
	/**
	 * Dot radius of 4 dp converted to pixels.
	 */
	private float mRadius = ScreenUtil.dip2px(TApplication.context, 4);
	private ViewPager mViewPager;
	private int mCurrentPage;
	private float mPageOffset;
	private int mScrollState;
	private float dy;
	/**
	 * Centre-to-centre spacing of four radii, i.e. 16 dp.
	 */
	public float dX = mRadius * 4;

	/**
	 * Screen width captured at construction; the dots are centred on this rather than on the
	 * view's own width.
	 */
	private int width = ScreenUtil.getScreenWidth(TApplication.context);
	private int count;
	float longOffset;
	private CarLifeFragment carLifeFragment;
	public CircleViewpager(Context context)
	{
		super(context);
		init();
	}

	public CircleViewpager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public CircleViewpager(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		// -1 marks "no vertical position yet"; background dots are skipped until setDy is called.
		dy = -1;
		mPaintFill = new Paint();
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(getResources().getColor(R.color.white));
		mPaintStroke = new Paint();
		mPaintStroke.setStyle(Paint.Style.FILL);
		mPaintStroke.setColor(getResources().getColor(R.color.transp_60));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (mViewPager == null)
		{
			return;
		}
		count = mViewPager.getAdapter().getCount();
		if (count == 0)
		{
			return;
		}
		// x of the first dot so the row is centred: width 1080, count 3, dX 48 gives 540 - 48 =
		// 492, so dots sit at 492, 540 and 588.
		longOffset = width /2.f- (count-1) * dX / 2;
		
		if (dy != -1)
		{
			for (int i = 0; i < count; i++)
			{
				canvas.drawCircle(longOffset + dX * i, dy, mRadius,
						mPaintStroke);
			}
		}
		// Interpolated position: page 1 at offset 0.5 gives 492 + 48 + 24 = 564, halfway between
		// the second and third dots.
		canvas.drawCircle(mCurrentPage * dX+ dX * mPageOffset+longOffset, dy,
				mRadius, mPaintFill);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		mScrollState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels)
	{
		// position is the page at the left edge and positionOffset its fraction scrolled, so
		// continuous redraws here move the filled dot.
		mCurrentPage = position;
		mPageOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position)
	{
		// Only when no scroll is in progress does the dot jump here; during a drag or settle,
		// onPageScrolled already moves it.
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE)
		{
			mCurrentPage = position;
			invalidate();
		}
		carLifeFragment.pageIndex=position;
	}

	public void setDy(float y)
	{
		dy = y;
	}

	public void setViewPager(ViewPager viewPager, CarLifeFragment carLifeFragment)
	{
		// Rebinds when the pager differs, or when the same pager now reports a different page
		// count. If mViewPager is null the first test is already true, so getAdapter is not called
		// on it; the new adapter's null check runs last.
		if ((mViewPager != viewPager || mViewPager.getAdapter().getCount() != viewPager
				.getAdapter().getCount()) && viewPager.getAdapter() != null)
		{
			if (mViewPager != null)
			{
				// Detaches from the previous pager before attaching, so it no longer drives this
				// view.
				mViewPager.setOnPageChangeListener(null);
			}
			this.carLifeFragment=carLifeFragment;
			mViewPager = viewPager;
			mViewPager.setOnPageChangeListener(this);
			invalidate();
		}
	}

}
