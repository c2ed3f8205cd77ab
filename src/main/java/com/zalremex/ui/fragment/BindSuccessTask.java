/*
 * UI-thread follow-up to a successful bind, posted by BindCallback. It toasts and logs success,
 * saves the user on the thread pool and switches bindingDialog to its connect view. It then starts
 * joining the hidden Wi-Fi network named by the task's ssid.
 */
package com.zalremex.ui.fragment;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindSuccessTask implements Runnable {
    final BindCallback callback;

    BindSuccessTask(BindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast("绑定成功");
        Logger.logWithLevel(CarBodyguardFragment.logTag, "绑定成功", 113);
        ThreadPoolRunner.execute(new BindSuccessSubTask(this));
        this.callback.task.fragment.bindingDialog.Connect_View(TApplication.context.getString(R.string.binding_connect_machine), 1);
        Logger.logInfo(CarBodyguardFragment.logTag, "连接夜视仪wifi ssid = " + this.callback.task.ssid);
        // The connection check gets bindingDialog and uiHandler and is started before targetSsid
        // is set and the hidden network is requested with 8000 as the last argument.
        ConnEquipmentUtil.startConnectCheck(this.callback.task.fragment.bindingDialog, this.callback.task.fragment.uiHandler);
        ConnEquipmentUtil.targetSsid = this.callback.task.ssid;
        ConnEquipmentUtil.connectHiddenWifi(this.callback.task.ssid, this.callback.task.fragment.uiHandler, 8000);
    }
}
