/*
 * Runs the app's main screen: a tab pager with swiping turned off, a top bar showing the user's
 * avatar, and a bottom bar, all tied to background work. Setup starts and binds the location
 * service, checks for an app update and for the status of stored orders, and registers on the
 * event bus and in the application's pending task list; the destroy hooks undo these. Network
 * replies come back through onResponse and onResult, keyed by the request code passed when each
 * call was made, and bus messages through onEvent, keyed by type. On resume it compares the saved
 * bound-device value with the current user's and collects device details when they differ. In
 * portrait, back must be pressed twice within two seconds to exit.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseFragment;
import com.zalremex.base.BaseFragmentActivity;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.UserInfo;
import com.zalremex.model.VersionInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.service.ALocationService;
import com.zalremex.service.PollingService;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.ui.dialog.GpsSettingDialogFragment;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.ui.view.chemi.TopView;
import com.zalremex.util.AlarmUtil;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ImageBlur;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.MessageDispatcher;
import com.zalremex.util.PrefsManager;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ToastUtils;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.EventHandler;
import com.zalremex.util.event.EventListener;
import com.zalremex.util.event.MessageEvent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.viewPagerIndicator.view.viewpager.SViewPager;
import com.zennora.icamera.NavigationSocket;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity
        implements StringResultListener, EventListener, EventHandler {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Speed from the latest location fix in km/h. It is static, so it is shared by every instance
     * and outlives this activity, and it stays 0 until the first non-null fix.
     */
    public static double currentSpeed = 0;
    /**
     * Filled in initViews from the main_titles string array.
     */
    String[] tabTitles;// 标题数组
    @Bind(R.id.titleV_top)
    public TopView titleV_top;// 头部

    /**
     * Looked up with findViewById in initViews rather than bound, so it is null until initViews
     * runs.
     */
    public SViewPager viewPager;// viewpager
    public MainPagerAdapter pagerAdapter;// viewpager的适配器
    @Bind(R.id.main_bottom_view)
    LinearLayout main_bottom_view;// 底部视图

    private com.viewPagerIndicator.view.indicator.l indicatorHelper;// 底部indicator
    /**
     * Created in initViews. onResume, onResponse and checkGpsSettings use it, so they depend on
     * initViews having run first.
     */
    PrefsManager sharedPrefs;
    /**
     * Starts at 0, so the first back press in portrait always shows the exit hint.
     */
    private long lastBackPressTime = 0;// 上次点击回退键的时间
    public ALocationService locationService;// 定位服务
    public NavigationSocket navigationSocket;

    /**
     * onActivityResult forwards results to it only while it is non-null.
     */
    BaseFragment currentFragment = null;

    /**
     * Holds a single handler: setConfigurationHandler replaces any earlier one, and
     * onConfigurationChanged and onKeyDown call it only when it is non-null.
     */
    ConfigListener configurationHandler;// 屏幕旋转监听

    /**
     * Together with the null check on locationService, this flag guards both bindService in
     * onAfterCreate and unbindService in onPostDestroy.
     */
    boolean isServiceBound = false;// 定位服务是否被当前页面绑定

    /**
     * The same connection object goes to bindService and to unbindService, because the platform
     * matches an unbind to its bind by this object.
     */
    private ServiceConnection serviceConnection = new MainServiceConnection(this);// 绑定服务的监听器

    private String deviceInfo = "";// 设备信息

    @Override
    public void onCode(int code) {
    }

    /**
     * 收到动作的逻辑处理
     */
    @Override
    protected void onActionReceived(Context context, Intent intent) {
        super.onActionReceived(context, intent);
        // Only this exit action is handled here; any other action gets just the base class
        // handling above.
        if (intent.getAction().equals("com.zalremex.ui.activity.Exit.LoginActivity")) {
            // 结束程序(注销)
            finish();
        }
    }

    /**
     * 网络请求错误回调
     */
    @Override
    public void onFailure(com.a.a.c.b error, String message, int requestCode) {
        // Failures for any request code other than 400 are ignored.
        switch (requestCode) {
            case 400:
                Logger.logInfo("123456", "onfailure = " + error.toString() + "===" + message);
                break;
        }
    }

    /**
     * 收到定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Multiplying by 3.6 turns metres per second into km/h, so 10 m/s is stored as 36.
            currentSpeed = amapLocation.getSpeed() * 3.6;
        }
    }

    /**
     * 网络请求成功回调
     */
    @Override
    public void onSuccess(ResponseData data, int requestCode) {
    }

    /**
     * 设置屏幕旋转监听事件
     */
    public void setConfigurationHandler(ConfigListener handler) {
        this.configurationHandler = handler;
    }

    /**
     * 封装数据解析过程
     */
    @Override
    public void onResponse(String response, int requestCode) {
        // The progress dialog is dismissed before any check, so it closes even when the reply is
        // empty or cannot be parsed.
        CommonUtil.dismissProgressDialog();
        // A null or empty response only shows a toast; neither request code is processed.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(getApplicationContext(), "服务器没有返回响应数据", Toast.LENGTH_SHORT).show();
        } else {
            switch (requestCode) {
                case 1000:// 更新设备信息结果
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            // The 1000 reply carries a string "code". On "200" with a logged-in
                            // user, the current MAC value is saved as bind_device, which is the
                            // value onResume compares against.
                            JSONObject resultJO = new JSONObject(response);
                            String code = resultJO.getString("code");
                            if ("200".equals(code)) {
                                Log.d(TAG, "设备信息更新成功");
                                UserInfo userInfo = TApplication.getCurrentUser();
                                if (userInfo != null && userInfo.isLoggedIn()) {
                                    String macCipher = userInfo.getMacCipher();
                                    sharedPrefs.putString("bind_device", macCipher);
                                }
                                return;
                            } else {
                                // getString throws when "result" is absent; that lands in the
                                // catch below, which logs the generic failure instead.
                                String result = resultJO.getString("result");
                                Log.d(TAG, "设备信息提交失败 msg == " + result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, "设备信息提交失败");
                        }
                    }
                    break;
                case 2000:// 检测车牌和车主id(检测车牌是否和用户名绑定)结果
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jObject = new JSONObject(response);
                            // This reply is read with opt calls on "success" and a capitalised
                            // "Code", so missing keys give "" and 0 and skip the update instead of
                            // throwing.
                            String success = jObject.optString("success");
                            int code = jObject.optInt("Code");
                            if (code == 200) {// 绑定成功
                                if (!TextUtils.isEmpty(success)) {
                                    if ("true".equals(success)) {
                                        // The user is changed only when Code is 200 and success is
                                        // exactly "true"; a missing carNum or userId throws here
                                        // and leaves the user unchanged.
                                        String carNum = jObject.getString("carNum");
                                        String userId = jObject.getString("userId");
                                        UserInfo currentUser = TApplication.getCurrentUser();
                                        if (currentUser != null) {
                                            currentUser.setUid(userId);
                                            currentUser.setLicenseNoCipher(carNum);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("CarLifeFragment", "CarLifeFragment 检测车牌绑定 json结果异常");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * EventBus 事件监听回调
     */
    @Override
    public boolean onEvent(Object event) {
        // The cast assumes the bus hands this listener only MessageEvent objects; any other type
        // throws ClassCastException.
        MessageEvent messageEvent = (MessageEvent) event;
        switch (messageEvent.getType()) {
            case 17:// 退出登录
                logout();
                break;
            case 6:// 更新头部用户信息
                loadUserImage();
                break;
            case 9:
                pagerAdapter.refreshFragments();// 重新加载页面
                break;
        }

        return false;
    }

    /**
     * 设置底部的视图是否可见
     */
    public void setBottomVisibility(int visibility) {
        // Takes a View visibility constant such as View.GONE and acts on the bound bottom bar, so
        // it must not run before binding.
        main_bottom_view.setVisibility(visibility);
    }

    /**
     * 网络请求结果回调
     */
    @Override
    public void onResult(ResponseData resultData, int requestCode) {
        switch (requestCode) {
            case 100:// 检查升级
                if (resultData.isSuccess()) {
                    VersionInfo versionInfo = (VersionInfo) resultData.getData();
                    // The update flag is stored only when versionInfo is non-null; a failed reply
                    // or a null payload leaves the earlier stored value as it was.
                    if (versionInfo != null && versionInfo.isUpdateAvailable()) {
                        PrefsUtil.putBoolean(getString(R.string.update), versionInfo.isUpdateAvailable());
                        final UpdateDialog dialog = new UpdateDialog(this);
                        dialog.setUpdateMessage(versionInfo.getUpdateMsg());
                        dialog.setLeftBtn(new MainUpdateCancelListener(this, dialog));// 取消
                        dialog.setRightBtn(new MainUpdateConfirmListener(this, versionInfo, dialog));// 更新
                        dialog.show();
                    } else if (versionInfo != null && !versionInfo.isUpdateAvailable()) {
                        PrefsUtil.putBoolean(getString(R.string.update), false);
                    }
                }
                break;
            case 200:// 订单
                // This reply also closes the progress dialog, whether the query succeeded or not.
                CommonUtil.dismissProgressDialog();
                if (resultData.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultData.getBody());
                        // optJSONArray returns null when "order_ids" is missing or is not an
                        // array, and then no sync task is started.
                        JSONArray array = jsonObject.optJSONArray("order_ids");
                        if (array != null) {
                            // The array goes to OrderSyncTask through ThreadPoolRunner instead of
                            // being processed inline in this callback.
                            ThreadPoolRunner.execute(new OrderSyncTask(this, array));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShortToast(resultData.getMessage());
                }
                break;
        }
    }

    /**
     * 退出登录时逻辑处理
     * 清除用户信息 打开登录页面
     */
    private void logout() {
        // Clears the stored user, avatar and city code, sets the version code to -1 and sets the
        // exit flag that onResume resets to false. This activity is not finished here.
        PrefsUtil.putString(TApplication.context.getString(R.string.user), "");
        PrefsUtil.putString(TApplication.context.getString(R.string.avatar), "");
        PrefsUtil.putString(TApplication.context.getString(R.string.currentCityCode), "");
        PrefsUtil.putInt(TApplication.context.getString(R.string.banbenCode), -1);
        PrefsUtil.putBoolean("exit", true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("out", true);
        IntentUtil.startActivity(this, LoginActivity.class, bundle);// 返回登录页面
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onInitComplete() {// ALocationService
        // 创建并启动实时定位服务
        Intent locationServiceIntent = new Intent(getApplicationContext(), ALocationService.class);
        // The start intent carries NEW_LOCATION_SERVICE_FLAG = 1; the bind intent in onAfterCreate
        // carries no extras.
        locationServiceIntent.putExtra("NEW_LOCATION_SERVICE_FLAG", 1);// 设置标识
        startService(locationServiceIntent);
    }

    @Override
    public void onAfterCreate() {// 绑定ALocationService服务
        // BIND_AUTO_CREATE creates the service if it is not running. The guard stops a second bind
        // once either the bound flag or the service reference is set.
        if (!isServiceBound && locationService == null) {
            Intent locationServiceBindIntent = new Intent(getApplicationContext(), ALocationService.class);
            bindService(locationServiceBindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected int getLayoutId() {
        // The analytics app key is set as a side effect of supplying the layout id, so it runs
        // each time the base class asks for the layout.
        AnalyticsConfig.setAppkey(this, "UMENG_APPKEY_PLACEHOLDER");// 友盟接入
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {// 初始化控件
        sharedPrefs = PrefsManager.getInstance(getApplicationContext());
        tabTitles = getResources().getStringArray(R.array.main_titles);
        // Relies on the @Bind fields already being filled when initViews runs; otherwise
        // titleV_top is null here.
        titleV_top.getUserImageView().setVisibility(View.VISIBLE);
        titleV_top.getIconBackButton().setVisibility(View.GONE);
        titleV_top.getRightTxtButton().setVisibility(View.GONE);
        viewPager = (SViewPager) findViewById(R.id.main_viewpager);
        // With scrolling off, pages change through the indicator or through code, not by swiping.
        viewPager.setCanScroll(false);
        // A limit of 3 keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);// 设置预加载的页面数
        com.viewPagerIndicator.view.indicator.g indicator =
                (com.viewPagerIndicator.view.indicator.g) findViewById(R.id.main_indicator);
        indicatorHelper = new com.viewPagerIndicator.view.indicator.l(indicator, viewPager);// viewpager和indicator关联
        pagerAdapter = new MainPagerAdapter(MainActivity.this, getApplicationContext(), getSupportFragmentManager());
        indicatorHelper.a(pagerAdapter);// 适配器与indicator关联
        indicatorHelper.a(new MainPageChangeListener(this));// viewpager滚动监听事件

        titleV_top.getUserImageView().setOnClickListener(new MainMineClickListener(this));// 头部头像点击监听事件
    }

    @Override
    protected void initData() {// 初始化数据
        // The cast requires TApplication to be the application class declared for the app.
        navigationSocket = ((TApplication) getApplication()).getNavigationSocket();
        navigationSocket.setHandler(MessageDispatcher.getInstance());
        indicatorHelper.a(1, false);
        // checkUpdate's reply arrives in onResult with code 100, and requestOrderStatus's reply
        // with code 200.
        checkUpdate();// 检查应用是否更新
        requestOrderStatus();// 查询已记录订单的状态
        loadUserImage();// 加载头像
        // Added here and removed in onDestroy, as is the event-bus registration below.
        TApplication.pendingTasks.add(this);
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPreDestroy() {
        // Stops the service started in onInitComplete. While it is still bound, it keeps running
        // until unbindService in onPostDestroy.
        stopService(new Intent(getApplicationContext(), ALocationService.class));
    }

    @Override
    public void onPostDestroy() {
        if (isServiceBound && locationService != null) {// 解除定位服务绑定
            unbindService(serviceConnection);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current fragment receives the result before the base class does.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {// 屏幕旋转添加监听事件
        super.onConfigurationChanged(newConfig);
        if (configurationHandler != null) {
            configurationHandler.onConfigurationChanged2(newConfig);
        }
    }

    /**
     * 加载头像
     */
    private void loadUserImage() {
        // Requires a current user, because getCurrentUser() is dereferenced without a null check.
        ImageBlur.loadImage(titleV_top.getUserImageView(), null,
                TApplication.getCurrentUser().getHeadUrlCipher());
    }

    /**
     * 检查应用是否更新
     */
    private void checkUpdate() {
        // On success the reply shows an update dialog when a newer version is available.
        ApiRequest.getInstance(getApplicationContext()).getVersion(this, 100);
    }

    /**
     * 查询订单状态: sends the order ids recorded for the user, comma-joined, as InstallActivity
     * sends a new one; the reply (code 200) saves them and starts polling. No ids, no request.
     */
    private void requestOrderStatus() {
        UserInfo userInfo = TApplication.getCurrentUser();
        // Also requires a current user. The stored ids for this uid are comma-joined, so [a, b, c]
        // is sent as "a,b,c".
        List ids = LocalDataDao.loadScOrderIds(userInfo.getUid());
        if (!ids.isEmpty()) {
            // The current time in milliseconds is sent along with the ids.
            ApiRequest.getInstance(getApplicationContext()).queryDeviceOrderUpdate(this, userInfo.getUid(),
                    TextUtils.join(",", ids), System.currentTimeMillis(), 200);
        }
    }

    @Override
    protected void onDestroy() {
        TApplication.pendingTasks.remove(this);
        // Resets new_device_status to 0 and cancels the PollingService alarm before
        // super.onDestroy().
        PrefsUtil.putInt(getString(R.string.new_device_status), 0);
        AlarmUtil.cancelService(this, PollingService.class, "com.zalremex.service.PollingService"); // 关闭轮询服务
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press with repeat count 0 is consumed (returns true), whatever the
        // orientation; other keys and repeated back events go to the base class.
        boolean result = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // In landscape, back first switches to portrait and asks the handler to refresh,
            // instead of leaving.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 当前是横屏 强制转换竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (configurationHandler != null) {
                    configurationHandler.refreshData();
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 当前是竖屏
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    ToastUtils.showLongToast(this, getString(R.string.exit_hint));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // Lets the analytics agent save its data before the activity finishes.
                    MobclickAgent.onKillProcess(this);
                    finish();
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onLowMemory() {// 内存不足
        super.onLowMemory();
        // System.gc() is only a request to the runtime; it does not force a collection.
        System.gc();
    }

    @Override
    protected void onResume() {// app从后台切换到前台获取焦点时
        super.onResume();
        // The GPS check runs on every resume, so the settings dialog can appear each time the app
        // returns while location is unavailable.
        checkGpsSettings();
        // Clears the exit flag that logout sets to true.
        PrefsUtil.putBoolean("exit", false);
        //获取新的MAC地址
        String macCipher = TApplication.getCurrentUser().getMacCipher();
        //获取原来的MAC地址
        String oldMac = sharedPrefs.getString("bind_device");
        // An empty saved value, or one that differs from the current user's MAC cipher, leads to
        // collectDeviceInfo. The saved value is written only by the 1000 reply in onResponse.
        if (!TextUtils.isEmpty(oldMac) && oldMac.equals(macCipher)) {
            // 当前设备信息与服务器信息一致
            Log.d(TAG, "当前设备信息与服务器信息一致");
        } else {
            //未绑定设备 或 当前绑定的设备与服务器端不一致
            Log.d(TAG, "未绑定设备或当前绑定设备与服务器端不一致");
            collectDeviceInfo();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 判断手机GPS功能是否开启：
     */
    public void checkGpsSettings() {
        long currentTimeMillis = System.currentTimeMillis();// 当前时间
        // Falls back to 100 when no checkGpsTime was saved. The dialog appears only when the
        // stored time is before now, the service is bound, and the service reports no location
        // available.
        if (currentTimeMillis - sharedPrefs.getLong("checkGpsTime", 100) > 0) {
            if (isServiceBound) {
                // Uses locationService whenever isServiceBound is true, so the two must be set
                // together.
                if (!locationService.isLocationAvailable()) {
                    new GpsSettingDialogFragment().show(getFragmentManager(), "Nav2LocationSettingDialog");
                }
            }
        }
    }

    /**
     * 收集设备信息
     */
    public void collectDeviceInfo() {
        TelephonyManager tm = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);
        // These TelephonyManager reads need phone-state permission; null or empty results are
        // replaced with empty strings.
        String imei = tm.getDeviceId();
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }

        String imsi = tm.getSubscriberId();
        if (TextUtils.isEmpty(imsi)) {
            imsi = "";
        }
        String tel = tm.getLine1Number();
        Logger.logDebug(TAG, "tel == " + tel);
        if (TextUtils.isEmpty(tel)) {
            // Keeps only the last 11 characters, so a 14-character value loses its first 3.
            tel = "";
        } else if (tel.length() > 11) {
            // 只保留后11位号码
            tel = tel.substring(tel.length() - 11);
        }
        Logger.logDebug(TAG, "subTel == " + tel);
        String model = Build.MODEL;

        String manu = Build.MANUFACTURER;
        String deviceInfo = "Android " + Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(TApplication.getCurrentUser().getMacCipher())) {
        }
    }
}
