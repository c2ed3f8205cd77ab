/*
 * When run, finishes the GuideActivity it was constructed with.
 */
package com.zalremex.ui.activity;

class GuideFinishRunnable implements Runnable
{

	final GuideActivity	activity;

	GuideFinishRunnable(GuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		this.activity.finish();
	}

}
