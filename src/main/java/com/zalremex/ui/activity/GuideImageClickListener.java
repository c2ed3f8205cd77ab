/*
 * Handles taps on a guide page image. Only the image at position 2 reacts: it starts
 * StartActivity, then finishes the guide after a delay.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

class GuideImageClickListener implements View.OnClickListener
{

	final GuidePagerAdapter	owner;
	final int				position;

	GuideImageClickListener(GuidePagerAdapter adapter, int i)
	{
		owner = adapter;
		position = i;
	}

	@Override
	public void onClick(View v)
	{
		// The adapter reports three pages (0 to 2), so this is the last page.
		if (position == 2)
		{
			Intent intent = new Intent(owner.activity.getApplicationContext(), StartActivity.class);
			owner.activity.startActivity(intent);
			// Finishing after 3000 ms, not at once, lets StartActivity appear before the guide
			// closes.
			owner.activity.handler.postDelayed(new GuideDelayedFinish(this), 3000);
		}
	}
}
