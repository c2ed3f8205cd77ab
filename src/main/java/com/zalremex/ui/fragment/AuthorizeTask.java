/*
 * Background job that first waits for the network and then runs the fragment's verifyLicense with
 * the stored ssid and password, logging start and end times and the returned message. It then asks
 * ApiRequest to bind the device with the password, and a BindCallback that reads this task's
 * fields gets the reply.
 */
package com.zalremex.ui.fragment;

import com.zalremex.request.ApiRequest;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;

class AuthorizeTask implements Runnable {
    final CarBodyguardFragment fragment;
    final String password;
    final String ssid;

    AuthorizeTask(CarBodyguardFragment fragment, String ssid, String password) {
        this.fragment = fragment;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void run() {
        ConnEquipmentUtil.waitForNetwork(true);
        Logger.logInfo(CarBodyguardFragment.logTag, "授权开始time = " + System.currentTimeMillis());
        String msg = this.fragment.verifyLicense(this.ssid, this.password);
        Logger.logInfo(CarBodyguardFragment.logTag, "授权结束time = " + System.currentTimeMillis() + "   msg = " + msg);
        ApiRequest.getInstance(this.fragment.getContext()).bindDevice(new BindCallback(this), this.password, 1, 100);
    }
}
