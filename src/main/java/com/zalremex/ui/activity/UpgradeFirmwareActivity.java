/*
 * Screen that only supplies its layout to BaseSwipeActivity; initViews and initData are empty, so
 * it adds no behaviour of its own.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;

public class UpgradeFirmwareActivity extends BaseSwipeActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_firmware;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
