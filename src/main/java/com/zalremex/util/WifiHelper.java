/*
 * Wraps WifiManager to switch Wi-Fi on or off, register open networks, scan, and remove configured
 * networks whose SSID contains HDAV_. The connection info is read once in the constructor, so
 * getSsid and getBssid report that moment. addOpenNetwork first removes a configured entry with
 * the same SSID and builds an open configuration. It then passes it to connectToNetwork, which
 * quotes the SSID, enables Wi-Fi, adds, selects, saves and reconnects. scanWifi fills the public
 * scanResults field and blocks until it is non-empty.
 */
package com.zalremex.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

public class WifiHelper {
    private WifiManager wifiManager;
    private WifiInfo connectionInfo;
    /**
     * Null until scanWifi first runs, and non-empty once it returns.
     */
    public List<ScanResult> scanResults;

    public WifiHelper(Context wifiContext) {
        wifiManager = (WifiManager) wifiContext.getSystemService(Context.WIFI_SERVICE);
        connectionInfo = wifiManager.getConnectionInfo();
    }

    // 打开wifi功能
    public void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    // 关闭wifi功能
    public void disableWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    // 添加一个网络并连接
    public void addOpenNetwork(String ssid) {
        // Only the first configured entry whose SSID equals ssid exactly, quotes included, is
        // disabled and removed before the new entry is added.
        WifiConfiguration wc = new WifiConfiguration();
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration wifiConfiguration : list) {
                if (wifiConfiguration.SSID.equals(ssid)) {
                    wifiManager.disableNetwork(wifiConfiguration.networkId);
                    wifiManager.removeNetwork(wifiConfiguration.networkId);
                    break;
                }
            }
        }

        wc.SSID = ssid;
        wc.hiddenSSID = false;
        wc.status = WifiConfiguration.Status.ENABLED;

        // KeyMgmt.NONE makes this an open network with no password, matching the null preSharedKey
        // below.
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        wc.preSharedKey = null;

        // connectToNetwork adds the surrounding quotes, so ssid is passed here unquoted.
        connectToNetwork(wc);
    }

    // 添加一个网络并返回已配置的网络列表
    public List addOpenNetworkAndList(String ssid) {
        // Same open setup as addOpenNetwork, but the SSID is not quoted, Wi-Fi is not switched on,
        // and the network is only added, not enabled. Returns the configured list afterwards,
        // which may be null.
        WifiConfiguration wc = new WifiConfiguration();
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration wifiConfiguration : list) {

                if (!TextUtils.isEmpty(wifiConfiguration.SSID) && wifiConfiguration.SSID.equals(ssid)) {
                    wifiManager.disableNetwork(wifiConfiguration.networkId);
                    wifiManager.removeNetwork(wifiConfiguration.networkId);
                    break;
                }
            }
        }

        wc.SSID = ssid;
        wc.hiddenSSID = false;
        wc.status = WifiConfiguration.Status.ENABLED;

        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        wc.preSharedKey = null;

        wifiManager.addNetwork(wc);
        return wifiManager.getConfiguredNetworks();

    }

    // wifi 连接
    public void connectToNetwork(WifiConfiguration wifiConfig) {
        // Quotes the SSID in place, so the passed configuration is changed, and a second call with
        // it would quote it twice.
        wifiConfig.SSID = "\"" + wifiConfig.SSID + "\"";
        enableWifi();

        int addNetworkId = wifiManager.addNetwork(wifiConfig);
        // Passing true disables the other configured networks so only this one is tried; saving
        // persists it and reconnect starts the attempt.
        wifiManager.enableNetwork(addNetworkId, true);
        wifiManager.saveConfiguration();
        wifiManager.reconnect();
    }

    // 搜索wifi，直到拿到非空的扫描结果

    public void scanWifi() {
        Logger.logInfo("CarBodyguardFragment", "搜索wifi");
        wifiManager.startScan();
        scanResults = wifiManager.getScanResults();
        if (scanResults != null)
            Logger.logInfo("CarBodyguardFragment", "搜到的size = " + scanResults.size());
        // Polls every 100 ms with no timeout, so the caller's thread is held until at least one
        // result exists; an interrupt is ignored and polling goes on.
        while (scanResults == null || scanResults.size() == 0) {
            try {
                Thread.currentThread().sleep(100);
                scanResults = wifiManager.getScanResults();
            } catch (InterruptedException e) {
                // 被中断时继续等待
            }

        }
    }

    /**
     * Returns the literal text NULL when no connection info was available at construction.
     */
    public String getBssid() {
        return connectionInfo == null ? "NULL" : connectionInfo.getBSSID();
    }

    public String getSsid() {
        return connectionInfo == null ? "NULL" : connectionInfo.getSSID();
    }

    /**
     * For every configured network whose SSID contains HDAV_: disables it, passes it to the three
     * ConnEquipmentUtil helpers and only logs a null result from any of them, then removes it.
     */
    public void removeHdavNetworks(String ssid) {

        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration wifiConfiguration : configuredNetworks) {

                if (TextUtils.isEmpty(wifiConfiguration.SSID)) {
                    continue;
                }

                if (wifiConfiguration.SSID.contains("HDAV_")) {
                    Logger.logInfo("ConnEquipmentUtil",
                            wifiConfiguration.SSID + " = ssid" + "---size = " + configuredNetworks.size());
                    wifiManager.disableNetwork(wifiConfiguration.networkId);

                    if (ConnEquipmentUtil.setWifiApEnabledByReflect(wifiConfiguration, false) == null) {
                        Logger.logInfo("CarBodyguardFragment", "setWifiApEnabled is null");
                    }
                    if (ConnEquipmentUtil.disableWifiNetwork(wifiConfiguration.networkId) == null) {
                        Logger.logInfo("CarBodyguardFragment", "disable is null");
                    }
                    if (ConnEquipmentUtil.forgetWifiNetwork(wifiConfiguration.networkId) == null) {
                        Logger.logInfo("CarBodyguardFragment", "forget is null");
                    }

                    wifiManager.removeNetwork(wifiConfiguration.networkId);
                    wifiManager.getConfiguredNetworks();

                }
            }
        }
    }
}
