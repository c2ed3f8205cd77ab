/*
 * Sets up the firmware upgrade menu: the title bar gets a visible back button and a hidden user
 * image, and clicks on the local download row go to FirmWareUpgradeListener, which is given this
 * activity.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.MaterialRelativeLayout;
import com.zalremex.ui.view.chemi.TopView;

public class FirmWareUpgradeActivity extends BaseSwipeActivity{
    @Bind(R.id.titleV_top)                                  TopView titleV_top;
    @Bind(R.id.rl_download_local)                           MaterialRelativeLayout rl_download_local;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_setting_upgrade_layout;
    }

    @Override
    protected void initViews() {
        titleV_top.getUserImageView().setVisibility(View.GONE);
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
        titleV_top.setTitle(getString(R.string.mine_setting_title8_2));
        // Unlike the update screen, this screen gives the back button no listener of its own.
        rl_download_local.setOnClickListener(new FirmWareUpgradeListener(FirmWareUpgradeActivity.this));
    }

    @Override
    protected void initData() {
    }
}
