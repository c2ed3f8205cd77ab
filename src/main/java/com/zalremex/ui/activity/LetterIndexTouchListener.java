/*
 * Connects the letter index bar to the brand list: while a letter is touched it shows that letter
 * in a centre label and scrolls to the letter's section, and it hides the label when touching
 * ends.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.LetterIndexView;

class LetterIndexTouchListener implements
		LetterIndexView.OnTouchLetterIndex
{

	final SelectCarBrandActivity activity;

	LetterIndexTouchListener(
			SelectCarBrandActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void touchFinish()
	{
		activity.txt_center.setVisibility(View.GONE);
	}

	@Override
	public void touchLetterWitch(String letter)
	{
		activity.txt_center.setVisibility(View.VISIBLE);
		activity.txt_center.setText(letter);
		// 根据当前触摸的字母，定位到listview中那个位置
		if (activity.brandAdapter.letterPositionMap.containsKey(letter))
		{
			// A letter missing from letterPositionMap leaves the list where it is; the map value
			// is cast to Integer for setSelection.
			activity.pinnedSectionListView
					.setSelection((Integer) activity.brandAdapter.letterPositionMap.get(letter));
		}
	}

}
