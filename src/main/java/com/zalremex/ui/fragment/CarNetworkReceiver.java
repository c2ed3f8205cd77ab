/*
 * Broadcast receiver owned by CarBodyguardFragment that reacts to connectivity, screen, clock and
 * app-specific actions. While no device is found and the pager shows item 1, a connectivity change
 * leads to one of four outcomes: the disconnected view, a restarted scan for a user with no stored
 * cipher, a reopened bindingDialog for a mismatched device, or the connected view with an ADAS
 * prompt. Screen on and off set the fragment's ready flag and timestamp, which ScreenOffWatchdog
 * polls. The clock, SD content and settings actions forward message codes or start refreshes. Any
 * exception thrown while handling is caught and discarded.
 */
package com.zalremex.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalremex.TApplication;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.MySettingActivity;
import com.zalremex.ui.view.BindingDialog;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.WifiHelper;

class CarNetworkReceiver extends BroadcastReceiver {
    final CarBodyguardFragment fragment;

    CarNetworkReceiver(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored entirely.
        if (intent != null) {
            String action = intent.getAction();
            try {
                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    Logger.logWithLevel(CarBodyguardFragment.logTag, "网络状态变化", 113);
                    // Wi-Fi state comes from the system service, while netInfo comes from the
                    // broadcast's networkInfo extra. Both must be non-null and Wi-Fi must be
                    // connected for the device checks below.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo netInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    Logger.logInfo(CarBodyguardFragment.logTag, "iscancel=" + ConnEquipmentUtil.deviceFound + ",wifi名称=" + (netInfo == null ? null : netInfo.getExtraInfo()) + ",wifi.isConnected() = " + (wifi != null && wifi.isConnected()));
                    // This branch runs only while ConnEquipmentUtil.deviceFound is false and
                    // MainActivity's pager is on item 1. The cast expects the hosting activity to
                    // be MainActivity.
                    if (!ConnEquipmentUtil.deviceFound && ((MainActivity) this.fragment.getActivity()).viewPager != null && ((MainActivity) this.fragment.getActivity()).viewPager.getCurrentItem() == 1) {
                        // No Wi-Fi connection: fix the orientation and show the disconnected view.
                        if (netInfo == null || wifi == null || !wifi.isConnected()) {
                            this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                            this.fragment.showDisconnectedView();
                            return;
                        } else if (netInfo.getExtraInfo() != null && netInfo.getExtraInfo().contains("HDAV_")) {
                            // With no stored MAC cipher, scanning restarts and the dialogs are
                            // left alone.
                            if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
                                Logger.logInfo(CarBodyguardFragment.logTag, "没有绑定,直接return");
                                ConnEquipmentUtil.startScanThread();
                                return;
                            }
                            // Before devices are compared, an open bindingDialog is dismissed and
                            // a visible waitDialog is closed.
                            if (this.fragment.bindingDialog != null) {
                                Logger.logInfo(CarBodyguardFragment.logTag, "已经绑定设备: " + TApplication.currentUser.getMacCipher());
                                this.fragment.bindingDialog.BindingDismiss();
                            }
                            if (!(this.fragment.waitDialog == null || this.fragment.waitDialog.isHidden())) {
                                this.fragment.waitDialog.dismiss();
                            }
                            WifiHelper wifiHelper = new WifiHelper(TApplication.context);
                            // The comparison ignores case, so the same address reported in
                            // uppercase hex still matches a cipher stored in lowercase.
                            if (!TApplication.getCurrentUser().getMacCipher().equalsIgnoreCase(wifiHelper.getBssid())) {
                                Logger.logInfo(CarBodyguardFragment.logTag, "连接的不是已配对的设备 当前连接mac = " + wifiHelper.getBssid() + "绑定的mac = " + TApplication.getCurrentUser().getMacCipher());
                                // On a mismatch the binding dialog is reopened on its fail view
                                // with an empty message, and scanning restarts.
                                this.fragment.showBindingDialog(this.fragment.getActivity());
                                this.fragment.bindingDialog.Select_Fail_View("");
                                ConnEquipmentUtil.startScanThread();
                            } else {
                                // reAdasCount 0 offers dialog variant 1 and count 1 offers variant
                                // 2. Any other count, or exiting, only allows sensor rotation.
                                if (TApplication.isExiting || BindingDialog.reAdasCount != 0) {
                                    if (TApplication.isExiting || BindingDialog.reAdasCount != 1) {
                                        this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                    } else {
                                        this.fragment.showBindingDialog(this.fragment.getActivity());
                                        this.fragment.bindingDialog.enabled_adas_fail_view("再试试", "烦死了", 2);
                                        this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                                    }
                                } else {
                                    this.fragment.showBindingDialog(this.fragment.getActivity());
                                    this.fragment.bindingDialog.enabled_adas_fail_view("重新启用", "下次再说", 1);
                                    this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                                }
                                // showConnectedView runs in all three reAdasCount cases once the
                                // paired device matches.
                                this.fragment.showConnectedView();
                                return;
                            }
                            return;
                        } else {
                            this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                            this.fragment.showDisconnectedView();
                            return;
                        }
                    } else if (ConnEquipmentUtil.deviceFound) {
                        this.fragment.showDisconnectedView();
                        ConnEquipmentUtil.startScanThread();
                    } else if (((MainActivity) this.fragment.getActivity()).viewPager != null && ((MainActivity) this.fragment.getActivity()).viewPager.getCurrentItem() != 1) {
                        ConnEquipmentUtil.startScanThread();
                    }
                } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                    // Screen on sets ready, which ends any running ScreenOffWatchdog loop, and
                    // zeroes the timestamp.
                    this.fragment.ready = true;
                    this.fragment.timestamp = 0;
                } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    this.fragment.ready = false;
                    // Screen off records the time and starts a new watchdog thread for each
                    // broadcast. The watchdog measures its timeout from this timestamp.
                    this.fragment.timestamp = System.currentTimeMillis();
                    new Thread(new ScreenOffWatchdog(this)).start();
                } else if ("android.intent.action.TIME_SET".equals(action)) {
                    // A clock change on the phone forwards three messages in a fixed order.
                    this.fragment.navSocket.sendMsg(80);
                    this.fragment.navSocket.sendMsg(81);
                    this.fragment.navSocket.sendMsg(82);
                } else if (action.equals("getSDContentNumber")) {
                    // getSDContentNumber refreshes both the photo and video lists.
                    this.fragment.startPhotoRefresh();
                    this.fragment.startVideoRefresh();
                } else if (action.equals(MySettingActivity.sendAction)) {
                    // flag is used without a null check. A missing extra throws, the catch
                    // swallows it, and nothing is sent.
                    String flag = intent.getStringExtra("flag");
                    // version and tf both send 23 and then 21, and they differ only in the third
                    // code (33 versus 31). browse sends only 22, and any other flag sends nothing.
                    if (flag.equals("version")) {
                        this.fragment.navSocket.sendMsg(23);
                        this.fragment.navSocket.sendMsg(21);
                        this.fragment.navSocket.sendMsg(33);
                    } else if (flag.equals("tf")) {
                        this.fragment.navSocket.sendMsg(23);
                        this.fragment.navSocket.sendMsg(21);
                        this.fragment.navSocket.sendMsg(31);
                    } else if (flag.equals("browse")) {
                        this.fragment.navSocket.sendMsg(22);
                    }
                }
            } catch (Exception exception) {
            }
        }
    }
}
