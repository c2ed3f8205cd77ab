/*
 * Toggles the fixed 110 SOS entry. It saves the opposite of number110 as the entry's sosEnter off
 * the UI thread, then flips number110, adjusts selectedCount and swaps the icon. Both steps read
 * number110, and only onPostExecute changes it, so the saved value and the screen agree.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.util.StringUtils;

class ToggleSos110Task extends BackgroundTask
{
	
	final SOSActivity activity;
	
	ToggleSos110Task(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(activity.getString(R.string.string_sos_h));
		setting.setPhone(activity.getString(R.string.string_110));
		setting.setSosType("0");
		// A null, empty, or any value other than "1" counts as unselected, so "1" is saved; for
		// example, number110 "1" saves "0".
		if (!StringUtils.isEmptyOrNull(activity.number110)
				&& activity.number110.equals("1"))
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
		if (!StringUtils.isEmptyOrNull(activity.number110)
				&& activity.number110.equals("1"))
		{
			activity.number110 = "0";
			// selectedCount is shared with the custom contact toggles, so fixed numbers count
			// toward the same three-number limit.
			activity.selectedCount--;
			activity.img_110_add
					.setImageResource(R.drawable.icon_sos_red_default);
		}
		else
		{
			// Runs whether or not the save worked, because doInBackground returns null in every
			// case.
			activity.number110 = "1";
			activity.selectedCount++;
			activity.img_110_add
					.setImageResource(R.drawable.icon_sos_red_selected);
		}
	}

}
