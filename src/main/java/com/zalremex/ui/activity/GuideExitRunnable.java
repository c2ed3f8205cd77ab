/*
 * When run, finishes the GuideActivity passed to its constructor.
 */
package com.zalremex.ui.activity;

class GuideExitRunnable implements Runnable
{

	final GuideActivity	activity;

	GuideExitRunnable(GuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.finish();
	}

}
