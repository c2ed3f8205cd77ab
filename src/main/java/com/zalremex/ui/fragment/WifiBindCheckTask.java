/*
 * Scans Wi-Fi for hotspots whose SSID contains HDAV_ and records each one as a Preferences entry,
 * with the SSID as title and the BSSID as subtitle. If the user's stored id counts as bound and a
 * scanned BSSID contains it, that SSID and BSSID go to verifyLicense after waitForNetwork. Then
 * the collected list goes to ConnEquipmentUtil. A user with a null or empty id gets the
 * binding-status check, and any other user gets the bound-device search. Both report through
 * uiHandler and bindingDialog.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.model.Preferences;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.WifiHelper;

import java.util.ArrayList;

final class WifiBindCheckTask implements Runnable {
    final CarBodyguardFragment fragment;
    final WifiHelper scanner;

    WifiBindCheckTask(CarBodyguardFragment fragment, WifiHelper wifiScanner) {
        this.fragment = fragment;
        scanner = wifiScanner;
    }

    @Override
    public void run() {
        // getMacCipher must not return null here, or the isEmpty call below throws.
        String originDeviceId = TApplication.getCurrentUser().getMacCipher();
        boolean isHasDeviceId;
        String licenseSsid = null;
        String deviceStr = null;
        // 检查当前用户是否已绑定设备(maclength 14)
        isHasDeviceId = !originDeviceId.isEmpty() && originDeviceId.length() > 14;

        scanner.scanWifi();

        ArrayList<Preferences> list = new ArrayList<Preferences>();

        for (int i = 0; i < scanner.scanResults.size(); i++) {

            if (scanner.scanResults.get(i).SSID.contains("HDAV_")) {
                Preferences pre = new Preferences();

                pre.setTitle(scanner.scanResults.get(i).SSID);
                pre.setSubtitle(scanner.scanResults.get(i).BSSID);

                // 如果用户已经绑定过设备，则尝试去寻找合法码ssid 和 设备MAC地址
                if (isHasDeviceId && scanner.scanResults.get(i).BSSID.contains(originDeviceId)) {
                    licenseSsid = scanner.scanResults.get(i).SSID;
                    deviceStr = scanner.scanResults.get(i).BSSID;
                }

                // 将扫描到的设备Ssid存入列表
                list.add(pre);
            }

        }

        if (licenseSsid != null ) {
            ConnEquipmentUtil.waitForNetwork(true);
            Logger.logInfo(CarBodyguardFragment.logTag, "checkLicense start time = " + System.currentTimeMillis());

            String msg = fragment.verifyLicense(licenseSsid, deviceStr);

            Logger.logInfo(CarBodyguardFragment.logTag, "checkLicense end msg = " + msg + "time = " + System.currentTimeMillis());
        } else {
            Logger.logInfo("hdsadas","没有绑定设备");
        }

        // 如果当前用户没有绑定设备
        if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
            // 检查设备绑定状态
            ConnEquipmentUtil.checkBindingStatus(fragment.getContext(), list, fragment.bindingDialog,fragment.uiHandler);
        } else {
            // 在扫描到的设备中查找已绑定的设备
            ConnEquipmentUtil.findBoundDevice(list, fragment.uiHandler, fragment.bindingDialog);
        }
    }
}
