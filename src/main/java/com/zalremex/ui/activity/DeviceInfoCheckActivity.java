/*
 * Shows a device information screen with a TopView header and four tappable rows, each given its
 * own listener object that receives this activity. initViews hides the header's user image, shows
 * its back button and sets the title, then gives the picture and video rows, the format row and
 * the firmware-upgrade row their listeners.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.dialog.ConfirmCallback;
import com.zalremex.ui.view.chemi.TopView;

public class DeviceInfoCheckActivity extends BaseSwipeActivity implements ConfirmCallback{

    @Bind(R.id.id_headView)
    TopView titleV_top;

    @Bind(R.id.id_ll_resource_type_video)
    LinearLayout ll_container_video;

    @Bind(R.id.id_ll_resource_type_pic)
    LinearLayout ll_container_pic;

    @Bind(R.id.id_et_item_format)
    RelativeLayout rl_item_format;

    @Bind(R.id.id_rl_fire_ware_upgrade)
    RelativeLayout rl_fire_ware_upgrade;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void initViews() {

        titleV_top.getUserImageView().setVisibility(View.GONE);
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
        titleV_top.setTitle(getString(R.string.device_info_title));

        ll_container_pic.setOnClickListener(new DeviceInfoResourceTypeOneClickListener(this));

        ll_container_video.setOnClickListener(new DeviceInfoResourceTypeTwoClickListener(this));

        rl_item_format.setOnClickListener(new DeviceInfoBindCarNumClickListener(this));

        rl_fire_ware_upgrade.setOnClickListener(new DeviceInfoFirmWareUpgradeClickListener(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * The ConfirmCallback methods do nothing here, so a dialog reporting back to this activity has
     * no effect on it.
     */
    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositiveWithIndex(int index) {

    }
}
