/*
 * Hosts the AMap turn-by-turn navigation view. It starts GPS navigation in onCreate and holds a
 * full wake lock until onDestroy. Seven navigation settings live in fields; on every resume they
 * are read from the current intent's extras and pushed into the view as one AMapNaviViewOptions
 * object. Tapping the view's settings control packs the same fields under the same keys and opens
 * NaviSettingActivity, which sends them back in a new intent that onNewIntent stores for the next
 * onResume. The navigation listener is attached on resume and detached on pause.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.zalremex.R;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.SpeechManager;

public class NaviCustomActivity extends Activity implements
        AMapNaviViewListener {

    private AMapNaviView naviView;
    private AMapNaviListener naviListener;
    private boolean nightMode = false;
    private boolean deviationRecalculation = true;
    private boolean jamRecalculation = true;
    private boolean trafficBroadcast = true;
    private boolean cameraBroadcast = true;
    private boolean screenOn = true;
    private int theme;//主题

    /**
     * Builds a fresh options object from all the settings fields each time, so a changed field
     * only reaches the view after this runs again. The null check skips the call while
     * initNaviView has not yet found the view.
     */
    final void applyViewOptions() {
        if (naviView != null) {
            AMapNaviViewOptions options = new AMapNaviViewOptions();
            options.setSettingMenuEnabled(true);
            options.setNaviNight(nightMode);
            options.setReCalculateRouteForYaw(deviationRecalculation);
            options.setReCalculateRouteForTrafficJam(jamRecalculation);
            options.setTrafficInfoUpdateEnabled(trafficBroadcast);
            options.setCameraInfoUpdateEnabled(cameraBroadcast);
            options.setScreenAlwaysBright(screenOn);
            options.setNaviViewTopic(theme);
            naviView.setViewOptions(options);
        }
    }

    private void initNaviView(Bundle savedInstanceState) {
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The saved state passed in here is what onSaveInstanceState filled through naviView, so
        // the map view restores its own state.
        naviView.onCreate(savedInstanceState);

        //设置导航界面的监听
        naviView.setAMapNaviViewListener(this);
        applyViewOptions();

    }

    /**
     * Created once and then reused, so onPause removes the same object that onResume registered. A
     * new instance on each call would leave the old listener attached to the shared AMapNavi.
     */
    private AMapNaviListener getNaviListener() {
        if (naviListener == null) {
            naviListener = new NaviListener(this);
        }
        return naviListener;
    }

    /**
     * 从设置界面返回，获取参数
     *
     * @param bundle
     */
    private void restoreState(Bundle bundle) {
        // Null extras, as on a launch with no settings, leave every field at its current value.
        // The boolean reads also keep the current value when their key is absent, while theme
        // becomes 0 when its key is absent.
        if (bundle != null) {
            nightMode = bundle.getBoolean("daynightmode", nightMode);
            deviationRecalculation = bundle.getBoolean(
                    "deviationrecalculation", deviationRecalculation);
            jamRecalculation = bundle.getBoolean("jamrecalculation",
                    jamRecalculation);
            trafficBroadcast = bundle.getBoolean("trafficbroadcast",
                    trafficBroadcast);
            cameraBroadcast = bundle.getBoolean("camerabroadcast",
                    cameraBroadcast);
            screenOn = bundle.getBoolean("screenon", screenOn);
            theme = bundle.getInt("theme");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cimi_navi);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        // Acquired without a timeout, so the lock stays held until onDestroy releases it.
        wakeLock.acquire();
        SpeechManager.getInstance(this).markIdle();
        AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
        initNaviView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        SpeechManager.getInstance(this).stop();
        // Nulled after release so the lock is not released a second time.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 返回按钮的回调
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * 导航界面转向指示View点击回调
     */
    @Override
    public void onNaviTurnClick() {
    }

    /**
     * 导航界面下一个道路View点击回调
     */
    @Override
    public void onNextRoadClick() {
    }

    /**
     * 导航界面底部导航信息栏点击回调
     */
    @Override
    public void onScanViewButtonClick() {
    }

    /**
     * 导航界面加载完成回调
     */
    @Override
    public void onNaviViewLoaded() {
    }

    /**
     * 当锁地图时的回调
     */
    @Override
    public void onLockMap(boolean isLock) {
    }

    /**
     * 地图模式改变回调
     */
    @Override
    public void onNaviMapMode(int mode) {
    }

    /**
     * 导航界面关闭按钮回调
     */
    @Override
    public void onNaviCancel() {
        // Closing navigation leaves through IntentUtil.finishActivity, while the back-button callback
        // above only returns false.
        IntentUtil.finishActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because onResume reads getIntent(). Settings that
        // NaviSettingActivity sends back with FLAG_ACTIVITY_REORDER_TO_FRONT arrive here, and
        // without this onResume would keep reading the original extras.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        naviView.onPause();
        AMapNavi.getInstance(this).removeAMapNaviListener(getNaviListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the settings come from whichever intent is current. For
        // example, nightMode true sent back from the settings screen turns on the night view at
        // this point.
        Bundle bundle = this.getIntent().getExtras();
        restoreState(bundle);
        applyViewOptions();
        AMapNavi.getInstance(this).setAMapNaviListener(getNaviListener());
        naviView.onResume();
    }

    /**
     * 导航设置界面的回调用于修改导航设置
     */
    @Override
    public void onNaviSetting() {
        // These key names must match the ones read in restoreState here and in
        // NaviSettingActivity. Theme is passed along so the settings screen can hand it back
        // unchanged.
        Bundle bundle = new Bundle();
        bundle.putInt("theme", theme);
        bundle.putBoolean("daynightmode", nightMode);
        bundle.putBoolean("deviationrecalculation", deviationRecalculation);
        bundle.putBoolean("jamrecalculation", jamRecalculation);
        bundle.putBoolean("trafficbroadcast", trafficBroadcast);
        bundle.putBoolean("camerabroadcast", cameraBroadcast);
        bundle.putBoolean("screenon", screenOn);
        Intent newIntent = new Intent(this, NaviSettingActivity.class);
        newIntent.putExtras(bundle);
        startActivity(newIntent);
    }

    int mapMode = 0;
    PowerManager powerManager = null;
    /**
     * Held from onCreate to onDestroy; powerManager only serves to create it.
     */
    PowerManager.WakeLock wakeLock = null;

}
