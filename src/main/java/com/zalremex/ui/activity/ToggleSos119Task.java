/*
 * Toggles the fixed 119 SOS entry. It saves the opposite of number119 as the entry's sosEnter off
 * the UI thread, then flips number119, adjusts selectedCount and swaps the icon. Both steps read
 * number119, and only onPostExecute changes it, so the saved value and the screen agree.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.util.StringUtils;

class ToggleSos119Task extends BackgroundTask
{
	
	final SOSActivity activity;
	
	ToggleSos119Task(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(activity.getString(R.string.string_sos_g));
		setting.setPhone(activity.getString(R.string.string_119));
		setting.setSosType("0");
		// A null, empty, or any value other than "1" counts as unselected, so "1" is saved; for
		// example, number119 "1" saves "0".
		if (!StringUtils.isEmptyOrNull(activity.number119)
				&& activity.number119.equals("1"))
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
		if (!StringUtils.isEmptyOrNull(activity.number119)
				&& activity.number119.equals("1"))
		{
			activity.number119 = "0";
			// selectedCount is shared with the custom contact toggles, so fixed numbers count
			// toward the same three-number limit.
			activity.selectedCount--;
			activity.img_119_add
					.setImageResource(R.drawable.icon_sos_red_default);
		}
		else
		{
			// Runs whether or not the save worked, because doInBackground returns null in every
			// case.
			activity.number119 = "1";
			activity.selectedCount++;
			activity.img_119_add
					.setImageResource(R.drawable.icon_sos_red_selected);
		}
	}

}
