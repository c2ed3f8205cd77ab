/*
 * Toggles the fixed 95518 SOS entry. It saves the opposite of number95518 as the entry's sosEnter
 * off the UI thread, then flips number95518, adjusts selectedCount and swaps the icon. Both steps
 * read number95518, and only onPostExecute changes it, so the saved value and the screen agree.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.util.StringUtils;

class ToggleSos95518Task extends BackgroundTask
{
	
	final SOSActivity activity;
	
	ToggleSos95518Task(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(activity.getString(R.string.string_sos_k));
		setting.setPhone(activity.getString(R.string.string_95518));
		setting.setSosType("0");
		// A null, empty, or any value other than "1" counts as unselected, so "1" is saved; for
		// example, number95518 "1" saves "0".
		if (!StringUtils.isEmptyOrNull(activity.number95518)
				&& activity.number95518.equals("1"))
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
		if (!StringUtils.isEmptyOrNull(activity.number95518)
				&& activity.number95518.equals("1"))
		{
			activity.number95518 = "0";
			// selectedCount is shared with the custom contact toggles, so fixed numbers count
			// toward the same three-number limit.
			activity.selectedCount--;
			activity.img_95518_add
					.setImageResource(R.drawable.icon_sos_red_default);
		}
		else
		{
			// Runs whether or not the save worked, because doInBackground returns null in every
			// case.
			activity.number95518 = "1";
			activity.selectedCount++;
			activity.img_95518_add
					.setImageResource(R.drawable.icon_sos_red_selected);
		}
	}

}
