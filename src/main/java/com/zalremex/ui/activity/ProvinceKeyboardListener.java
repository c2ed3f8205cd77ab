/*
 * Handles the install screen's province keyboard. Cancel hides provinceKeyboardView, and picking a
 * province puts it on the car number button and hides provinceKeyboard. The blank and enter
 * callbacks take no action.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.KeyboardProvinceView.OnKeyboardListener;
import com.zalremex.util.StringUtils;

class ProvinceKeyboardListener implements OnKeyboardListener
{

	final InstallActivity	activity;

	ProvinceKeyboardListener(InstallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onBlankListener()
	{

	}

	@Override
	public void onCancleListener()
	{
		this.activity.provinceKeyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onEnterListener()
	{
	}

	@Override
	public void onListener(String province)
	{
		// An empty or null pick is ignored, so the button keeps its earlier province.
		if (StringUtils.isEmptyOrNull(province))
			return;
		this.activity.carNumberBtnCarNumver.setText(province);
		// Hides provinceKeyboard, which is a different field from provinceKeyboardView used by
		// cancel.
		this.activity.provinceKeyboard.setVisibility(View.GONE);
	}
}
