package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.R;
import com.zalremex.model.CityIndexItem;
import com.zalremex.util.CommonUtil;

class CarBrandItemClickListener implements
		AdapterView.OnItemClickListener
{

	final SelectCarBrandActivity activity;

	CarBrandItemClickListener(SelectCarBrandActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Only rows with a count of 0 react. The row becomes selectedBrand, its brand id is passed
		// to requestModels, and a loading dialog is shown.
		if (activity.brandItems.get(position).getCount() == 0)
		{
			CityIndexItem brand = activity.brandItems.get(position);
			if (brand != null)
			{
				activity.selectedBrand = brand;
				int brandId = brand.getId();
				activity.requestModels("abcdefg", brandId);
				CommonUtil.showProgressDialog(activity,
						activity.getString(R.string.str_loading));
			}
		}
	}

}
