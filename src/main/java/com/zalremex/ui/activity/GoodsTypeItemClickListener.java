/*
 * Copies the tapped goods type into the install screen's selection field and closes the pop-up.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class GoodsTypeItemClickListener implements AdapterView.OnItemClickListener
{

	final InstallActivity	activity;

	GoodsTypeItemClickListener(InstallActivity installActivity)
	{
		activity = installActivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int position, long l)
	{
		// The position indexes activity.goodsItems, so that list must be in the same order as the
		// adapter's rows.
		activity.tv_select_goods_type.setText(((GoodsTypeItem) activity.goodsItems.get(position)).getName());
		activity.tv_select_goods_type.setTag(((GoodsTypeItem) activity.goodsItems.get(position)).getCode());
		// The pop-up is dismissed only after the field is updated.
		activity.popupWindow.dismiss();
	}
}
