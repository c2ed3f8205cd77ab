/*
 * Scans for hotspots whose SSID contains HDAV_ and looks for one whose BSSID equals the user's
 * stored device id, ignoring case. On a match it verifies the license for that SSID, starts the
 * connection check, then connects to the hidden network with 6000 ms passed as the last argument.
 * With no match it posts OverRangeRetryTask after 1000 ms, which switches the binding dialog to
 * its over-range view.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.model.Preferences;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.WifiHelper;

import java.util.ArrayList;

final class WifiLicenseCheckTask implements Runnable {
    final CarBodyguardFragment fragment;
    final WifiHelper scanner;

    WifiLicenseCheckTask(CarBodyguardFragment fragment, WifiHelper wifiScanner) {
        this.fragment = fragment;
        this.scanner = wifiScanner;
    }

    @Override
    public void run() {
        boolean isGetDeivecId = false;
        String licenseSsid = "";

        scanner.scanWifi();

        ArrayList<Preferences> list = new ArrayList<>();

        for (int i = 0; i < this.scanner.scanResults.size(); i++) {
            if (this.scanner.scanResults.get(i).SSID.contains("HDAV_")) {
                Preferences pre = new Preferences();

                pre.setTitle(this.scanner.scanResults.get(i).SSID);
                pre.setSubtitle(this.scanner.scanResults.get(i).BSSID);
                list.add(pre);
            }
        }

        // 获取当前用户的设备的MAC地址
        String deviceId = TApplication.currentUser.getMacCipher();

        for (int j = 0; j < list.size(); j++) {
            // The first match ends the loop, and since case is ignored, an upper-case id still
            // matches a lower-case BSSID.
            if (deviceId.equalsIgnoreCase(list.get(j).getSubtitle())) {
                isGetDeivecId = true;
                licenseSsid = list.get(j).getTitle();
                break;
            }
        }

        if (isGetDeivecId) {
            Logger.logInfo(CarBodyguardFragment.logTag, "checkLicense start time = " + System.currentTimeMillis());

            String msg = fragment.verifyLicense(licenseSsid, deviceId);

            Logger.logInfo(CarBodyguardFragment.logTag, "网络检查完成");
            Logger.logInfo(CarBodyguardFragment.logTag, "checkLicense end msg = " + msg + "time = " + System.currentTimeMillis());

            ConnEquipmentUtil.startConnectCheck(fragment.bindingDialog, fragment.uiHandler);
            ConnEquipmentUtil.connectHiddenWifi(licenseSsid, fragment.uiHandler, 6000L);
        } else {
            // No new scan is scheduled here; the posted task only changes the dialog.
            fragment.uiHandler.postDelayed(new OverRangeRetryTask(this), 1000);
        }
    }
}
