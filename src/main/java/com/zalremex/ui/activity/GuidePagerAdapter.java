/*
 * Builds the guide pager's pages. Each page is a full-size ImageView whose drawable comes from
 * activity.imageIds, and each image gets a GuideImageClickListener that knows its own index.
 */
package com.zalremex.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuidePagerAdapter extends PagerAdapter
{

	final GuideActivity	activity;

	GuidePagerAdapter(GuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// Fixed at three pages, so activity.imageIds needs at least three entries.
		return 3;
	}

	@Override
	public Object instantiateItem(ViewGroup viewgroup, int i)
	{
		ImageView imageview = new ImageView(activity.getApplicationContext());
		// Entries must be Integer resource ids; the value at index i becomes the page's image.
		imageview.setImageResource(((Integer) activity.imageIds.get(i)).intValue());
		imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		// Each image fills the page in both directions.
		imageview.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		viewgroup.addView(imageview);
		imageview.setOnClickListener(new GuideImageClickListener(this, i));
		return imageview;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj)
	{
		// A page's key object is the ImageView itself, so identity is the whole test.
		return view == obj;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int i, Object obj)
	{
		View view = (View) obj;
		// Removes exactly the view that instantiateItem added, keeping the container in step with
		// the pager.
		viewgroup.removeView(view);
	}

}
