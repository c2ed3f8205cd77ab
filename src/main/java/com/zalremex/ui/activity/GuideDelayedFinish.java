/*
 * Finishes the guide activity, reached through listener, adapter, then activity.
 */
package com.zalremex.ui.activity;

class GuideDelayedFinish implements Runnable
{

	final GuideImageClickListener	owner;

	GuideDelayedFinish(GuideImageClickListener wrapper)
	{
		owner = wrapper;
	}

	@Override
	public void run()
	{
		owner.owner.activity.finish();
	}
}
