/*
 * Shows a chooser of three equipment kinds plus a cancel icon. initViews gives each option a click
 * listener built around this activity. selectEquipment hands the chosen type back to the caller as
 * a result extra and then closes the screen.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.util.IntentUtil;

public class SelectEquipmentActivity extends BaseActivity {

	@Bind(R.id.relative_night)
	RelativeLayout relative_night;

	@Bind(R.id.relative_chemi)
	RelativeLayout relative_chemi;

	@Bind(R.id.relative_robot)
	RelativeLayout relative_robot;

	@Bind(R.id.img_cancle)
	ImageView img_cancle;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_equipment;
	}

	@Override
	protected void initViews() {
		relative_night.setOnClickListener(new NightClickListener(this));
		relative_chemi.setOnClickListener(new ChemiClickListener(this));
		relative_robot.setOnClickListener(new RobotClickListener(this));
		img_cancle.setOnClickListener(new CancelClickListener(this));
	}

	@Override
	protected void initData() {
	}

	/** Returns the picked type ("night", "chemi" or "robot") to the caller under "equipment". */
	void selectEquipment(String type) {
		// The result must be set before finishing, or the caller receives no result and no
		// equipment extra.
		setResult(RESULT_OK, new Intent().putExtra("equipment", type));
		IntentUtil.finishActivity(this);
	}
}
