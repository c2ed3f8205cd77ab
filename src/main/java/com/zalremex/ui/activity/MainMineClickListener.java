/*
 * Passes MainActivity and MineActivity to LoginUtil.navigateAfterLogin when the "mine" view is
 * tapped.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.LoginUtil;

class MainMineClickListener implements View.OnClickListener
{

	final MainActivity	activity;

	MainMineClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		LoginUtil.navigateAfterLogin(this.activity, MineActivity.class);
	}

}
