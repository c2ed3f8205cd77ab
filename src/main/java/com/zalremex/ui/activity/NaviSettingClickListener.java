/*
 * Returns to NaviCustomActivity with the settings from buildResultBundle as extras, then finishes
 * the settings screen. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing navigation activity
 * forward instead of stacking a new one.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalremex.util.IntentUtil;

class NaviSettingClickListener implements View.OnClickListener {
    final NaviSettingActivity activity;

    NaviSettingClickListener(NaviSettingActivity naviSettingActivity) {
        this.activity = naviSettingActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, NaviCustomActivity.class);
        intent.putExtras(this.activity.buildResultBundle());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.activity.startActivity(intent);
        IntentUtil.finishActivity(this.activity);
    }
}
