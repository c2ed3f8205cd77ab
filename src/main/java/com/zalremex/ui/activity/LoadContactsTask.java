/*
 * Loads the current user's saved SOS entries off the UI thread and rebuilds the SOS screen's state
 * from them. onPostExecute walks the list once: it adds each selected entry to selectedCount,
 * appends custom contacts to numberList, and for each fixed emergency number sets its icon and
 * stores its sosEnter in the activity's matching number field. The ToggleSos tasks read those
 * fields to choose the next value to save, so this load must finish before a toggle gives a
 * correct result. The adapter is refreshed last so the custom list shows the added rows.
 */
package com.zalremex.ui.activity;

import java.util.ArrayList;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;

class LoadContactsTask extends BackgroundTask
{
	
	final SOSActivity activity;
	
	LoadContactsTask(SOSActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * With no current user the result is null, and onPostExecute then leaves the activity
	 * unchanged.
	 */
	@Override
	public Object doInBackground()
	{
		// 读取SOS联系人列表
		return TApplication.getCurrentUser() != null ? LocalDataDao.loadSosContacts(TApplication
				.getCurrentUser().getUid(), null) : null;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		// A null result skips every update below, including the adapter refresh, so the screen
		// keeps whatever state it had.
		if (obj != null)
		{
			// The unchecked cast relies on loadSosContacts returning an ArrayList of Settings;
			// selectedList is replaced as a whole, not merged.
			activity.selectedList = (ArrayList<Settings>) obj;
			// selectedCount and numberList are only added to here and never cleared first, so
			// whatever values they held before the load carry into the result.
			for (int i = 0; i < activity.selectedList.size(); i++)
			{
				// 记录选择联系人的个数
				if (activity.selectedList.get(i).getSosEnter() != null
						&& "1".equals(activity.selectedList.get(i)
								.getSosEnter()))
				{
					// Counted before the sosType split, so selected fixed numbers and custom
					// contacts share one limit of three.
					activity.selectedCount++;
				}
				// sosType "1" marks a custom contact saved by SosSendTask; sosType "0" marks a fixed
				// number saved by a ToggleSos task. Any other sosType, including null, only affects
				// the count.
				if (activity.selectedList.get(i).getSosType() != null
						&& activity.selectedList.get(i).getSosType().equals("1"))
				{
					// 加入自定义号码列表
					activity.numberList.add(activity.selectedList.get(i));
				}
				else if (activity.selectedList.get(i).getSosType() != null
						&& activity.selectedList.get(i).getSosType().equals("0"))
				{
					// 刷新固定SOS号码的选中状态
					if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_122)))
					{
						// A fixed entry is found by comparing phone with the string resource, so
						// the resource text must equal what the toggle task saved. sosEnter "1"
						// shows the selected icon and "0" the default one; any other value leaves
						// the icon as it was.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							// Example: an entry whose phone equals string_122 and whose sosEnter
							// is "1" gets the selected icon here and stores "1" in number122, so
							// the next ToggleSos122Task saves "0" and lowers selectedCount.
							activity.img_122_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_122_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						// Stored even when sosEnter is null or some other value; the toggle task
						// treats anything but "1" as unselected and saves "1" next.
						activity.number122 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_119)))
					{
						// The 119 entry follows the same steps: icon chosen from sosEnter, then
						// number119 records that value for ToggleSos119Task.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_119_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_119_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						// Like number122 above, this is set even when neither icon branch ran.
						activity.number119 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_110)))
					{
						// Example: a 110 entry with sosEnter "0" shows the default icon and stores
						// "0", so the next ToggleSos110Task saves "1" and raises selectedCount.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_110_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_110_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						// number110 is the only place ToggleSos110Task learns the saved state, so
						// skipping this leaves it at its starting value.
						activity.number110 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_120)))
					{
						// The 120 entry follows the same steps, feeding number120 to
						// ToggleSos120Task.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_120_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_120_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number120 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_95511)))
					{
						// The 95511 entry follows the same steps, feeding number95511 to
						// ToggleSos95511Task.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_95511_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_95511_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number95511 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_95518)))
					{
						// The 95518 entry follows the same steps, feeding number95518 to
						// ToggleSos95518Task.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_95518_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_95518_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number95518 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_95500)))
					{
						// Same icon and field update for the 95500 entry, storing its sosEnter in
						// number95500.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_95500_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_95500_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number95500 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_95589)))
					{
						// Same icon and field update for the 95589 entry, storing its sosEnter in
						// number95589.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_95589_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_95589_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number95589 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_95585)))
					{
						// Same icon and field update for the 95585 entry, storing its sosEnter in
						// number95585.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_95585_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_95585_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number95585 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_95550)))
					{
						// Same icon and field update for the 95550 entry, storing its sosEnter in
						// number95550.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_95550_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_95550_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						activity.number95550 = activity.selectedList.get(i)
								.getSosEnter();
					}
					else if (activity.selectedList.get(i).getPhone() != null
							&& activity.selectedList.get(i).getPhone()
									.equals(activity.getString(R.string.string_4008898898)))
					{
						// Same icon and field update for the 4008898898 entry, storing its
						// sosEnter in number4008898898.
						if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("1"))
						{
							activity.img_4008898898_add
									.setImageResource(R.drawable.icon_sos_red_selected);
						}
						else if (activity.selectedList.get(i).getSosEnter() != null
								&& activity.selectedList.get(i).getSosEnter()
										.equals("0"))
						{
							activity.img_4008898898_add
									.setImageResource(R.drawable.icon_sos_red_default);
						}
						// The chain is checked in order and the first phone that matches wins, so
						// an entry sets at most one fixed number field.
						activity.number4008898898 = activity.selectedList.get(i)
								.getSosEnter();
					}
				}
			}
			// Refreshes the custom rows just added to numberList; the fixed number icons were set
			// directly above and do not go through this adapter.
			activity.numberAdapter.notifyDataSetChanged();
		}
	}

}
