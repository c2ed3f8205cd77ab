/*
 * Drives binding of the phone to a device over that device's open Wi‑Fi, and adds helpers for
 * network state and media previews. checkBindingStatus waits for internet access and asks the
 * server about the scanned devices, with answers arriving in DeviceSearchCallback. findBoundDevice
 * then picks the entry matching the current user's device code, and connectHiddenWifi joins its
 * network and schedules ConnectCheckRunnable, which retries once. The public static fields are the
 * state these runnables share. Hidden WifiManager and ConnectivityManager methods are reached by
 * reflection, chosen by API level.
 */
package com.zalremex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalremex.TApplication;
import com.zalremex.model.Preferences;
import com.zalremex.request.ApiRequest;
import com.zalremex.ui.view.BindingDialog;
import com.zalremex.ui.view.CarSafeVideoView;
import com.zennora.config.MediaFileInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ConnEquipmentUtil {

	/**
	 * Read by ConnectCheckRunnable and NoDeviceRunnable: when true, the connect check stops
	 * retrying and the no-device failure view is skipped.
	 */
	public static boolean deviceFound = false;// 用于判断周围是否有绑定设备

	/**
	 * Checked by ConnectCheckRunnable; when true, a pending check resets retryCount instead of
	 * retrying.
	 */
	public static boolean connected = false;// 判断是否连接成功
	/**
	 * Consecutive failed connect checks; ConnectCheckRunnable retries at 1, and at 2 it gives up
	 * and resets to 0.
	 */
	public static int retryCount = 0;
	/**
	 * Set by findBoundDevice, cleared to empty before each search, and reused when
	 * ConnectCheckRunnable retries.
	 */
	public static String targetSsid = "";// 假如连接失败再次进行连接
	/**
	 * The single shared check, created once by startConnectCheck and reposted by every
	 * connectHiddenWifi call for an HDAV_ SSID.
	 */
	public static ConnectCheckRunnable checkRunnable;
	/**
	 * Holds the last SSID passed to connectHiddenWifi.
	 */
	public static String currentSsid;
	public static int scanCount = 0;
	public static int scanRound = 0;
	public static int connectAttempts = 0;
	public static int connectWaitMillis = 0;
	public static boolean bindingActive = false;

	public static boolean pingDone = false;
	public static boolean searchActive = false;
	
	/**
	 * Returns 0 when nothing is connected, 4 for Wi‑Fi and 5 for mobile; any other type name also
	 * yields 0. waitForNetwork treats every value but 5 as needing mobile data.
	 */
	public static int getNetworkType(Context context) {
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnected()) {
			return netType;
		}
		String typeName = networkInfo.getTypeName();
		if (typeName.equalsIgnoreCase("WIFI")) {
			netType = 4;
		} else if (typeName.equalsIgnoreCase("MOBILE")) {
			netType = 5;
		}
		return netType;
	}

	/**
	 * Looks up a public ConnectivityManager method taking one boolean and calls it; lookup and
	 * invocation errors reach the caller, and enableMobileData catches them.
	 */
	public static Object invokeConnectivityMethod(String methodName,
			boolean enable) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		ConnectivityManager connectivityManager = (ConnectivityManager) TApplication.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Method targetMethod = connectivityManager.getClass().getMethod(methodName, Boolean.TYPE);
		return targetMethod.invoke(connectivityManager, enable);
	}

	/**
	 * On API 17 and above, takes the WifiManager method named setWifiApEnabled, ignoring case (the
	 * last match wins), and calls it with the configuration and flag. Returns the method when the
	 * call ran, and null when it is not found, when the API is older, or when the call threw.
	 */
	public static Method setWifiApEnabledByReflect(
			WifiConfiguration wifiConfig, boolean enable) {
		WifiManager wManager = (WifiManager) TApplication.context.getSystemService(Context.WIFI_SERVICE);
		Method sWifiApEnabled = null;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
			Logger.logInfo("ConnEquipmentUtil", "setWifiApEnabledMethod road 1");
			Method[] methodSet = wManager.getClass().getDeclaredMethods();
			for(Method m :methodSet){
				if("setWifiApEnabled".equalsIgnoreCase(m.getName())){
					sWifiApEnabled = m;
				}
			}
			if(sWifiApEnabled!=null){
				try {
					sWifiApEnabled.invoke(wManager,wifiConfig,enable);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logInfo("ConnEquipmentUtil", "setWifiApEnabledMethod Android " + Build.VERSION.SDK_INT + " error!");
					return null;
				}
			}
		}
		return sWifiApEnabled;
	}

	/**
	 * Same reflective pattern for a disable method whose first parameter is int, called with the
	 * network id and a null second argument; it returns the method or null as above.
	 */
	public static Method disableWifiNetwork(int netId) {
		WifiManager wManager = (WifiManager) TApplication.context.getSystemService(Context.WIFI_SERVICE);
		Method sDisableEnabled = null;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
			Logger.logInfo("ConnEquipmentUtil", "disableMethod road 1");
			Method[] methodSet = wManager.getClass().getDeclaredMethods();
			for(Method m :methodSet){
				if ("disable".equalsIgnoreCase(m.getName())) {
					Class<?>[] clazzSet = m.getParameterTypes();
					if(clazzSet!=null&&clazzSet.length>0){
						if(("int").equalsIgnoreCase(clazzSet[0].getName())){
							sDisableEnabled = m;
						}
					}
				}
			}
			if(sDisableEnabled!=null){
				try {
					sDisableEnabled.invoke(wManager,netId,null);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logInfo("ConnEquipmentUtil", "disableMethod Android " + Build.VERSION.SDK_INT + " error!");
					return null;
				}
			}
		}
		return sDisableEnabled;
	}

	/**
	 * Turns mobile data on only when the getter reports it off; any reflection error is printed
	 * and swallowed, so the caller carries on either way.
	 */
	public static void enableMobileData() {
		try {
			boolean isEnabled = invokeBooleanMethod("getMobileDataEnabled", null);
			if (!isEnabled) {
				invokeConnectivityMethod("setMobileDataEnabled", true);
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}
	
	/**
	 * A null result covers not found, a failed call, API 16 and API below 14; each falls back to
	 * the public enableNetwork, whose true flag also disables the other configured networks.
	 */
	public static void connectWifiNetwork(int netId) {
		Method targetMethod = connectWifiByReflect(netId);
		if (targetMethod == null) {
			Logger.logInfo("ConnEquipmentUtil", "没有找到connect方法");
			WifiManager wifiManager = (WifiManager) TApplication.context.getSystemService(Context.WIFI_SERVICE);
			wifiManager.enableNetwork(netId, true);
		}
	}

	/**
	 * With null params, both the lookup and the call target the no-argument overload; the result
	 * is cast to Boolean and unboxed.
	 */
	public static boolean invokeBooleanMethod(String methodName, Object[] params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class[] methodParams = params != null ? new Class[]{params.getClass()} : null;
		ConnectivityManager connectivityManager = (ConnectivityManager) TApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		Method targetMethod = connectivityManager.getClass().getMethod(methodName, methodParams);
		return (Boolean) targetMethod.invoke(connectivityManager, params);
	}

	/**
	 * Same pattern as disableWifiNetwork, for a forget method whose first parameter is int.
	 */
	public static Method forgetWifiNetwork(int netId){
		WifiManager wManager = (WifiManager)TApplication.context.getSystemService(Context.WIFI_SERVICE);
		Method sForgetEnabled = null;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
			Logger.logInfo("ConnEquipmentUtil", "forgetMethod road 1");
			Method[] methodSet = wManager.getClass().getDeclaredMethods();
			for(Method m :methodSet){
				if("forget".equalsIgnoreCase(m.getName())){
					Class<?>[] clazzSet = m.getParameterTypes();
					if(clazzSet!=null&&clazzSet.length>0){
						if(("int").equalsIgnoreCase(clazzSet[0].getName())){
							sForgetEnabled = m;
						}
					}
				}
			}
			if(sForgetEnabled!=null){
				try {
					sForgetEnabled.invoke(wManager,netId,null);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logInfo("ConnEquipmentUtil", "forgetMethod Android " + Build.VERSION.SDK_INT + " error!");
					return null;
				}
			}
		}
		return sForgetEnabled;
	}

	/**
	 * Picks the hidden method by API level. On 17 and above it uses connect with an int first
	 * parameter, called with a null second argument. On 14 and 15 it uses connectNetwork(int) with
	 * the id alone. On 16, or below 14, it finds nothing and returns null, so connectWifiNetwork
	 * falls back.
	 */
	private static Method connectWifiByReflect(int netId){
		WifiManager wManager = (WifiManager)TApplication.context.getSystemService(Context.WIFI_SERVICE);
		Method sConnectMethod = null;

		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
			Logger.logInfo("ConnEquipmentUtil", "connectWifiByReflectMethod road 1");
			Method[] methodSet = wManager.getClass().getDeclaredMethods();
			for(Method m :methodSet){
				if ("connect".equalsIgnoreCase(m.getName())) {
					Class<?>[] clazzSet = m.getParameterTypes();
					if(clazzSet!=null&&clazzSet.length>0){
						if(("int").equalsIgnoreCase(clazzSet[0].getName())){
							sConnectMethod = m;
						}
					}
				}
			}
			if(sConnectMethod!=null){
				try {
					sConnectMethod.invoke(wManager, netId,null);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logInfo("ConnEquipmentUtil", "connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!");
					return null;
				}
			}

		}else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN){
			Logger.logInfo("ConnEquipmentUtil", "connectWifiByReflectMethod road 2");
		}else if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.ICE_CREAM_SANDWICH&&Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
			Logger.logInfo("ConnEquipmentUtil", "connectWifiByReflectMethod road 3");
			Method[] methodSet = wManager.getClass().getDeclaredMethods();
			for(Method m :methodSet){

				if ("connectNetwork".equalsIgnoreCase(m.getName())) {
					Class<?>[] clazzSet = m.getParameterTypes();
					if(clazzSet!=null&&clazzSet.length>0){
						if(("int").equalsIgnoreCase(clazzSet[0].getName())){
							sConnectMethod = m;
						}
					}
				}
			}
			if(sConnectMethod!=null){
				try {
					sConnectMethod.invoke(wManager, netId);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logInfo("ConnEquipmentUtil", "connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!");
					return null;
				}
			}

		}
		return sConnectMethod;
	}


	 
	 /**
	  * Sends the unbind request for the current user's device code; UnbindCallback handles the
	  * outcome on the given handler.
	  */
	 public static void unbindDevice(Context context, Handler handler, BindingDialog dialog){
		 ApiRequest.getInstance(context).unbindDevice(new UnbindCallback(handler, dialog), TApplication.getCurrentUser()
	                .getMacCipher(), 1, 110);
	 }

	// 移除不在查询结果中的设备
	static void filterBoundItems(ArrayList<Preferences> list, ArrayList<String> boundMacs) {
		// Keeps only entries whose subtitle is in boundMacs, using the visible flag as a removal
		// mark. For example, list [A,B,C] with boundMacs [B] marks A and C, then removes them to
		// leave [B]. An entry already marked visible before the call is removed too.
		int itemCount = list.size();
		for (int index = 0; index < itemCount; index++) {
			Preferences pref = list.get(index);
			String subtitle = pref.getSubtitle();
			if (!boundMacs.contains(subtitle)) {
				pref.setVisible(true);
			}
		}

		// The index advances only when nothing was removed, so the element shifted into the freed
		// slot is still checked.
		for (int index = 0; index < list.size();) {
			Preferences pref = list.get(index);
			if (pref.isVisible()) {
				list.remove(index);
			} else {
				index++;
			}

		}
	}

	 /**
	  * Must run off the main thread when the list is non-empty, because waitForNetwork blocks
	  * while pinging for roughly four seconds. The response fills the fresh boundmac list and
	  * filters the given list in place.
	  */
	 public static void checkBindingStatus( Context context, ArrayList<Preferences> list,BindingDialog dialog ,Handler handler ) {
		 ArrayList<String> boundmac = new ArrayList<String>();
			Logger.logInfo("ConnEquipmentUtil", list.size()+"搜搜到设备数");
			if (list.size() > 0) {
				Logger.logInfo("ConnEquipmentUtil", "检查绑定情况");
				ConnEquipmentUtil.waitForNetwork(true);
				 ApiRequest.getInstance(context).checkBinds(new DeviceSearchCallback(handler, dialog, list,
				 boundmac), list, 1, 100);
			} else {
				// With nothing scanned, the failure view is posted at once and no server request
				// is made.
				handler.postDelayed(new  NoDeviceRunnable(dialog), 0);
			}
	 }

	/**
	 * 使用ping百度来检查网络是否能连接到外网
	 */
	public static final boolean pingBaidu() {
		// Runs one ping to the host stored under ping_host (the default is given inline) and
		// blocks until the process exits. Exit status 0 gives true; any other status or any
		// exception gives false.
		boolean result = false;
		try {
			Process p = Runtime.getRuntime().exec("ping -c 1 " + PrefsUtil.getString("ping_host", "www.baidu.com"));
			int status = p.waitFor();
			if (status == 0) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	
	
	/**
	 * Starts background cleanup of HDAV networks and switches mobile data on unless already on
	 * mobile. It then polls the ping until it succeeds or a limit is hit.
	 */
	public static void waitForNetwork(boolean needOn) {

		startScanThread();
		int type = 0;
		int countdown = 0;
		long begin = 0;
		type = getNetworkType(TApplication.context);
		Logger.logInfo("ConnEquipmentUtil", "type = " + type);
		if (type != 5) {
			enableMobileData();
		}


		Logger.logInfo("ConnEquipmentUtil", "检查网络是否通");
		// On the main thread with needOn set, it only prints a stack trace and returns without
		// waiting, because the ping loop would block the UI thread.
		if (Looper.myLooper() == Looper.getMainLooper()&&needOn==true) {
				try {
					throw new Exception("请在子线程调用");
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else{
					countdown = 0;
					begin = System.currentTimeMillis();// ms为单位
					// The loop stops after 20 pings, or once 4000 ms have passed, checked before
					// each ping. For example, if each failing ping returns in 50 ms, a round takes
					// about 150 ms and the count limit ends it near 3000 ms. With needOn false the
					// loop never runs.
					while (needOn == true && countdown < 20
							&& (System.currentTimeMillis() - begin) <= 4000
							&& pingBaidu() == false) {
						countdown = countdown + 1;
						SystemClock.sleep(100);
						Logger.logInfo("ConnEquipmentUtil", "ping count = "
								+ countdown);
					}
		}
		Logger.logInfo("ConnEquipmentUtil", "检查完成");
	}


	/**
	 * Starts a new thread on every call and nothing waits for it, so the cleanup may still be
	 * running while the caller goes on.
	 */
	public static void startScanThread(){
		ScanThread scanThread = new ScanThread();
		scanThread.start();
	}

	/**
	 * Acts only on SSIDs containing HDAV_, and only these schedule checkRunnable, so
	 * startConnectCheck must already have created it.
	 */
	public static void connectHiddenWifi(String targetSsid, final Handler handler, long delay){

		currentSsid = targetSsid;
		String ssid = targetSsid;
		WifiHelper helper = new WifiHelper(TApplication.context);
		helper.enableWifi();

		if(!StringUtils.isEmptyOrNull(ssid) && ssid.contains("HDAV_")){
			int count1 = 0;
			List<WifiConfiguration> configuredNetwork = helper.addOpenNetworkAndList(ssid);
			// While the lookup returns null it is retried up to 20 more times, 100 ms apart.
			while(configuredNetwork==null&&count1<20){
				count1 = count1 + 1;
				SystemClock.sleep(100);
				Logger.logInfo("ConnEquipmentUtil", "configuredNetwork count = "+count1);
				configuredNetwork = helper.addOpenNetworkAndList(ssid);
			}

			int lastIndex = 0;
			// Uses contains because configured SSIDs are stored in quotes; lastIndex records the
			// last entry passed without a match.
			for(int i=0;configuredNetwork!=null&&i<configuredNetwork.size();i++){
				if(!TextUtils.isEmpty(configuredNetwork.get(i).SSID)
						&& configuredNetwork.get(i).SSID.contains(ssid)){
					Logger.logInfo("ConnEquipmentUtil", "通过隐藏的api连接wifi");
					connectWifiNetwork(configuredNetwork.get(i).networkId);
					break;
				}
				lastIndex = i;
			}
			// A three-entry list with no match ends with lastIndex 2 and adds the open network
			// again; a match at index 2 leaves lastIndex at 1, so nothing is added.
			if(configuredNetwork!=null&&lastIndex==configuredNetwork.size()-1){
				helper.addOpenNetwork(ssid);
			}
			// The check is scheduled after the delay whether or not a matching network was found.
			handler.postDelayed(checkRunnable, delay);
		}
	}
	 
	

	
	/**
	 * Removes only the pending post; the shared runnable is kept for reuse.
	 */
	public static void cancelConnectCheck(Handler handler) {
		if (checkRunnable != null) {
			handler.removeCallbacks(checkRunnable);
		}
	}

	/**
	 * Creates the check only once, so later calls keep the first dialog and handler even when
	 * different ones are passed.
	 */
	public static void startConnectCheck(BindingDialog dialog, Handler handler) {
		if (checkRunnable == null) {
			checkRunnable = new ConnectCheckRunnable(dialog, handler);
		}
	}
	
	

	/**
	 * Shows the connecting state after 500 ms. It then looks for the entry whose subtitle matches
	 * the current user's device code, ignoring case, and takes that entry's title as targetSsid.
	 */
	public static void findBoundDevice(List<Preferences> list, Handler handler,BindingDialog dialog) {

		handler.postDelayed(new ConnectingRunnable(dialog), 500);
		boolean isFound = false;
		String deviceCode = TApplication.currentUser.getMacCipher();
		targetSsid = "";
		for (int list_length = 0; list_length < list.size(); list_length++) {
			if (deviceCode.equalsIgnoreCase(list.get(list_length).getSubtitle())) {
					targetSsid = list.get(list_length).getTitle();
					isFound = true;
					break;
			}
		}

		if (isFound) {
			startConnectCheck(dialog, handler);
			// 6000 ms is the wait before ConnectCheckRunnable judges the attempt.
			connectHiddenWifi(targetSsid, handler, 6000);

		} else {
			// With no matching entry, the dialog shows its out-of-range view after one second.
			handler.postDelayed(new OverRangeRunnable(dialog), 1000);
		}
	}

	/**
	 * A file that cannot be decoded gives a null bitmap, which clears the view.
	 */
	public static void showImage(ImageView imageView, String path) {
		imageView.setVisibility(View.VISIBLE);
		Bitmap imageBmp = BitmapFactory.decodeFile(path);
		imageView.setImageBitmap(imageBmp);
	}

	public static void showVideoPreview(CarSafeVideoView videoView, MediaFileInfo mediaFile) {
		videoView.setVisibility(View.VISIBLE);
		Bitmap img = null;
		// For example, /a/clip.avi becomes /a/clip.jpg; replace changes every ".avi" in the path.
		if (CommonUtil.getFileExtension(mediaFile.filePath).endsWith("avi")) {//avi格式不能使用retriever解析，只能直接读取avi文件的preview文件
			img = BitmapFactory.decodeFile(mediaFile.filePath.replace(".avi",
					".jpg"));
		} else {
			MediaMetadataRetriever mmr = new MediaMetadataRetriever();
			mmr.setDataSource(mediaFile.filePath);
			// Without a time argument, the retriever returns a representative frame picked by the
			// platform.
			img = mmr.getFrameAtTime();
		}
		videoView.setImg(img);
		videoView.setRecordTime(mediaFile.getRecordTime());
	}
	
}
