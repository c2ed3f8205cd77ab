/*
 * Toggles the fixed 120 SOS entry. It saves the opposite of number120 as the entry's sosEnter off
 * the UI thread, then flips number120, adjusts selectedCount and swaps the icon. Both steps read
 * number120, and only onPostExecute changes it, so the saved value and the screen agree.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.util.StringUtils;

class ToggleSos120Task extends BackgroundTask
{
	
	final SOSActivity activity;
	
	ToggleSos120Task(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(activity.getString(R.string.string_sos_i));
		setting.setPhone(activity.getString(R.string.string_120));
		setting.setSosType("0");
		// A null, empty, or any value other than "1" counts as unselected, so "1" is saved; for
		// example, number120 "1" saves "0".
		if (!StringUtils.isEmptyOrNull(activity.number120)
				&& activity.number120.equals("1"))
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
		if (!StringUtils.isEmptyOrNull(activity.number120)
				&& activity.number120.equals("1"))
		{
			activity.number120 = "0";
			// selectedCount is shared with the custom contact toggles, so fixed numbers count
			// toward the same three-number limit.
			activity.selectedCount--;
			activity.img_120_add
					.setImageResource(R.drawable.icon_sos_red_default);
		}
		else
		{
			// Runs whether or not the save worked, because doInBackground returns null in every
			// case.
			activity.number120 = "1";
			activity.selectedCount++;
			activity.img_120_add
					.setImageResource(R.drawable.icon_sos_red_selected);
		}
	}

}
