/*
 * Broadcast receiver for connectivity changes that drives the equipment screen's Wi-Fi binding.
 * While ConnEquipmentUtil.deviceFound is false, a connected network whose extra info contains
 * HDAV_ posts message 1002 or 1001 to the activity handler, chosen by pendingAction. This happens
 * only while the binding dialog exists. Once a device is found, it removes HDAV_ networks through
 * WifiHelper when such a network is the current one.
 */
package com.zalremex.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.WifiHelper;

class NetworkChangeReceiver extends BroadcastReceiver {

    final ShowYsyEquipmentActivity activity;

    NetworkChangeReceiver(ShowYsyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            //还未连接
            if(!ConnEquipmentUtil.deviceFound) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // The Wi-Fi state and the network carried in the broadcast must both be present,
                // and Wi-Fi must be connected, before the network name is checked.
                if(info != null && networkInfo != null && networkInfo.isConnected()) {
                    if(info.getExtraInfo() != null && info.getExtraInfo().contains("HDAV_")) {
                        if(activity.bindingDialog != null) {
                            // pendingAction 1 posts 1002 and 0 posts 1001. A value of -1 or any
                            // other value posts nothing.
                            if(activity.pendingAction != -1 && activity.pendingAction == 1) {
                                if(activity.messageHandler != null) {
                                    activity.messageHandler.sendEmptyMessage(1002);
                                }
                            }else if(activity.pendingAction != -1 && activity.pendingAction == 0) {
                                if(activity.messageHandler != null) {
                                    activity.messageHandler.sendEmptyMessage(1001);
                                }
                            }
                        }
                    }
                }
            }else if(ConnEquipmentUtil.deviceFound) {
                //已经连接到硬件设备
                WifiHelper wifiHelper = new WifiHelper(activity);
                // The current network must have a BSSID not containing 00:00:00:00 and an SSID
                // containing HDAV_. That SSID is what removeHdavNetworks receives.
                if(wifiHelper.isWifiEnabled() && wifiHelper.getBssid() != null && !wifiHelper.getBssid().contains("00:00:00:00") &&
                        wifiHelper.getSsid() != null && wifiHelper.getSsid().contains("HDAV_")) {
                    wifiHelper.removeHdavNetworks(wifiHelper.getSsid());
                }
            }
        }
    }
}
