/*
 * Lists the user's devices and drives binding and unbinding them. startDeviceScan resets the found
 * flag and device name, shows the binding dialog in its waiting state, inspects the current Wi-Fi
 * connection, and starts ScanWifiTask on a new thread. connectDevice waits for a network and then
 * sends the bind request with a BindResultCallback. unbindDevice sends the user's mac cipher with
 * an UnbindResultCallback. The static ...For methods let helper classes reach the private methods.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.ui.view.BindingDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.WifiHelper;

import java.util.ArrayList;
import java.util.List;

public class MyEquipmentActivity extends BaseSwipeActivity {

	private TitleView titleView;
	private ListView listView;
	List deviceNames;
	List deviceIcons;

	EquipmentAdapter adapter;
	static final String TAG = MyEquipmentActivity.class.getSimpleName();
	Handler handler = new Handler();

	BindingDialog bindingDialog;
	private String deviceName;

	private void showBindingDialog(Activity activity) {
		// The dialog is built once and reused. show is skipped while it is already showing, so
		// repeated calls do not stack dialogs.
		if (bindingDialog == null) {
			bindingDialog = new BindingDialog(activity);
			bindingDialog.setCanceledOnTouchOutside(false);
			bindingDialog.setCancelable(true);
			bindingDialog
					.setOnbindingEnterListener(new MyEquipmentBindingListener(
							this));
		}

		if (!bindingDialog.isShowing()) {
			bindingDialog.show();
		}
	}

	// Lets the helper classes in this package reach the private methods.
	static void showBindingDialogFor(MyEquipmentActivity activity, Activity target) {
		activity.showBindingDialog(target);
	}

	static void connectDeviceFor(MyEquipmentActivity activity, String bssid) {
		activity.connectDevice(bssid);
	}

	private void connectDevice(String bssid) {
		boolean webOk = false;
		int count = 0;
		// Waits up to 20 * 500 ms for the network before binding.
		while (true) {
			webOk = ConnEquipmentUtil.getNetworkType(this) != 0;
			if (!webOk) {
				if (count >= 20) {
					break;
				}
				count++;
				SystemClock.sleep(500);
				Logger.logInfo(TAG, "count=" + count);
				continue;
			} else {
				break;
			}
		}
		// The bind request is sent whether or not a network appeared, passing the BSSID, the value
		// 1 and request code 100.
		ApiRequest.getInstance(this.getApplicationContext()).bindDevice(
				new BindResultCallback(this, bssid), bssid, 1, 100);
	}

	final void startDeviceScan(Activity activity) {
		ConnEquipmentUtil.deviceFound = false;
		deviceName = "";
		showBindingDialog(activity);
		if (bindingDialog != null) {
			bindingDialog.Wait_View();
		}
		WifiHelper helper = new WifiHelper(activity);
		// If Wi-Fi is off, it is switched on. A null BSSID or one containing "00:00:00:00" changes
		// nothing. An SSID containing "HDAV_" goes to removeHdavNetworks, and any other SSID
		// becomes deviceName. The scan thread starts in every case.
		if (!helper.isWifiEnabled()) {
			helper.enableWifi();
		} else if (helper.getBssid() == null
				|| helper.getBssid().contains("00:00:00:00")) {
		} else if (helper.getSsid() != null
				&& helper.getSsid().contains("HDAV_")) {
			helper.removeHdavNetworks(helper.getSsid());
		} else {
			deviceName = helper.getSsid() + "";
		}

		Thread thread = new Thread(new ScanWifiTask(this, helper));
		thread.start();
	}

	final void unbindDevice() {
		Logger.logInfo(TAG, "解绑设备mac = " + TApplication.getCurrentUser().getMacCipher());
		// The unbind request carries the current user's mac cipher, the value 1 and request code
		// 110.
		ApiRequest.getInstance(getApplicationContext()).unbindDevice(
				new UnbindResultCallback(this),
				TApplication.getCurrentUser().getMacCipher(),
				1, 110);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.aty_my_equipment;
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.listview_equipment);
		titleView = (TitleView) findViewById(R.id.titileview_equipment);

	}

	@Override
	protected void initData() {
		titleView.setTitle("我的设备");
		titleView.setImageBack();

		// deviceNames and deviceIcons are parallel lists of three entries, matched by index.
		deviceNames = new ArrayList();
		deviceNames.add("悦行夜视仪");
		deviceNames.add("悦行720");
		deviceNames.add("悦行机器人");

		deviceIcons = new ArrayList();
		deviceIcons.add(R.drawable.hd_market);
		deviceIcons.add(R.drawable.gs_181);
		deviceIcons.add(R.drawable.hd_record);

		adapter = new EquipmentAdapter(this);
		listView.setAdapter(adapter);
	}

}
