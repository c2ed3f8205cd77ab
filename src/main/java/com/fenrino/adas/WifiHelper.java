/*
 * Scans Wi-Fi and records the BSSID of the first access point whose SSID contains a given text, in
 * public fields that callers read after the search.
 */
package com.fenrino.adas;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.List;

public class WifiHelper {

  private WifiManager wifiManager;
  public List scanResults;

  public String bssid = null;
  public boolean found= false;

  public WifiHelper(Context context) {
    this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  /**
   * Blocks, polling every 100 ms, until the scan list is non-empty, Wi-Fi is disabled or the
   * thread is interrupted. The scan list may then be empty.
   */
  public void startScanAndWait() {
    wifiManager.startScan();
    scanResults = wifiManager.getScanResults();
    while((scanResults == null || scanResults.size()==0) && wifiManager.isWifiEnabled()) {
      try {
        Thread.currentThread().sleep(100);
        scanResults = wifiManager.getScanResults();
      } catch(InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      }
    }
    if (scanResults == null) {
      scanResults = Collections.emptyList();
    }
  }

  public boolean isWifiEnabled(){
	  return wifiManager.isWifiEnabled();
  }
    
  /**
   * Scans through the wifi argument but writes bssid and found on this instance; LicenseInterface
   * passes the same object for both. found is only ever set to true, so a reused helper keeps an
   * earlier match.
   */
  public void findBssidBySsid(String ssid, WifiHelper wifi) {
	    
	wifi.startScanAndWait();
    for (int i = 0; i < wifi.scanResults.size(); i++) {
      // A substring match, so "AB" matches SSID "XAB1"; the first match in scan order wins.
      if ((((ScanResult)wifi.scanResults.get(i)).SSID).contains(ssid)) {
        bssid = ((ScanResult)wifi.scanResults.get(i)).BSSID;
        found = true;
        break;
      }
    }  
  }
}
