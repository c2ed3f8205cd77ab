package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.util.ToastUtils;

/**
 * 选择联系人选项监听事件
 */
class SelectContactItemListener implements AdapterView.OnItemClickListener
{
	
	final SOSActivity activity;
	
	SelectContactItemListener(SOSActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * With three selected, rows whose sosEnter is "0" or null are refused. A row with "1" can
	 * still be deselected, which frees a slot.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		// 已选满3个号码时不能再选中新号码
		if (activity.numberList.get(index).getSosEnter() != null
				&& activity.numberList.get(index).getSosEnter().equals("0")
				&& activity.selectedCount >= 3)
		{
			ToastUtils.showToast("最多只能选择3个号码", Toast.LENGTH_LONG);
		}
		else if (activity.selectedCount >= 3
				&& activity.numberList.get(index).getSosEnter() == null)
		{
			ToastUtils.showToast("最多只能选择3个号码", Toast.LENGTH_LONG);
		}
		else
		{
			ThreadPoolRunner.execute(new ToggleContactTask(this, index));
		}
	}

}
