/*
 * Drives the car-camera home page: in portrait it shows either a bind prompt or the connected
 * panel with up to four photo thumbnails and two video previews, and in landscape it shows the
 * live view with feature toggles and playback controls. Lifecycle callbacks build the camera
 * objects (onStart), the views and the broadcast receiver (initListeners), while clicks and
 * numbered messages from the shared MessageDispatcher arrive in onClick and onMessage and turn
 * into numeric commands on the activity's NavigationSocket. Feature toggles round-trip: a command
 * is sent, the device's reply message is compared with FlagSettings, and mismatches are resent up
 * to ten times using static counters in ConnEquipmentUtil. ADAS license checks block with sleeps
 * and run on worker threads, caching the outcome in PrefsUtil under the device key.
 * cameraOperation exists only between onStart and onStop, so layout rebuilds that touch it must
 * happen inside that window.
 */
package com.zalremex.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseFragment;
import com.zalremex.model.FlagSettings;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.activity.ConfigListener;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.MySettingActivity;
import com.zalremex.ui.activity.PicBrowseActivity;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.ui.activity.ShowBigPictrue;
import com.zalremex.ui.activity.VideoBrowseActivity;
import com.zalremex.ui.activity.VideoPlayerActivity;
import com.zalremex.ui.dialog.LicenseDialog;
import com.zalremex.ui.view.BindingDialog;
import com.zalremex.ui.view.CarSafeVideoView;
import com.zalremex.ui.view.VideoCurrentView;
import com.zalremex.ui.view.VideoSelectDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.DeviceUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.MessageDispatcher;
import com.zalremex.util.MessageListener;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.zalremex.util.WarningLogger;
import com.zalremex.util.WifiHelper;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.EventListener;
import com.zalremex.util.event.MessageEvent;
import com.fenrino.adas.LicenseInterface;
import com.zennora.config.CameraConfig;
import com.zennora.config.CameraParams;
import com.zennora.config.MediaFileInfo;
import com.zennora.config.Photo;
import com.zennora.icamera.ICameraOperation;
import com.zennora.icamera.NavigationSocket;
import com.zennora.icamera.SurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import org.opencv.core.Mat;

/**
 * Acts as click, API-result, configuration, EventBus and dispatcher listener at once, so all of
 * these callbacks read and write the same fields below.
 */
