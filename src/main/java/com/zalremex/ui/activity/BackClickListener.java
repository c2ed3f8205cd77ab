/*
 * Click listener that hands a tap to the brand selection screen's back handling, so it acts like
 * the system back key.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**返回按钮监听事件
 */
class BackClickListener implements View.OnClickListener
{
	
	final SelectCarBrandActivity activity;
	
	BackClickListener(SelectCarBrandActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}

}
