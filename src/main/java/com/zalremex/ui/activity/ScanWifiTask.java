/*
 * Scans for Wi-Fi access points and turns each matching one into a Preferences entry, with the
 * SSID as its title and the BSSID as its subtitle. The list then goes to
 * ConnEquipmentUtil.checkBindingStatus together with the activity's binding dialog and handler.
 * scanWifi is called directly inside run.
 */
package com.zalremex.ui.activity;

import com.zalremex.model.Preferences;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.WifiHelper;

import java.util.ArrayList;

class ScanWifiTask implements Runnable {
    final MyEquipmentActivity activity;
    final WifiHelper wifiHelper;

    ScanWifiTask(MyEquipmentActivity myEquipmentActivity, WifiHelper wifiHelper) {
        this.activity = myEquipmentActivity;
        this.wifiHelper = wifiHelper;
    }

    public void run() {
        // scanResults is read right after scanWifi returns, so the loop sees whatever that call
        // has filled in. With no matches, an empty list is still passed on.
        this.wifiHelper.scanWifi();
        ArrayList<Preferences> arrayList = new ArrayList<>();
        // only access points whose SSID contains the device prefix are listed
        for (int i = 0; i < this.wifiHelper.scanResults.size(); i++) {
            if (this.wifiHelper.scanResults.get(i).SSID.contains("HDAV_")) {
                Preferences preferences = new Preferences();
                preferences.setTitle(this.wifiHelper.scanResults.get(i).SSID);
                preferences.setSubtitle(this.wifiHelper.scanResults.get(i).BSSID);
                arrayList.add(preferences);
            }
        }
        ConnEquipmentUtil.checkBindingStatus(this.activity.getApplicationContext(), arrayList, this.activity.bindingDialog, this.activity.handler);
    }
}
