/*
 * Forwards each button event of the binding dialog to the CarBodyguardFragment that owns it.
 * Connect, license binding and ADAS retry call fragment methods, while unbind and cancel go
 * through ConnEquipmentUtil with the fragment's uiHandler.
 */
package com.zalremex.ui.fragment;

import com.zalremex.ui.view.BindingDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;

class CarBodyguardBindingListener implements BindingDialog.onBindingEnterListener {
    final CarBodyguardFragment fragment;

    CarBodyguardBindingListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectClick() {
        this.fragment.startBinding();
    }

    @Override
    public void onChangeClick() {
        this.fragment.bindingDialog.unbind_view();
    }

    @Override
    public void onUnbindClick() {
        // Unbinding starts first, then the dialog is dismissed and a progress dialog is shown,
        // which this listener never closes.
        ConnEquipmentUtil.unbindDevice(this.fragment.getContext(), this.fragment.uiHandler, this.fragment.bindingDialog);
        this.fragment.bindingDialog.BindingDismiss();
        CommonUtil.showProgressDialog(this.fragment.getActivity(), "正在解绑...");
    }

    @Override
    public void onCancelClick() {
        ConnEquipmentUtil.cancelConnectCheck(this.fragment.uiHandler);
    }

    @Override
    public void onBindingClick(String s, String s1) {
        this.fragment.startBindingWithLicense(s, s1);
    }

    @Override
    public void onRetryADAS() {
        this.fragment.showWaitAndBind();
    }
}