public class CarBodyguardFragment extends BaseFragment implements
		View.OnClickListener, ResultListener, ConfigListener,
		EventListener, MessageListener {

	final static String logTag = CarBodyguardFragment.class.getSimpleName();

	/**
	 * Copied from MainActivity in initCamera; every device command in this class, including those
	 * in exitPlayback and onMessage, goes through it, so it must be set before any of them run.
	 */
	public NavigationSocket navSocket;

	// camera feature flags
	public FlagSettings cameraState;

	/**
	 * Created fresh in each initCamera (onStart) and set to null in onStop after capture and the
	 * command socket are stopped; paths that null-check it may run while stopped, the others
	 * assume the fragment is started.
	 */
	ICameraOperation cameraOperation;
	CameraConfig cameraSettings;
	/**
	 * Passed again to setParams each time a layout rebuild yields a new SurfaceView.
	 */
	private CameraParams cameraConfig;
	/**
	 * Created in initCamera; refreshTask is replaced by startRecordTimer, and each place that
	 * cancels it also calls resetLastSecond.
	 */
	Timer recordTimer;
	RefreshTimerTask refreshTask;

	/**
	 * Static, so it outlives the fragment; set true when message 1165 arrives in landscape and
	 * false on message 1135.
	 */
	public static boolean inPlayback = false;
	/**
	 * Static mirror of the orientation last handled by onConfigurationChanged2.
	 */
	public static boolean landscape = false;

	private BroadcastReceiver statusReceiver;

	private ImageView titleRightIcon;
	private TextView deviceInfoView;

	long timestamp;
	/**
	 * Seconds shown on the REC label; zeroed by resetRecordTime and raised by one per wall-clock
	 * second in updateRecordTime.
	 */
	private int recordSeconds;
	/**
	 * Wall-clock second (0 to 59) last counted; updateRecordTime skips a tick whose second equals
	 * it, which keeps a 500 ms timer from counting twice per second.
	 */
	private int lastSecond;
	TextView statusText;
	TextView detailText;
	// 首页
	private LinearLayout bindLayout;
	private LinearLayout connectedLayout;
	private TextView videoCountText;
	private TextView photoCountText;
	private CarSafeVideoView firstVideoView;
	private CarSafeVideoView secondVideoView;
	private Button shopButton;
	private ImageView photoThumb1;
	private ImageView photoThumb2;
	private ImageView photoThumb3;
	private ImageView photoThumb4;
	private Button reconnectButton;
	private LinearLayout videoLayout;
	private LinearLayout photoLayout;
	private LinearLayout noVideoLayout;
	private LinearLayout noPhotoLayout;
	// 实时界面
	VideoCurrentView currentView;
	private SurfaceView surfaceView;
	RelativeLayout topPanel;
	private String mediaPath;
	VideoSelectDialog selectDialog;
	/**
	 * True only between the landscape and portrait branches of onConfigurationChanged2; messages
	 * 1155 and 1165 change the playback buttons only while it is set.
	 */
	private boolean landscapeActive = false;
	OrientationEventListener landscapeListener;
	OrientationEventListener portraitListener;
	boolean ready = false;
	boolean recording = false;
	/**
	 * playbackActive is set on the first 1165 message and, with recording, decides whether
	 * recording is stopped there; playbackStarted lets 1155 switch to the pause layout once until
	 * the next 1165 resets it; playbackLoading keeps 1165 from rebuilding the playback layout
	 * twice.
	 */
	private boolean playbackPending = false;
	private boolean playbackActive = false;
	private boolean playbackStarted = false;
	private boolean playbackLoading = false;

	/**
	 * Raw lists read by onMessage cases 3 and 4 and by the preview and thumbnail clicks; the two
	 * video clicks index 0 and 1 directly, so they rely on the list holding that many entries.
	 */
	List videoList;
	ArrayList photoList;

	/**
	 * Process-wide dispatcher; this fragment joins it in initViews and leaves in onDestroy, and it
	 * also carries delayed runnables such as timeoutTask.
	 */
	MessageDispatcher uiHandler;
	LicenseDialog waitDialog;
	BindingDialog bindingDialog;

	/**
	 * Records each lane (kind 0) or forward (kind 1) warning with licenseKey and the current time,
	 * from messages 2504 and 2501.
	 */
	private WarningLogger statsHelper;
	/**
	 * Device BSSID recorded by onStart, checkLicense or verifyLicense; it is the suffix of the
	 * authorized preference read in checkLicenseFile and the key passed to statsHelper.
	 */
	private String licenseKey;
	/**
	 * Lets message 115 send command 42 only once; initViews clears it again.
	 */
	boolean warningSent = false;
	/**
	 * Tag sent with the ADAS auth report; onFailure and onResult ignore responses carrying any
	 * other code.
	 */
	private final int requestCode = 100;
	private DisplayStatus status = DisplayStatus.STATUS_PREIVEW;
	/**
	 * Makes commands 80, 81 and 82 go out only on the first 107 message of this fragment instance.
	 */
	private boolean commandsSent = false;

	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	private List photoViews = new ArrayList();
	/**
	 * Static worker threads started at most once by messages 2501 and 2504; onDestroy interrupts
	 * them and initViews sets them back to null so a new fragment can start its own.
	 */
	public static Thread checkThread;
	final int statusOff = 0;
	final int statusOn = 1;
	public static Thread recordThread;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_carbodyguard;
	}

	/**
	 * Builds the orientation listeners here so onConfigurationChanged can enable them later, and
	 * joins the EventBus that onDestroy leaves.
	 */
	@Override
	protected void initData() {
		// 注册消息事件监听器
		EventBus.getInstance().register(this);
		// 初始化方向监听器
		initOrientationListeners();
		
		Logger.logDefault("model = " + DeviceUtil.getDeviceModel());
	}

	@Override
	protected void initViews() {
		// These statics outlive the fragment, so each view init clears the ADAS object, the thread
		// handles and the warning flag left by a previous instance.
		SurfaceView.AI = null;
		checkThread = null;
		recordThread = null;
		warningSent = false;
		// Shared frame buffer of 480 rows by 640 columns, type 0 being OpenCV's 8-bit
		// single-channel type; onDestroy releases its native memory and nulls it.
		SurfaceView.RgbMat = new Mat(480, 640, 0);
		((MainActivity) getActivity()).setConfigurationHandler(this);
		uiHandler = MessageDispatcher.getInstance();
		uiHandler.addListener(this);
		cameraState = new FlagSettings();
		statsHelper = new WarningLogger();
	}

	/**
	 * Rebuilds the whole content layout on each orientation change, so every view reference and
	 * listener must be bound again and the camera pointed at the new SurfaceView.
	 */
	@Override
	public void onConfigurationChanged2(Configuration newConfig) {
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			Logger.logInfo(logTag, "landscape");
			// Sends the playback-exit commands before switching, so the device is back in live
			// view when the landscape surface attaches.
			exitPlayback();
			landscape = true;
			((MainActivity) getActivity()).titleV_top.setVisibility(View.GONE);
			((MainActivity) getActivity()).setBottomVisibility(View.GONE);
			// Inflates the same layout id again; in landscape only the live view is looked up, the
			// portrait panels are not rebound.
			setContentLayout(R.layout.fragment_carbodyguard);
			currentView = (VideoCurrentView) findView(R.id.video_current_main_view);
			currentView.InitAdasView();
			bindLandscapeListeners();
			currentView.video_current_txt_video.setOnClickListener(this);
			currentView.img_playback_top_backbtn.setOnClickListener(this);
			currentView.img_playback_state.setOnClickListener(this);
			currentView.img_playback_forward.setOnClickListener(this);
			currentView.img_playback_back.setOnClickListener(this);
			currentView.img_playback_last.setOnClickListener(this);
			currentView.img_playback_next.setOnClickListener(this);
			currentView.img_yuyin.setOnClickListener(this);
			surfaceView = currentView.mSurfaceView;
			// The new layout holds a new SurfaceView, so the camera must be re-pointed at it; this
			// throws if cameraOperation is null, that is after onStop.
			cameraOperation.setParams(surfaceView, uiHandler, cameraConfig);
			bindVideoListeners();
			landscapeActive = true;
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			Logger.logInfo(logTag, "portrait");
			landscape = false;
			((MainActivity) getActivity()).titleV_top.setVisibility(View.VISIBLE);
			landscapeActive = false;
			((MainActivity) getActivity()).setBottomVisibility(View.VISIBLE);
			setContentLayout(R.layout.fragment_carbodyguard);

			// Rebinds the portrait panels and decides between bound and unbound views before the
			// camera work below.
			initViews2();

			// After onStop cameraOperation is null, so the branch ends here once views are rebuilt
			// rather than calling setParams.
			if (stopped) {
				return;
			}
			
			surfaceView = currentView.mSurfaceView;
			cameraOperation.setParams(surfaceView, uiHandler, cameraConfig);
			
			bindVideoListeners();
			
			// A stored value of 1 means the device was left in playback while the screen was
			// landscape; command 22 is sent and the flag cleared so portrait starts in live mode.
			int value = PrefsUtil.getInt(TApplication.appContext.getString(R.string.ysy_in_playback_mode), 0);
			if (value == 1) {
				navSocket.sendMsg(22);
				PrefsUtil.putInt(TApplication.appContext.getString(R.string.ysy_in_playback_mode), 0);
			}
			
			WifiManager wifiManager = (WifiManager) TApplication.appContext.getSystemService(Context.WIFI_SERVICE);
			String ssid = wifiManager.getConnectionInfo().getSSID();
			// Only a network whose SSID contains "HDAV_" counts as the device; any other network
			// shows the disconnected overlay.
			if (ssid.contains("HDAV_")) {
				showConnectedView();
			} else {
				showDisconnectedView();
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on every onStart, so each start gets a new ICameraOperation and Timer; it reads
	 * currentView.mSurfaceView, so initViews2 must have run before it.
	 */
	private void initCamera() {
		cameraSettings = new CameraConfig(getActivity());
		cameraConfig = new CameraParams(getActivity());
		surfaceView = currentView.mSurfaceView;
		cameraOperation = new ICameraOperation(getActivity());
		cameraOperation.setParams(surfaceView, uiHandler, cameraConfig);
		navSocket = ((MainActivity) getActivity()).navigationSocket;

		recordTimer = new Timer();
	}

	/**
	 * Sends 34 then 22 and clears the stored playback flag and playbackLoading, the same steps the
	 * playback back button takes without its loading dialog.
	 */
	private void exitPlayback() {
		navSocket.sendMsg(34);
		navSocket.sendMsg(22);
		PrefsUtil.putInt(getString(R.string.ysy_in_playback_mode), 0);
		playbackLoading = false;
	}

	/**
	 * Only landscape exposes these feature buttons; the text and touch controls get helper
	 * listener objects that keep a reference to this fragment.
	 */
	private void bindLandscapeListeners() {
		currentView.img_night_sight.setOnClickListener(this);
		currentView.img_glare_shield.setOnClickListener(this);
		currentView.img_condition_warning.setOnClickListener(this);
		currentView.img_penetrating_fog.setOnClickListener(this);
		currentView.img_fangdou.setOnClickListener(this);
		currentView.img_adas.setOnClickListener(this);
		currentView.img_yuyin.setOnClickListener(this);
		currentView.txt_normal.setOnClickListener(new NightModeOffListener(this));
		currentView.txt_night.setOnClickListener(new NightModeOnListener(this));
		currentView.txt_add_labei.setOnTouchListener(new LeftTouchListener(this));
		currentView.txt_minus_labei.setOnTouchListener(new RightTouchListener(this));
	}

	/**
	 * Redraws the record button from cameraState.getCameraEnabled so a layout rebuild shows the
	 * same recording state; the photo button gets the preview listener here, unlike the capture
	 * listener set in initListeners.
	 */
	private void bindVideoListeners() {
		if (cameraState.getCameraEnabled()) {
			currentView.videoImgView.setImageResource(R.mipmap.ic_video_enabled);
			currentView.txt_video_time.setVisibility(View.VISIBLE);
		} else {
			currentView.videoImgView.setImageResource(R.drawable.ysy_photo_video_video_selector);
			currentView.txt_video_time.setVisibility(View.GONE);
		}
		currentView.img_pullwindow.setOnClickListener(this);
		currentView.videoImgView.setOnClickListener(this);
		currentView.photoImgView.setClickListener(new PhotoPreviewClickListener(
				this));
	}

	/**
	 * Mixes system screen, time, connectivity and Wi-Fi actions with two app-defined actions; the
	 * receiver is kept in statusReceiver so onDestroy can unregister it.
	 */
	private void registerStatusReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
		intentFilter.addAction("getSDContentNumber");
		intentFilter.addAction(MySettingActivity.sendAction);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		statusReceiver = new CarNetworkReceiver(this);
		getActivity().registerReceiver(statusReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		Logger.logInfo(logTag, "onDestory");
		super.onDestroy();
		// The static warning threads are interrupted so their tasks can stop; they are not reset
		// to null here, initViews does that.
		if (checkThread != null) {
			checkThread.interrupt();
		}
		if (recordThread != null) {
			recordThread.interrupt();
		}
		// Mat holds native memory, so it is released explicitly and the static nulled so later
		// code sees it gone.
		if (SurfaceView.RgbMat != null) {
			SurfaceView.RgbMat.release();
			SurfaceView.RgbMat = null;
		}
		if (uiHandler != null) {
			uiHandler.removeListener(this);
		}
		// Clears the page-flipping flag that onVisibilityChanged sets to 1 before binding.
		PrefsUtil.putInt(TApplication.appContext.getString(R.string.main_page_flipping), 0);
		if (statusReceiver != null) {
			getActivity().unregisterReceiver(statusReceiver);
		}
		EventBus.getInstance().unregister(this);
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onStart() {
		Logger.logInfo(logTag, "onstart");
		super.onStart();
		// Runs first so cameraOperation, navSocket and recordTimer exist before any binding or
		// license work below.
		initCamera();
		// Only a user with a stored MAC cipher, meaning a bound device, gets the license check or
		// auto-binding.
		if (!StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
			WifiHelper wifiHelper = new WifiHelper(getActivity());
			String ssid = wifiHelper.getSsid();
			// && binds tighter than ||, so the branch is taken when the SSID contains "HDAV_" or
			// when the pager is not on page 1; for example SSID "Home" on page 1 falls to
			// startBinding, while SSID "Home" on page 0 enters the branch but the inner test needs
			// page 1, so nothing happens.
			if (!StringUtils.isEmptyOrNull(ssid) && ssid.contains("HDAV_") || ((MainActivity) getActivity()).viewPager.getCurrentItem() != 1) {
				// The stored cipher is compared case-insensitively with the current BSSID, so only
				// the bound device on page 1 triggers the license check.
				if (TApplication.getCurrentUser().getMacCipher().equalsIgnoreCase(wifiHelper.getBssid()) && ((MainActivity) getActivity()).viewPager.getCurrentItem() == 1) {
					licenseKey = wifiHelper.getBssid();
					checkLicense(wifiHelper.getSsid(), wifiHelper.getBssid());
				}
			} else if (CommonUtil.isMainActivityOnTop(getActivity())) {
				startBinding();
			}
		}
		
		// Cleared last, so the portrait branch of onConfigurationChanged2 treats the fragment as
		// started only after initCamera has run.
		stopped = false;
	}
	
	@Override
	public void onStop() {
		Logger.logInfo(logTag, "onstop");
		super.onStop();
		stopped = true;
		// Restarts the device scan thread as soon as the fragment leaves the screen.
		ConnEquipmentUtil.startScanThread();
		if (cameraOperation != null) {
			// Recording is stopped before capture and the command socket, then cameraOperation is
			// nulled so later null checks skip camera work until the next onStart.
			if (recording) {
				cameraOperation.stopVideoRecord();
				recording = false;
			}
			cameraOperation.stopCapture();
			cameraOperation.stopCmdSocket();
			cameraOperation = null;
		}
		// Fixes the orientation while stopped so no rotation rebuilds the layout without a camera.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		showDisconnectedView();
	}

	/**
	 * Visibility inside the pager drives the title icon, a full wake lock and, when hidden with
	 * the application flag set, shutting down recording.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			Logger.logInfo(logTag, "可见");
			if (titleRightIcon != null) {
				titleRightIcon.setVisibility(View.VISIBLE);
			}
			
			// 保持唤醒状态
			powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
			// The lock is acquired only once while visible; it is released when the page is hidden
			// or in onDestroy, which both null it so the next show takes a new one.
			if (wakeLock == null) {
				wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
				wakeLock.acquire();
			}
		} else {
			Logger.logInfo(logTag, "不可见");
			if (titleRightIcon != null) {
				titleRightIcon.setVisibility(View.GONE);
			}
			if (wakeLock != null) {
				wakeLock.release();
				wakeLock = null;
			}
			
			// With the application flag set, hiding the page resets the record button, stops
			// recording and cancels the timer task, the same steps the record button takes when it
			// turns recording off.
			if (TApplication.isUmengEnabled) {
				if (cameraState != null) {
					cameraState.setCameraEnabled(false);
				} 
				if (currentView != null && currentView.videoImgView != null) {
					currentView.videoImgView.setImageResource(R.drawable.ysy_photo_video_video_selector);
				}
				if (currentView != null && currentView.videoImgView != null) {
					currentView.txt_video_time.setVisibility(View.GONE);
				}
				if (cameraOperation != null) {
					cameraOperation.stopVideoRecord();
					recording = false;
				}
				if (recordTimer != null && refreshTask != null) {
					refreshTask.cancel();
					resetLastSecond();
				}
			}
		}
	}

	/**
	 * Orientation listeners are enabled only while a device is connected, so rotation without a
	 * device does not switch layouts through them.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (ConnEquipmentUtil.connected) {
			int config = newConfig.orientation;
			if (config == Configuration.ORIENTATION_LANDSCAPE) {
				landscapeListener.enable();
			} else if (config == Configuration.ORIENTATION_PORTRAIT) {
				portraitListener.enable();
			}
		}
	}

	private void initOrientationListeners() {
		landscapeListener = new LandscapeOrientationListener(this, getActivity(), 3);
		portraitListener = new PortraitOrientationListener(this, getActivity(), 3);
	}

	/**
	 * Bind prompt visible, connected panel hidden.
	 */
	private void showUnboundView() {
		bindLayout.setVisibility(View.VISIBLE);
		connectedLayout.setVisibility(View.GONE);
	}

	/**
	 * Each call starts both media loader threads anew, so the panel fills through messages 3 and
	 * 4.
	 */
	private void showBoundView() {
		bindLayout.setVisibility(View.GONE);
		connectedLayout.setVisibility(View.VISIBLE);
		
		startPhotoRefresh();
		startVideoRefresh();
	}

	/**
	 * Binds all portrait views of the freshly inflated layout; it is called both from
	 * initListeners and after every rotation to portrait.
	 */
	private void initViews2() {
		// 主面板
		currentView = (VideoCurrentView) findView(R.id.video_current_main_view);
		topPanel = (RelativeLayout) findView(R.id.video_current_top_relativelayout);
		// Measuring with UNSPECIFIED specs gives currentView's natural height, which is copied to
		// topPanel so the overlay shown while disconnected covers the live view exactly.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		currentView.measure(w, h);
		ViewGroup.LayoutParams lp = topPanel.getLayoutParams();
		lp.height = currentView.getMeasuredHeight();
		topPanel.setLayoutParams(lp);
		// 还未绑定
		bindLayout = (LinearLayout) findView(R.id.fragment_title_not_current_layout);
		// 已经绑定
		connectedLayout = (LinearLayout) findView(R.id.fragment_title_current_layout_car_equipment);
		photoCountText = (TextView) findView(R.id.fragment_title_current_txt_zhaoxiang);
		videoCountText = (TextView) findView(R.id.fragment_title_current_luxiang_num_txt);
		photoCountText.setOnClickListener(this);
		videoCountText.setOnClickListener(this);
		// 第一个视频
		firstVideoView = (CarSafeVideoView) findView(R.id.current_avi_img_video);
		secondVideoView = (CarSafeVideoView) findView(R.id.current_avi_img_two_video);
		firstVideoView.setOnClickListener(this);
		secondVideoView.setOnClickListener(this);
		// 照片
		photoThumb1 = (ImageView) findView(R.id.fragment_title_current_img_one);
		photoThumb2 = (ImageView) findView(R.id.fragment_title_current_img_two);
		photoThumb3 = (ImageView) findView(R.id.fragment_title_current_img_three);
		photoThumb4 = (ImageView) findView(R.id.fragment_title_current_img_four);
		// Cleared first so a rebuild keeps exactly four entries; position i here is the thumbnail
		// message 3 fills with photo i.
		photoViews.clear();
		photoViews.add(photoThumb1);
		photoViews.add(photoThumb2);
		photoViews.add(photoThumb3);
		photoViews.add(photoThumb4);
		photoThumb1.setOnClickListener(this);
		photoThumb2.setOnClickListener(this);
		photoThumb3.setOnClickListener(this);
		photoThumb4.setOnClickListener(this);
		// 商城
		shopButton = (Button) findView(R.id.fragment_title_current_chemishangcheng_btn);
		shopButton.setOnClickListener(this);
		reconnectButton = (Button) findView(R.id.reconnect_btn);
		reconnectButton.setOnClickListener(new ConnectClickListener(this));
		
		// The setting dialog belongs to the old layout, so it is dismissed when views are rebuilt.
		if (selectDialog != null) {
			selectDialog.dismiss();
		}
		
		noVideoLayout = (LinearLayout) findView(R.id.ly_no_video);
		noPhotoLayout = (LinearLayout) findView(R.id.ly_no_photo);
		videoLayout = (LinearLayout) findView(R.id.fragment_title_current_luxiang_num_layout);
		photoLayout = (LinearLayout) findView(R.id.fragment_title_current_repair_zhaoxiang_num_layout);
		
		File file = new File(AppConfig.nightDeviceDir + TApplication.getCurrentUser().getUid());
		
		// The unbound prompt shows only when the user has no MAC cipher and no device directory
		// exists for the user id; either one is enough for the bound panel.
		if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher()) && !file.exists()) {
			showUnboundView();
		} else {
			showBoundView();
		}
	}

	public void resetView() {
		showDisconnectedView();
	}

	/**
	 * Hides the disconnected overlay, starts capture (which throws if cameraOperation is null) and
	 * enables the live-view buttons, then marks the device connected and stops the connection
	 * check.
	 */
	final void showConnectedView() {
		Logger.logInfo(logTag, "显示连接界面");
		topPanel.setVisibility(View.GONE);
		cameraOperation.startCapture();
		currentView.photoImgView.setClickable(true);
		currentView.videoImgView.setClickable(true);
		currentView.img_pullwindow.setClickable(true);
		ConnEquipmentUtil.connected = true;
		titleRightIcon.setImageResource(R.mipmap.ic_device_connected);
		ConnEquipmentUtil.cancelConnectCheck(uiHandler);
		File file = new File(AppConfig.nightDeviceDir + TApplication.getCurrentUser().getUid());
		// A missing per-user device directory means the bound panel may still be hidden, so it is
		// shown and its media reloaded.
		if (!file.exists()) {
			showBoundView();
		}
	}

	/**
	 * Disables the live-view buttons so no capture or record command can be sent without a device,
	 * and resets the retry count for the next connection.
	 */
	final void showDisconnectedView() {
		topPanel.setVisibility(View.VISIBLE);
		currentView.videoImgView.setClickable(false);
		currentView.photoImgView.setClickable(false);
		currentView.img_pullwindow.setClickable(false);
		ConnEquipmentUtil.connected = false;
		titleRightIcon.setImageResource(R.mipmap.ic_device_disconnected);
		ConnEquipmentUtil.retryCount = 0;
	}

	/**
	 * Shows the binding dialog in waiting state and inspects Wi-Fi before a WifiBindCheckTask
	 * thread continues the binding off the main thread.
	 */
	final void startBinding() {
		Logger.logInfo(logTag, "chemibinding");
		ConnEquipmentUtil.deviceFound = false;
		mediaPath = "";
		
		showBindingDialog(getActivity());
		if (bindingDialog != null) {
			bindingDialog.Wait_View();
		}
		WifiHelper wifiHelper = new WifiHelper(getActivity());
		// With Wi-Fi off it is only switched on; the background task is started either way.
		if (!wifiHelper.isWifiEnabled()) {
			wifiHelper.enableWifi();
		} else if (wifiHelper.getBssid() != null && !wifiHelper.getBssid().contains("00:00:00:00")) {
			if (wifiHelper.getSsid() != null && wifiHelper.getSsid().contains("HDAV_")) {
				ConnEquipmentUtil.startScanThread();
			} else {
				mediaPath = "" + wifiHelper.getSsid();
			}
		}
		
		new Thread(new WifiBindCheckTask(this, wifiHelper)).start();
	}

	/**
	 * Creates the dialog once and reuses it, so its listeners are attached only on the first call;
	 * show is skipped while it is already on screen.
	 */
	void showBindingDialog(Activity activity) {
		if (bindingDialog == null) {
			bindingDialog = new BindingDialog(activity);
			bindingDialog.setCanceledOnTouchOutside(false);
			bindingDialog.setCancelable(true);
			bindingDialog.setOnbindingEnterListener(new CarBodyguardBindingListener(this));
			bindingDialog.setOnDismissListener(new OrientationRestoreListener(this));
		}
		
		if (!bindingDialog.isShowing()) {
			bindingDialog.show();
		}
	}

	/**
	 * Binds the title icons from MainActivity, builds the portrait views, attaches the live-view
	 * buttons with the capture listener and registers the status receiver.
	 */
	@Override
	protected void initListeners() {
		titleRightIcon = ((MainActivity) getActivity()).titleV_top
				.getIv_btn_right();
		titleRightIcon.setImageResource(R.mipmap.ic_device_disconnected);
		titleRightIcon.setVisibility(View.VISIBLE);
		titleRightIcon.setOnClickListener(new YsyEquipmentClickListener(this));
		deviceInfoView = ((MainActivity) getActivity()).titleV_top.getDeviceInfoButton();
		// The device info button gets its listener but ends hidden.
		deviceInfoView.setVisibility(View.VISIBLE);
		deviceInfoView.setOnClickListener(new DeviceInfoClickListener(this));
		deviceInfoView.setVisibility(View.GONE);
		initViews2();
		currentView.img_pullwindow.setOnClickListener(this);
		currentView.videoImgView.setOnClickListener(this);
		currentView.photoImgView.setClickListener(new PhotoCaptureClickListener(this));
		registerStatusReceiver();
	}

	/**
	 * Every call starts a new loader thread, so repeated events can run loads side by side.
	 */
	final void startPhotoRefresh() {
		new LoadPhotosThread(this).start();
	}

	final void startVideoRefresh() {
		new LoadVideosThread(this).start();
	}

	/**
	 * Dispatcher callbacks: media refreshes (3, 4), recording clock (16, 17, 19), device feature
	 * replies (101 to 131), playback state (1135, 1155, 1165), ADAS warnings (2501 to 2506) and
	 * settings broadcasts (1124, 1134, 1174).
	 */
	@Override
	public void onMessage(Message message) {
		switch (message.what) {
		// Restarts capture only while a camera object exists, so a late message after onStop does
		// nothing.
		case 9001:
			if (cameraOperation != null) {
				cameraOperation.startCapture();
			}
			break;
		case 3:
			Logger.logWithLevel(logTag, "更新图片的显示 size = " + photoList.size(), 113);
			// Fills thumbnails in order; for example with 2 photos, thumbnails 0 and 1 load photos
			// 0 and 1, 2 and 3 turn invisible, and the count reads "2".
			for (int i = 0; i < 4; i++) {
				if (photoList.size() > i) {
					ConnEquipmentUtil.showImage((ImageView) photoViews.get(i),
							((Photo) photoList.get(i)).path);
				} else {
					((ImageView) photoViews.get(i)).setVisibility(View.INVISIBLE);
				}
			}
			// An empty list disables the count text, which opens the photo browser, and swaps in
			// the empty placeholder.
			photoCountText.setText("" + photoList.size());
			if (photoList.size() == 0) {
				photoCountText.setEnabled(false);
				noPhotoLayout.setVisibility(View.VISIBLE);
				photoLayout.setVisibility(View.GONE);
			} else {
				photoCountText.setEnabled(true);
				noPhotoLayout.setVisibility(View.GONE);
				photoLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			Logger.logWithLevel(logTag, "更新视频的显示 size = " + videoList.size(), 113);
			// The first preview takes video 0 and the second video 1; with one video the second
			// preview is hidden and the count reads "1".
			if (videoList.size() > 0) {
				ConnEquipmentUtil.showVideoPreview(firstVideoView,
						(MediaFileInfo) videoList.get(0));
				noVideoLayout.setVisibility(View.GONE);
				videoCountText.setEnabled(true);
				videoLayout.setVisibility(View.VISIBLE);
			} else {
				firstVideoView.setVisibility(View.INVISIBLE);
				noVideoLayout.setVisibility(View.VISIBLE);
				videoCountText.setEnabled(false);
				videoLayout.setVisibility(View.GONE);
			}
			if (videoList.size() > 1) {
				ConnEquipmentUtil.showVideoPreview(secondVideoView,
						(MediaFileInfo) videoList.get(1));
			} else {
				secondVideoView.setVisibility(View.INVISIBLE);
			}
			videoCountText.setText("" + videoList.size());
			break;
		case 115:
			// Command 42 goes out only once, when both application flags are set, and a runnable
			// is posted 4 s later.
			if (TApplication.isExiting && TApplication.isLoggedIn && !warningSent) {
				navSocket.sendMsg(42);
				Logger.logInfo("hdsicon", "send 关闭   路况预警");
				warningSent = true;
				uiHandler.postDelayed(new ClearLoadingFlagRunnable(this), 4000L);
			}
			break;
		case 16:
			if (currentView != null) {
				// Resets the count so the label restarts at 00:00:00, then starts the 500 ms timer
				// that produces message 19.
				resetRecordTime();
				currentView.txt_video_time.setText("REC:"
						+ String.format("%02d", 0) + ":"
						+ String.format("%02d", 0) + ":"
						+ String.format("%02d", 0));
				startRecordTimer();
			}
			break;
		case 17:
			// Shows zero and clears lastSecond but leaves the timer task and recordSeconds as they
			// are.
			currentView.txt_video_time.setText("REC:"
					+ String.format("%02d", 0) + ":"
					+ String.format("%02d", 0) + ":"
					+ String.format("%02d", 0));
			lastSecond = 0;
			break;
		case 18:
			ToastUtils.showShortToast(TApplication.appContext.getString(R.string.device_no_response));
			break;
		case 19:
			// Each tick goes to updateRecordTime, which counts at most one second per wall-clock
			// second.
			updateRecordTime();
			break;
			
		// Tells MySettingActivity the TF state as a broadcast with content "true"; 1134 sends
		// "false".
		case 1124: {
			Intent intent = new Intent(MySettingActivity.receiveAction);
			intent.putExtra("versionOrTF", "TF");
			intent.putExtra("content", "true");
			getActivity().sendBroadcast(intent);
			break;
		}
		case 1134: {
			Intent intent = new Intent(MySettingActivity.receiveAction);
			intent.putExtra("versionOrTF", "TF");
			intent.putExtra("content", "false");
			getActivity().sendBroadcast(intent);
			break;
		}
			
		case 101:
			//白天
			Logger.logInfo("hdsicon", "RECV_DAY 白天" + cameraState.getGpsEnabled());
			if (currentView != null && cameraState != null) {
				// Retry rule, also used by 102: if the flag still disagrees with the reply and
				// fewer than 10 retries ran during an active request, the count rises and command
				// 2004 is resent; for example flag true with count 3 gives count 4 and a resend.
				if (cameraState.getGpsEnabled() && ConnEquipmentUtil.scanRound < 10 && ConnEquipmentUtil.bindingActive) {
					ConnEquipmentUtil.scanRound++;
					navSocket.sendMsg(2004); 
					Logger.logInfo("hdsicon", "失败重试");
				} else {
					// Once the flag agrees or 10 retries are used, loading is hidden, a failure
					// toast appears only at 10, the flag is forced to the reply value and the
					// counter and active flag reset.
					if (ConnEquipmentUtil.bindingActive) {
						hideLoading();
						if (ConnEquipmentUtil.scanRound >= 10) {
							ToastUtils.showToast("操作失败,请稍后再试或点击重试", 1);
						}
					}
					
					cameraState.setGpsEnabled(false);
					currentView.isNight_sight(cameraState.getGpsEnabled());
					ConnEquipmentUtil.scanRound = 0;
					ConnEquipmentUtil.bindingActive = false;
				}
			}
			break;
		case 102:
			//夜间
			Logger.logInfo("hdsicon", "RECV_NIGHT 夜间" + cameraState.getGpsEnabled());
			if (currentView != null && cameraState != null) {
				// Mirror of 101: here the flag should become true, so a false flag with retries
				// left resends 2003.
				if (!cameraState.getGpsEnabled() && ConnEquipmentUtil.scanRound < 10 && ConnEquipmentUtil.bindingActive) {
					ConnEquipmentUtil.scanRound++;
					navSocket.sendMsg(2003); 
					Logger.logInfo("hdsicon", "失败重试");
				} else {
					if (ConnEquipmentUtil.bindingActive) {
						hideLoading();
						if (ConnEquipmentUtil.scanRound >= 10) {
							ToastUtils.showToast("操作失败,请稍后再试或点击重试", 1);
						}
					}
					cameraState.setGpsEnabled(true);
					currentView.isNight_sight(cameraState.getGpsEnabled());
					ConnEquipmentUtil.scanRound = 0;
					ConnEquipmentUtil.bindingActive = false;
				}
			}
			break;
		case 103:
			//透雾
			Logger.logInfo("hdsicon", "RECV_FOG_ON 透雾" + cameraState.getDebugMode());
			if (currentView != null && cameraState != null) {
				// Same retry rule with connectAttempts and pingDone as counter and active flag;
				// both fog replies resend 2005.
				if (!cameraState.getDebugMode() && ConnEquipmentUtil.connectAttempts < 10 && ConnEquipmentUtil.pingDone) {
					ConnEquipmentUtil.connectAttempts++;
					navSocket.sendMsg(2005);
					Logger.logInfo("hdsicon", "失败重试");
				} else {
					if (ConnEquipmentUtil.pingDone) {
						hideLoading();
						if (ConnEquipmentUtil.connectAttempts >= 10) {
							ToastUtils.showToast("操作失败,请稍后再试或点击重试", 1);
						}
					}
					cameraState.setDebugMode(true);
					currentView.isPenetrating_fog(cameraState.getDebugMode());
					ConnEquipmentUtil.connectAttempts = 0;
					ConnEquipmentUtil.pingDone = false;
				}
			}
			break;
		case 104:
			//关闭透雾
			Logger.logInfo("hdsicon", "RECV_FOG_OFF 透雾" + cameraState.getDebugMode());
			if (currentView != null && cameraState != null) {
				if (cameraState.getDebugMode() && ConnEquipmentUtil.connectAttempts < 10 && ConnEquipmentUtil.pingDone) {
					ConnEquipmentUtil.connectAttempts++; 
					navSocket.sendMsg(2005);
					Logger.logInfo("hdsicon", "失败重试");
				} else {
					if (ConnEquipmentUtil.pingDone) {
						hideLoading();
						if (ConnEquipmentUtil.connectAttempts >= 10) {
							ToastUtils.showToast("操作失败,请稍后再试或点击重试", 1);
						}
					}
					cameraState.setDebugMode(false);
					currentView.isPenetrating_fog(cameraState.getDebugMode());
					ConnEquipmentUtil.connectAttempts = 0;
					ConnEquipmentUtil.pingDone = false;
				}
			}
			break;
			
		case 105:
			//防眩光
			Logger.logInfo("hdsicon", "RECV_GLARE_ON 防眩光" + cameraState.getSoundEnabled());
			if (currentView != null && cameraState != null) {
				// Same retry rule with connectWaitMillis and searchActive as counter and active
				// flag; both glare replies resend 2006.
				if (!cameraState.getSoundEnabled() && ConnEquipmentUtil.connectWaitMillis < 10 && ConnEquipmentUtil.searchActive) {
					ConnEquipmentUtil.connectWaitMillis++;
					navSocket.sendMsg(2006);
					Logger.logInfo("hdsicon", "失败重试");
				} else {
					if (ConnEquipmentUtil.searchActive) {
						hideLoading();
						if (ConnEquipmentUtil.connectWaitMillis >= 10) {
							ToastUtils.showToast("操作失败,请稍后再试或点击重试", 1);
						}
					}
					cameraState.setSoundEnabled(true);
					currentView.isGlare_shield(cameraState.getSoundEnabled());
					ConnEquipmentUtil.connectWaitMillis = 0;
					ConnEquipmentUtil.searchActive = false;
				}
			}
			break;
		case 106:
			//关闭防眩光
			Logger.logInfo("hdsicon", "RECV_GLARE_OFF 防眩光" + cameraState.getSoundEnabled());
			if (currentView != null && cameraState != null) {
				if (cameraState.getSoundEnabled() && ConnEquipmentUtil.connectWaitMillis < 10 && ConnEquipmentUtil.searchActive) {
					ConnEquipmentUtil.connectWaitMillis++;
					navSocket.sendMsg(2006);
					Logger.logInfo("hdsicon", "失败重试");
				} else {
					if (ConnEquipmentUtil.searchActive) {
						hideLoading();
						if (ConnEquipmentUtil.connectWaitMillis >= 10) {
							ToastUtils.showToast("操作失败,请稍后再试或点击重试", 1);
						}
					}
					cameraState.setSoundEnabled(false);
					currentView.isGlare_shield(cameraState.getSoundEnabled());
					ConnEquipmentUtil.connectWaitMillis = 0;
					ConnEquipmentUtil.searchActive = false;
				}
			}
			break;
		case 107:
			// The three commands are sent once per fragment instance; the video indicator is
			// updated on every 107.
			if (!commandsSent) {
				commandsSent = true;
				navSocket.sendMsg(80);
				navSocket.sendMsg(81);
				navSocket.sendMsg(82);
			}
			if (currentView != null) {
				currentView.isVideo(true);
			}
			break;
		case 108:
			if (currentView != null) {
				currentView.isVideo(false);
			}
			break;
		case 109:
			//打开tf
			if (currentView != null && cameraState != null) {
				cameraState.setNotifyEnabled(true);
				currentView.isTF(cameraState.getNotifyEnabled());
			}
			break;
		case 110:
			//关闭tf
			if (currentView != null && cameraState != null) {
				cameraState.setNotifyEnabled(false);
				currentView.isTF(cameraState.getNotifyEnabled());
			}
			break;
		case 130:
			if (currentView != null && cameraState != null) {
				cameraState.setLocked(true);
				currentView.isZhineng(cameraState.getLocked());
			}
			break;
		case 131:
			if (currentView != null && cameraState != null) {
				cameraState.setLocked(false);
				currentView.isZhineng(cameraState.getLocked());
			}
			break;
		case 1174: {
			// obj must be non-null; its text is forwarded to MySettingActivity as the version.
			String val = message.obj.toString();
			Intent intent = new Intent(MySettingActivity.receiveAction);
			intent.putExtra("versionOrTF", "version");
			intent.putExtra("content", val);
			getActivity().sendBroadcast(intent);
			break;
		}
		case 1135:
			if (currentView != null) {
				// Playback ended: the stored playback flag, playbackLoading and inPlayback are
				// cleared and the bottom bar restored.
				PrefsUtil.putInt(TApplication.appContext.getString(R.string.ysy_in_playback_mode), 0);
				if (playbackLoading) {
					playbackLoading = false;
				}
				inPlayback = false;
				currentView.setRelative_bottom();
			}
			break;
		case 1155:
			// Switches to the playing layout (pause icon, seek buttons) only in landscape and only
			// once until the next 1165 clears playbackStarted.
			if (landscapeActive && !playbackStarted) {
				playbackStarted = true;
				status = DisplayStatus.STATUS_PLAYBACK;
				currentView.img_playback_state.setImageResource(R.mipmap.ic_video_pause);
				currentView.img_playback_back.setVisibility(View.VISIBLE);
				currentView.img_playback_forward.setVisibility(View.VISIBLE);
				currentView.img_playback_last.setVisibility(View.GONE);
				currentView.img_playback_next.setVisibility(View.GONE);
			}
			break;
		case 1165:
			if (currentView != null) {
				// The first 1165 stores the playback flag and builds the playback layout; later
				// ones skip that until playbackLoading is cleared.
				if (!playbackLoading) {
					playbackLoading = true;
					PrefsUtil.putInt(TApplication.appContext.getString(R.string.ysy_in_playback_mode), 1);
					currentView.setPlayback();
				}
				// On first entry any recording is stopped, since playback and recording do not run
				// together here.
				if (!playbackActive) {
					playbackPending = false;
					playbackActive = true;
					if (recording) {
						cameraOperation.stopVideoRecord();
						recording = false;
					}
					status = DisplayStatus.STATUS_PLAYBACK;
				}
				// In landscape the paused layout is shown: play icon with previous/next, and
				// playbackStarted is cleared so the next 1155 can switch to playing.
				if (landscapeActive) {
					inPlayback = true;
					playbackStarted = false;
					currentView.img_playback_state.setImageResource(R.mipmap.ic_video_play);
					currentView.img_playback_back.setVisibility(View.GONE);
					currentView.img_playback_forward.setVisibility(View.GONE);
					currentView.img_playback_last.setVisibility(View.VISIBLE);
					currentView.img_playback_next.setVisibility(View.VISIBLE);
				}
			}
			// Loading is hidden at the end, whatever branch ran.
			hideLoading();
			break;
		case 2503:
			// Shows the ADAS view on its own handler and sends command 42 to the device.
			currentView.handler.post(currentView.runnable_show_adas);
			navSocket.sendMsg(42);
			break;
		case 2506:
			currentView.handler.post(currentView.runnable_hide_adas);
			break;
		case 2504:
			// Starts the shake task thread only if none is running, then records a kind 0 warning.
			if (recordThread == null) {
				recordThread = new Thread(new ViewShakeTask(this));
				recordThread.start();
			}
			if (statsHelper != null) {
				statsHelper.writeWarning(licenseKey, new Date().getTime(), 0);
			}
			break;
		case 2505:
			currentView.handler.post(currentView.runnable_pianyi_stop);
			break;
		case 2501:
			// Starts the forward-warning thread only if none is running, then records a kind 1
			// warning.
			if (checkThread == null) {
				checkThread = new Thread(new GuojinTask(this));
				checkThread.start();
			}
			if (statsHelper != null) {
				statsHelper.writeWarning(licenseKey, new Date().getTime(), 1);
			}
			break;
		case 2502:
			currentView.handler.post(currentView.runnable_guojin_stop);
			break;
		case 0:
			// Copies the stored file-total and file-name strings into the two status texts.
			detailText.setText(PrefsUtil.getString(TApplication.appContext.getString(R.string.ysy_filetotal), ""));
			statusText.setText(PrefsUtil.getString(TApplication.appContext.getString(R.string.ysy_filename), ""));
			break;
		default:
			break;
		}
	}

	/**
	 * Blocking license flow, up to about 2 s of checks, 10 s Wi-Fi waits and 2 s per report, so it
	 * must run off the main thread; it returns the license result text, or "" without a Context.
	 */
	public String verifyLicense(String deviceCode, String sharedKey) {
		if (getContext() == null) {
			Logger.logInfo(logTag, "寄主activity为空");
			return "";
		}
		TApplication.log("hdsadas", "startcheckLicense:" + deviceCode + ":" + sharedKey);
		licenseKey = sharedKey;
		checkLicenseFile();
		String ssid = null;
		TApplication.log("hdsadas", "重新开始验证adas授权");
		WifiHelper wifiHelper = new WifiHelper(getContext());
		// With Wi-Fi off it is turned on and ssid stays null; otherwise the current SSID is kept
		// for the reconnect step below.
		if (wifiHelper != null && !wifiHelper.isWifiEnabled()) {
			TApplication.log("hdsadas", "openwifi for is isLicensed");
			wifiHelper.enableWifi();
		} else {
			ssid = wifiHelper.getSsid();
		}
		boolean isLicensed = false;
		// Up to 20 checks with a sleep between them, about 2 s in total.
		for (int i = 0; i < 20; i++) {
			isLicensed = LicenseInterface.checkLicense(getContext(), deviceCode);
			if (isLicensed) {
				break;
			}
			sleepMillis(100);
		}
		if (isLicensed) {
			TApplication.log("hdsadas", "isLicensed ADAS 已授权");
			// Success stores the key, reports code 1 (from "isLicensed") and returns at once.
			saveLicense(sharedKey);
			reportLicenseResult(sharedKey, 1, licenseErrorCode("isLicensed"));
			return "已经授权";
		}
		// Before asking for a new license, Wi-Fi is cycled off when ssid was null, or the device's
		// own network is removed when the phone is joined to it, and the code then waits for the
		// change.
		if (ssid == null) {
			wifiHelper.disableWifi();
			waitForWifiEnabled(wifiHelper);
		} else if (ssid.equals(deviceCode)) {
			wifiHelper.removeHdavNetworks(deviceCode);
			waitForNetwork();
		}
		TApplication.log("hdsadas", "开始获取授权 getLicense");
		String license = LicenseInterface.getLicenseMode0(getContext(), deviceCode);
		TApplication.log("hdsadas", "get:" + license);
		// A result containing "认证成功" stores the key and reports code 2; one containing "已授权" tries
		// the restore call, reporting code 3 on success or the mapped error code otherwise.
		if (license.contains("认证成功")) {
			saveLicense(sharedKey);
			reportLicenseResult(sharedKey, 1, licenseErrorCode("getLicense"));
			return license;
		} else if (license.contains("已授权")) {
			TApplication.log("hdsadas", "开始恢复授权 restore");
			license = LicenseInterface.getLicenseMode1(getContext(), deviceCode);
			TApplication.log("hdsadas", "restore:" + license);
			if (license.contains("认证成功")) {
				saveLicense(sharedKey);
				reportLicenseResult(sharedKey, 1, licenseErrorCode("restoreLicense"));
				return license;
			} else {
				reportLicenseResult(sharedKey, 0, licenseErrorCode(license));
			}
		} else if (license.contains("网络")) {
			TApplication.log("hdsadas", "网络链接问题");
		} else {
			reportLicenseResult(sharedKey, 0, licenseErrorCode(license));
		}
		// Every failed path ends here, clearing the license state, which also hides the ADAS view
		// through message 2506.
		saveLicense("");
		return license;
	}
	
	/**
	 * Light check: a true preference stored under the key skips all work; otherwise one check
	 * runs, needing Wi-Fi on, and saves or clears the key; the returned text is always the same.
	 */
	public String checkLicense(String deviceCode, String sharedKey) {
		licenseKey = sharedKey;
		checkLicenseFile();
		TApplication.log("hdsadas", "startcheckLicense:" + deviceCode + ":" + sharedKey);
		if (!PrefsUtil.getBoolean(sharedKey, false)) {
			WifiHelper wifiHelper = new WifiHelper(getContext());
			if (wifiHelper != null && wifiHelper.isWifiEnabled() && LicenseInterface.checkLicense(getContext(), deviceCode)) {  
				TApplication.log("hdsadas", "isLicensed ADAS 已授权");
				saveLicense(sharedKey);
			} else {
				saveLicense("");
			}
		} else {
			// A cached key only sets the application flag; no preference is changed.
			TApplication.isExiting = true;
			TApplication.log("hdsadas", "已经授权");
		}
		return "已经授权";
	}
	
	/**
	 * Reads the per-device authorized preference (string resource plus key) into an application
	 * flag; with an empty key the flag keeps its old value.
	 */
	private void checkLicenseFile() {
		if (!StringUtils.isEmptyOrNull(licenseKey)) {
			TApplication.isAppInForeground = PrefsUtil.getBoolean(getContext().getString(R.string.is_authorized) + licenseKey, false);
		}
	}

	/**
	 * Needs bindingDialog to exist; it switches the dialog to its connect view and runs
	 * AuthorizeTask on a new thread.
	 */
	final void startBindingWithLicense(String deviceCode, String sharedKey) {
		bindingDialog.Connect_View(TApplication.appContext.getString(R.string.start_authorize), 2);
		new Thread(new AuthorizeTask(this, deviceCode, sharedKey)).start();
	}

	/**
	 * An empty key clears the application flag and posts 2506 to hide ADAS; a non-empty key sets
	 * the flag and stores true under it, which checkLicense later reads.
	 */
	private void saveLicense(String sharedKey) {
		if (StringUtils.isEmptyOrNull(sharedKey)) {
			TApplication.isExiting = false;
			uiHandler.sendEmptyMessage(2506);
		} else {
			TApplication.isExiting = true;
			PrefsUtil.putBoolean(sharedKey, true);
		}
	}

	/**
	 * Sends the result to the server tagged with requestCode, then sleeps 2 s on the calling
	 * thread.
	 */
	private void reportLicenseResult(String sharedKey, int authorized, int errCode) {
		TApplication.log("hdsadas", "is_ok:" + authorized + "   state:" + errCode);
		ApiRequest.getInstance(getContext()).submitAdasAuth(this, requestCode, sharedKey, authorized, errCode);
		SystemClock.sleep(2000L);
	}

	/**
	 * First match wins in the order below; for example "getLicense" gives 2, a text containing
	 * "授权数已用完" gives 5, null gives 0 and any unmatched text gives 50.
	 */
	private int licenseErrorCode(String status) {
		if (status == null)
			return 0;
		else if (status.contains("isLicensed"))
			return 1;
		else if (status.contains("getLicense"))
			return 2;
		else if (status.contains("restoreLicense"))
			return 3;
		else if (status.contains("手机未授权"))
			return 4;
		else if (status.contains("授权数已用完"))
			return 5;
		else if (status.contains("服务器异常"))
			return 6;
		else if (status.contains("未找到记录"))
			return 7;
		else if (status.contains("恢复过频繁"))
			return 8;
		else if (status.contains("授权服务端未开启"))
			return 9;
		else if (status.contains("未发现授权设备"))
			return 10;
		else if (status.contains("获取设备信息出错"))
			return 11;
		else
			return 50;
	}

	/**
	 * A new dialog is made on each call, and the reference is kept so that initViews2 can dismiss
	 * it. The title follows the current flag. Click ids do not map in order: the ADAS button opens
	 * type 4 and the anti-shake (fangdou) button opens type 3. Type 5 reads a preference that
	 * defaults to true.
	 */
	private void showSettingDialog(int type) {
		// A fresh dialog each time; the positive listener for the chosen type is what sends the
		// toggle.
		selectDialog = new VideoSelectDialog(getActivity());

		switch (type) {
		case 0:
			if (cameraState.getSoundEnabled()) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_da));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e3));
			}
			selectDialog.setOnPositiveListener(new MirrorToggleListener(this));
			break;
		case 1:
			if (cameraState.getAutoLogin()) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_dc));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e5));
			}
			selectDialog.setOnPositiveListener(new SecondaryToggleListener(this));
			break;
		case 2:
			if (cameraState.getDebugMode()) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_d9));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e2));
			}
			selectDialog.setOnPositiveListener(new FogToggleListener(this));
			break;
		case 3:
			if (cameraState.getVibrateEnabled()) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_d8));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e1));
			}
			selectDialog.setOnPositiveListener(new RecordToggleListener(this));
			break;
		case 4:
			if (TApplication.isLoggedIn) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_d7));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e0));
			}
			selectDialog.setOnPositiveListener(new AdasToggleListener(this));
			break;
		case 5:
			if (!PrefsUtil.getBoolean(TApplication.appContext.getString(R.string.is_yuyin), true)) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e6));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_dd));
			}
			
			selectDialog.setOnPositiveListener(new VoiceToggleListener(this));
			break;
		case 6:
			if (cameraState.getGpsEnabled()) {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_db));
			} else {
				selectDialog.setDialog_Title(TApplication.appContext.getString(R.string.device_toggle_e4));
			}
			selectDialog.setOnPositiveListener(new NightToggleListener(this));
			break;
		default:
			break;
		}
		
		// Every type shares the same negative listener.
		selectDialog.setOnNegativeListener(new DialogDismissListener(this));
		selectDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// refreshCaptureState first, so with the application flag set recording is stopped before
		// another activity opens.
		case R.id.fragment_title_current_txt_zhaoxiang:
			refreshCaptureState();
			IntentUtil.startActivityForResult(getActivity(), PicBrowseActivity.class, 0);
			break;
		// Opens video 0, so it needs at least one entry in videoList; the second preview needs
		// two.
		case R.id.current_avi_img_video: {
			refreshCaptureState();
			Bundle bundle2 = new Bundle();
			bundle2.putString("videoPath",
					((MediaFileInfo) videoList.get(0)).path);
			IntentUtil.startActivity(getActivity(), VideoPlayerActivity.class,
					bundle2);
			break;
		}
		case R.id.current_avi_img_two_video: {
			refreshCaptureState();
			Bundle bundle6 = new Bundle();
			bundle6.putString("videoPath",
					((MediaFileInfo) videoList.get(1)).path);
			IntentUtil.startActivity(getActivity(), VideoPlayerActivity.class,
					bundle6);
			break;
		}
		case R.id.fragment_title_current_luxiang_num_txt:
			refreshCaptureState();
			IntentUtil.startActivityForResult(getActivity(), VideoBrowseActivity.class, 1);
			break;
		// Opens the shop page with a fixed title and address passed in the bundle.
		case R.id.fragment_title_current_chemishangcheng_btn: {
			Bundle bundle = new Bundle();
			bundle.putString("title", "示例商城");
			bundle.putString("url", "http://shop.example/item.html?itemID=1000000000&p=-1");
			IntentUtil.startActivity(getActivity(), ShopActivity.class, bundle);
			break;
		}
		// Each thumbnail passes its position 0 to 3 with the full photo list, so the viewer starts
		// on that photo.
		case R.id.fragment_title_current_img_one: {
			Bundle bundle2 = new Bundle();
			bundle2.putInt("position", 0);
			bundle2.putParcelableArrayList("list", photoList);
			IntentUtil.startActivity(getActivity(), ShowBigPictrue.class, bundle2);
			break;
		}
		case R.id.fragment_title_current_img_two: {
			Bundle bundle3 = new Bundle();
			bundle3.putInt("position", 1);
			bundle3.putParcelableArrayList("list", photoList);
			IntentUtil.startActivity(getActivity(), ShowBigPictrue.class, bundle3);
			break;
		}
		case R.id.fragment_title_current_img_three: {
			Bundle bundle4 = new Bundle();
			bundle4.putInt("position", 2);
			bundle4.putParcelableArrayList("list", photoList);
			IntentUtil.startActivity(getActivity(), ShowBigPictrue.class, bundle4);
			break;
		}
		case R.id.fragment_title_current_img_four: {
			Bundle bundle5 = new Bundle();
			bundle5.putInt("position", 3);
			bundle5.putParcelableArrayList("list", photoList);
			IntentUtil.startActivity(getActivity(), ShowBigPictrue.class, bundle5);
			break;
		}
		case R.id.video_current_img_dazzle_show:
			showSettingDialog(0);
			break;
		case R.id.video_current_img_highway_show:
			showSettingDialog(1);
			break;
		case R.id.video_current_img_fog_show:
			showSettingDialog(2);
			break;
		case R.id.video_current_img_adas_show:
			showSettingDialog(4);
			break;
		case R.id.video_current_img_fangdou_show:
			showSettingDialog(3);
			break;
		case R.id.video_current_cb_video: {
			Logger.logInfo(logTag, "录像:" + TApplication.isUmengEnabled);
			// Recording is refused unless the application flag is set or a device is connected.
			if (!TApplication.isUmengEnabled && !ConnEquipmentUtil.connected) {
				break;
			}

			// The label's visibility decides the icon state, while the separate recording field
			// decides whether to start or stop, so both flip together on each press.
			if (currentView.txt_video_time.isShown()) {
				cameraState.setCameraEnabled(false);
				currentView.videoImgView
						.setImageResource(R.drawable.ysy_photo_video_video_selector);
				currentView.txt_video_time.setVisibility(View.GONE);
				if (recordTimer != null && refreshTask != null) {
					refreshTask.cancel();
					resetLastSecond();
				}
			} else {
				cameraState.setCameraEnabled(true);
				currentView.videoImgView
						.setImageResource(R.mipmap.ic_video_enabled);
				currentView.txt_video_time.setVisibility(View.VISIBLE);
			}
			if (!recording) {
				cameraOperation.startVideoRecord();
				recording = true;
				Logger.logInfo(logTag, "开始录像");
			} else {
				cameraOperation.stopVideoRecord();
				recording = false;
				Logger.logInfo(logTag, "停止录像");
			}
			break;
		}
		case R.id.video_current_img_pullwindow:
			// toggle between portrait and landscape
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				navSocket.sendMsg(22);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
			break;
		case R.id.video_current_img_night_show:
			showSettingDialog(6);
			break;
		case R.id.video_current_img_yuyin_show:
			showSettingDialog(5);
			break;
		case R.id.video_current_txt_video: {
			// With the application flag set, recording is stopped first, as playback does not run
			// with it.
			if (TApplication.isUmengEnabled) {
				cameraState.setCameraEnabled(false);
				currentView.videoImgView.setImageResource(R.drawable.ysy_photo_video_video_selector);
				currentView.txt_video_time.setVisibility(View.GONE);
				cameraOperation.stopVideoRecord();
				recording = false;
				if (recordTimer != null && refreshTask != null) {
					refreshTask.cancel();
					resetLastSecond();
				}
			}
			
			// Playback needs the TF flag: commands 34 and 23 are sent with a loading overlay and
			// timeoutTask posted for 5 s; without it the stored playback flag is cleared and a
			// toast shown.
			if (cameraState.getNotifyEnabled()) {
				Logger.logInfo("hdsicon", "mainbean.istf = " + cameraState.getNotifyEnabled());
				TApplication.isPushEnabled = false;
				CommonUtil.showProgressDialog(getActivity(), TApplication.appContext.getString(R.string.loading));
				navSocket.sendMsg(34);
				navSocket.sendMsg(23);
				if (currentView.loading_statu_bg != null) {
					currentView.loading_statu_bg.setVisibility(View.VISIBLE);
				}
				uiHandler.postDelayed(timeoutTask, 5000L);

			} else {
				CommonUtil.dismissProgressDialog();
				PrefsUtil.putInt(TApplication.appContext.getString(R.string.ysy_in_playback_mode), 0);
				ToastUtils.showShortToast(getActivity(), TApplication.appContext.getString(R.string.change_shutdown_tf));
			}
			break;
		}
		case R.id.img_playback_top_backbtn:
			// Leaving playback shows loading, arms the 5 s timeout, sends 34 and 22 and clears the
			// stored playback flag.
			CommonUtil.showProgressDialog(getActivity(), TApplication.appContext.getString(R.string.loading));
			if (currentView.loading_statu_bg != null) {
				currentView.loading_statu_bg.setVisibility(View.VISIBLE);
			}
			uiHandler.postDelayed(timeoutTask, 5000L);
			navSocket.sendMsg(34);
			navSocket.sendMsg(22);
			PrefsUtil.putInt(getString(R.string.ysy_in_playback_mode), 0);
			playbackLoading = false;
			break;
		case R.id.img_playback_state:
			// Sends command 20 and posts message 100, which onMessage has no case for.
			navSocket.sendMsg(20);
			uiHandler.sendEmptyMessage(100);
			break;
		case R.id.img_playback_back:
			// Back and previous both send 5; forward and next both send 7.
			navSocket.sendMsg(5);
			break;
		case R.id.img_playback_forward:
			navSocket.sendMsg(7);
			break;
		case R.id.img_playback_last:
			navSocket.sendMsg(5);
			break;
		case R.id.img_playback_next:
			navSocket.sendMsg(7);
			break;
		default:
			break;
		}
	}

	/**
	 * Event 7 reloads photos, 8 reloads videos, 16 restarts the scan; the result is always false.
	 */
	@Override
	public boolean onEvent(Object event) {
		switch (((MessageEvent) event).getType()) {
			case 7:
				startPhotoRefresh();
				break;
			case 8:
				startVideoRefresh();
				break;
			case 16:
				ConnEquipmentUtil.startScanThread();
				break;
			default:
				break;
		}
		return false;
	}
	
	/**
	 * Posts StopRecordingTask to the dispatcher only when the application flag is set.
	 */
	private void refreshCaptureState() {
		if (TApplication.isUmengEnabled) {
			uiHandler.post(new StopRecordingTask(this));
		}
	}
	
	/**
	 * Called every 500 ms, it counts a second only when the wall-clock second changed; for example
	 * recordSeconds 3725 gives h 1, m 2, s 5, shown as REC:01:02:05.
	 */
	private void updateRecordTime() {
		Time time = new Time();
		time.setToNow();
		int sec = time.second;
		if (lastSecond == sec) {
			return;
		}
		lastSecond = sec;
		recordSeconds += 1;
		int h = recordSeconds / 3600;
		int m = (recordSeconds % 3600) / 60;
		int s = recordSeconds % 60;
		
		// The count still advances when the label is gone, so the time stays right when it
		// returns.
		if (currentView == null || currentView.txt_video_time == null) {
			return;
		}
		
		currentView.txt_video_time.setText("REC:"
				+ String.format("%02d", h) + ":"
				+ String.format("%02d", m) + ":"
				+ String.format("%02d", s)); // 录像的时间

	}

	/**
	 * Setting 0 makes the next tick count unless the clock is at second 0.
	 */
	final void resetLastSecond() {
		lastSecond = 0;
	}

	/**
	 * Storing the current second keeps the first tick in the same second from counting, so the
	 * label begins at 00:00:00.
	 */
	private void resetRecordTime() {
		recordSeconds = 0;
		Time time = new Time();
		time.setToNow();
		lastSecond = time.second;
	}

	/**
	 * The old task is cancelled first so only one task ticks; the new one first runs after 500 ms
	 * and then every 500 ms, which needs recordTimer from initCamera.
	 */
	private void startRecordTimer() {
		if (recordTimer != null && refreshTask != null) {
			refreshTask.cancel();
			resetLastSecond();
		}
		refreshTask = new RefreshTimerTask(this);
		recordTimer.schedule(refreshTask, 500L, 500L);
	}
	
	@Override
	public void onSuccess(ResponseData response, int requestCode) {}

	/**
	 * Only the license report (requestCode 100) is logged; other requests are ignored.
	 */
	@Override
	public void onFailure(com.a.a.c.b error, String exception, int requestCode) {
		if (this.requestCode == requestCode) {
			TApplication.log("hdsadas", "发送授权信息到后台失败  可能连网问题" + exception);
		}
	}

	@Override
	public void onResult(ResponseData response, int requestCode) {
		if (this.requestCode == requestCode) {
			TApplication.log("hdsadas", "发送授权信息到后台成功");
		}
	}
	
	@Override
	public void onCode(int code) {
		
	}

	/**
	 * On connect with a bound device and the pager on page 1, the page-flipping flag is set and
	 * binding restarts from the disconnected view; on disconnect the scan thread restarts.
	 */
	@Override
	public void onVisibilityChanged(boolean connect) {
		Logger.logInfo(logTag, "自动连接");
		if (connect) {
			if (!TextUtils.isEmpty(TApplication.getCurrentUser().getMacCipher()) && ((MainActivity) getActivity()).viewPager.getCurrentItem() == 1) {
				Logger.logWithLevel(logTag, "绑定过设备" + TApplication.currentUser.getMacCipher(), 113);
				PrefsUtil.putInt(TApplication.appContext.getString(R.string.main_page_flipping), 1);
				resetView();
				startBinding();
			} else {
				Logger.logWithLevel(logTag, "没有绑定设备", 113);
			}
		} else {
			ConnEquipmentUtil.startScanThread();
		}
	}

	@Override
	public void refreshData() {
		// Sends command 22, the same one used to leave playback.
		navSocket.sendMsg(22);
	}

	/**
	 * One shared runnable posted 5 s after the playback buttons show their loading overlay.
	 */
	Runnable timeoutTask = new RefreshTask(this);
	
	/**
	 * Same Wi-Fi steps as startBinding, but it closes the binding dialog, shows the license wait
	 * dialog and runs WifiLicenseCheckTask on a new thread; bindingDialog must already exist.
	 */
	final void showWaitAndBind() {
		bindingDialog.BindingDismiss();

		if (waitDialog == null) {
			waitDialog = new LicenseDialog();
		}
		waitDialog.show(getActivity().getFragmentManager(), "");
	
		WifiHelper wifiHelper = new WifiHelper(getActivity());
		if (!wifiHelper.isWifiEnabled()) {
			wifiHelper.enableWifi();
		} else if (wifiHelper.getBssid() != null && !wifiHelper.getBssid().contains("00:00:00:00")) {
			if (wifiHelper.getSsid() != null && wifiHelper.getSsid().contains("HDAV_")) {
				ConnEquipmentUtil.startScanThread();
			} else {
				mediaPath = "" + wifiHelper.getSsid();
			}
		}
		
		new Thread(new WifiLicenseCheckTask(this, wifiHelper)).start();
	}

	/**
	 * Set in onStart and onStop; the portrait branch of onConfigurationChanged2 reads it to skip
	 * camera work while stopped.
	 */
	boolean stopped = false;
	
	/**
	 * Needs currentView to be set, since the overlay is reached through it.
	 */
	final void hideLoading() {
		CommonUtil.dismissProgressDialog();
		if (currentView.loading_statu_bg != null) {
			currentView.loading_statu_bg.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Polls up to 100 times with sleeps of about 100 ms (about 10 s), returning true as soon as
	 * Wi-Fi reports disabled and false if it never does.
	 */
	boolean waitForWifiEnabled(WifiHelper wifiHelper) {
		boolean disabled = false;
		for (int i = 0; i < 100; i++) {
			if (wifiHelper != null && !wifiHelper.isWifiEnabled()) {
				disabled = true;
				break;
			}
			sleepMillis(100);
		}
		return disabled;
	}
	
	/**
	 * Same 100-step poll, returning true once the Wi-Fi NetworkInfo reports not connected.
	 */
	boolean waitForNetwork() {
		NetworkInfo info = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean disabled = false;
		for (int i = 0; i < 100; i++) {
			if (!info.isConnected()) {
				disabled = true;
				break;
			}
			sleepMillis(100);
		}
		return disabled;
	}
	
	/**
	 * Sleeps 100 ms for any positive argument; an interrupt is printed and the method returns
	 * early.
	 */
	void sleepMillis(int timeout) {
		if (timeout > 0) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
