package com.zalremex.ui.activity;

import com.zalremex.ui.view.BindingDialog;
import com.zalremex.util.CommonUtil;

class MyEquipmentBindingListener implements BindingDialog.onBindingEnterListener {
    final MyEquipmentActivity activity;

    MyEquipmentBindingListener(MyEquipmentActivity myEquipmentActivity) {
        this.activity = myEquipmentActivity;
    }

    public void onConnectClick() {
    }

    public void onChangeClick() {
    }

    public void onCancelClick() {
    }

    /**
     * Only address is used. The bind starts on its own thread, as connectDevice may sleep while
     * it waits for the network; the picker closes and a progress dialog covers the wait.
     */
    public void onBindingClick(String name, final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyEquipmentActivity.connectDeviceFor(activity, address);
            }
        }).start();
        this.activity.bindingDialog.dismiss();
        CommonUtil.showProgressDialog(this.activity, "正在绑定...");
    }

    public void onRetryADAS() {
    }

    /**
     * The progress dialog shown here is dismissed by UnbindResultCallback or BindFailureRunnable.
     */
    public void onUnbindClick() {
        this.activity.unbindDevice();
        this.activity.bindingDialog.BindingDismiss();
        CommonUtil.showProgressDialog(this.activity, "正在解绑...");
    }
}
