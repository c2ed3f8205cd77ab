/*
 * Opens DeviceInfoCheckActivity with an explicit intent, launched through the fragment.
 */
package com.zalremex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.zalremex.ui.activity.DeviceInfoCheckActivity;

/**
 * 打开设备信息页面
 */
class DeviceInfoClickListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    DeviceInfoClickListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Must run while the fragment is attached, because getContext() returns null after detach.
        Intent intent = new Intent(fragment.getContext(), DeviceInfoCheckActivity.class);
        fragment.startActivity(intent);
    }
}
