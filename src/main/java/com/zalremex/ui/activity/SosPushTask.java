/*
 * Toggles the fixed SOS entry named string_sos_l with phone string_95500 for the current user. The
 * new sosEnter is saved with sosType "0" through LocalDataDao, and afterwards the UI state on
 * SOSActivity is flipped from the same number95500 flag.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.util.StringUtils;

/**
 * Toggles the fixed string_95500 entry in storage, as ToggleSos110Task does for string_110.
 */
class SosPushTask extends BackgroundTask
{
	
	final SOSActivity activity;
	
	SosPushTask(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(activity.getString(R.string.string_sos_l));
		setting.setPhone(activity.getString(R.string.string_95500));
		setting.setSosType("0");
		// Example: number95500 "1" saves sosEnter "0"; "0", "" or null saves "1".
		if (!StringUtils.isEmptyOrNull(activity.number95500)
				&& activity.number95500.equals("1"))
		{
			setting.setSosEnter("0");
		}
		else
		{
			setting.setSosEnter("1");
		}
		LocalDataDao.saveSosContact(setting);
		return null;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		// 刷新布局
		if (!StringUtils.isEmptyOrNull(activity.number95500)
				&& activity.number95500.equals("1"))
		{
			// Flipping the flag only here keeps doInBackground and this step reading the same
			// value within one run.
			activity.number95500 = "0";
			activity.selectedCount--;
			activity.img_95500_add
					.setImageResource(R.drawable.icon_sos_red_default);
		}
		else
		{
			activity.number95500 = "1";
			activity.selectedCount++;
			activity.img_95500_add
					.setImageResource(R.drawable.icon_sos_red_selected);
		}
	}

}
