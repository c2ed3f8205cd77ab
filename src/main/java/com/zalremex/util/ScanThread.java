/*
 * Reads the current SSID on its own thread and has the helper remove HDAV network configurations,
 * passing that SSID.
 */
package com.zalremex.util;

import com.zalremex.TApplication;

/**
 * 在后台清理HDAV网络配置
 */
final class ScanThread extends Thread {
    @Override
    public void run() {
        WifiHelper helper = new WifiHelper(TApplication.context);
        String oldSsid = helper.getSsid();// get old ssid.
        helper.removeHdavNetworks(oldSsid);
    }
}
