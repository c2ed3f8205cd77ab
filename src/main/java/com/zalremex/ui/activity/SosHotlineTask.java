/*
 * Toggles the fixed SOS entry named string_sos_p with phone string_4008898898 for the current
 * user. The background step stores the new sosEnter, and the post step mirrors it in SOSActivity's
 * number4008898898 flag, selectedCount and icon.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.util.StringUtils;

/**
 * Toggles the fixed string_4008898898 entry in storage, as ToggleSos110Task does for string_110.
 */
class SosHotlineTask extends BackgroundTask
{
	
	final SOSActivity activity;
	
	SosHotlineTask(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		// getCurrentUser must return a user here, since its uid is read directly.
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(activity.getString(R.string.string_sos_p));
		setting.setPhone(activity.getString(R.string.string_4008898898));
		setting.setSosType("0");
		if (!StringUtils.isEmptyOrNull(activity.number4008898898)
				&& activity.number4008898898.equals("1"))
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
		if (!StringUtils.isEmptyOrNull(activity.number4008898898)
				&& activity.number4008898898.equals("1"))
		{
			activity.number4008898898 = "0";
			activity.selectedCount--;
			activity.img_4008898898_add
					.setImageResource(R.drawable.icon_sos_red_default);
		}
		else
		{
			// Any flag other than "1", including null, turns into "1" with the count raised and
			// the selected icon, which matches the sosEnter "1" saved earlier.
			activity.number4008898898 = "1";
			activity.selectedCount++;
			activity.img_4008898898_add
					.setImageResource(R.drawable.icon_sos_red_selected);
		}
	}

}
