/*
 * Settings screen for navigation. It receives seven values from NaviCustomActivity's intent
 * extras, shows them as checked radio buttons, updates its fields as the user checks buttons, and
 * sends them back on the back key. restoreState fills the fields from the extras in initListeners,
 * and onResume turns the fields into radio selections. onCheckedChanged writes each selection back
 * into a field, and buildResultBundle packs the fields under the keys NaviCustomActivity reads.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.IntentUtil;

public class NaviSettingActivity extends BaseSwipeActivity implements
        RadioGroup.OnCheckedChangeListener {

    private RadioGroup dayNightGroup;
    private RadioGroup deviationGroup;
    private RadioGroup jamGroup;
    private RadioGroup trafficGroup;
    private RadioGroup cameraGroup;
    private RadioGroup screenGroup;
    private boolean nightMode = false;
    private boolean deviationRecalculation = true;
    private boolean jamRecalculation = true;
    private boolean trafficBroadcast = true;
    private boolean cameraBroadcast = true;
    private boolean screenOn = true;
    /**
     * Not editable on this screen; it is only carried through so NaviCustomActivity gets its theme
     * back.
     */
    private int theme;

    @Bind(R.id.titleview)
    TitleView titleview;

    /**
     * When a key is missing, the booleans default to false and theme to 0.
     * NaviCustomActivity.onNaviSetting puts all seven keys, so these defaults apply only on other
     * launches.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            theme = bundle.getInt("theme", 0);
            nightMode = bundle.getBoolean("daynightmode");
            deviationRecalculation = bundle.getBoolean("deviationrecalculation");
            jamRecalculation = bundle.getBoolean("jamrecalculation");
            trafficBroadcast = bundle.getBoolean("trafficbroadcast");
            cameraBroadcast = bundle.getBoolean("camerabroadcast");
            screenOn = bundle.getBoolean("screenon");
        }
    }

    private void applyCheckedStates() {
        // Only dayNightGroup is tested because initViews assigns all six groups together. A
        // check() call can also fire onCheckedChanged, which writes the same value back. For
        // example, nightMode false checks the day button, and onCheckedChanged then sets nightMode
        // to false again.
        if (dayNightGroup != null) {
            if (nightMode) {
                dayNightGroup.check(R.id.rbtn_navi_setting_night);
            } else {
                dayNightGroup.check(R.id.rbtn_navi_setting_day);
            }
            if (deviationRecalculation) {
                deviationGroup.check(R.id.rbtn_navi_setting_deviation_on);
            } else {
                deviationGroup.check(R.id.rbtn_navi_setting_deviation_off);
            }
            if (jamRecalculation) {
                jamGroup.check(R.id.rbtn_navi_setting_jam_on);
            } else {
                jamGroup.check(R.id.rbtn_navi_setting_jam_off);
            }
            if (trafficBroadcast) {
                trafficGroup.check(R.id.rbtn_navi_setting_traffic_on);
            } else {
                trafficGroup.check(R.id.rbtn_navi_setting_traffic_off);
            }
            if (cameraBroadcast) {
                cameraGroup.check(R.id.rbtn_navi_setting_camera_on);
            } else {
                cameraGroup.check(R.id.rbtn_navi_setting_camera_off);
            }
            if (screenOn) {
                screenGroup.check(R.id.rbtn_navi_setting_screen_on);
            } else {
                screenGroup.check(R.id.rbtn_navi_setting_screen_off);
            }
        }
    }

    /**
     * Uses the same keys as restoreState here and in NaviCustomActivity, so a value sent out and
     * read back round-trips unchanged.
     */
    final Bundle buildResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("daynightmode", nightMode);
        bundle.putBoolean("deviationrecalculation", deviationRecalculation);
        bundle.putBoolean("jamrecalculation", jamRecalculation);
        bundle.putBoolean("trafficbroadcast", trafficBroadcast);
        bundle.putBoolean("camerabroadcast", cameraBroadcast);
        bundle.putBoolean("screenon", screenOn);
        bundle.putInt("theme", theme);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navi_setting;
    }

    @Override
    protected void initViews() {
        dayNightGroup = (RadioGroup) findViewById(R.id.rgroup_navi_setting_daynight);
        deviationGroup = (RadioGroup) findViewById(R.id.rgroup_navi_setting_deviation);
        jamGroup = (RadioGroup) findViewById(R.id.rgroup_navi_setting_jam);
        trafficGroup = (RadioGroup) findViewById(R.id.rgroup_navi_setting_traffic);
        cameraGroup = (RadioGroup) findViewById(R.id.rgroup_navi_setting_camera);
        screenGroup = (RadioGroup) findViewById(R.id.rgroup_navi_setting_screen);

        titleview.setImageBack(new NaviSettingClickListener(this));
        titleview.setTitle(getString(R.string.navi_setting));

        // One listener serves all six groups; onCheckedChanged tells them apart by button id
        // alone.
        dayNightGroup.setOnCheckedChangeListener(this);
        deviationGroup.setOnCheckedChangeListener(this);
        jamGroup.setOnCheckedChangeListener(this);
        trafficGroup.setOnCheckedChangeListener(this);
        cameraGroup.setOnCheckedChangeListener(this);
        screenGroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        Bundle bundle = this.getIntent().getExtras();
        restoreState(bundle);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches on the button id only, which works because each of these twelve ids names one
        // group and one state. Any other id leaves all fields unchanged.
        switch (checkedId) {
            case R.id.rbtn_navi_setting_day:
                nightMode = false;
                break;
            case R.id.rbtn_navi_setting_night:
                nightMode = true;
                break;
            case R.id.rbtn_navi_setting_deviation_off:
                deviationRecalculation = false;
                break;
            case R.id.rbtn_navi_setting_deviation_on:
                deviationRecalculation = true;
                break;
            case R.id.rbtn_navi_setting_jam_off:
                jamRecalculation = false;
                break;
            case R.id.rbtn_navi_setting_jam_on:
                jamRecalculation = true;
                break;
            case R.id.rbtn_navi_setting_traffic_off:
                trafficBroadcast = false;
                break;
            case R.id.rbtn_navi_setting_traffic_on:
                trafficBroadcast = true;
                break;
            case R.id.rbtn_navi_setting_camera_off:
                cameraBroadcast = false;
                break;
            case R.id.rbtn_navi_setting_camera_on:
                cameraBroadcast = true;
                break;
            case R.id.rbtn_navi_setting_screen_off:
                screenOn = false;
                break;
            case R.id.rbtn_navi_setting_screen_on:
                screenOn = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The settings go back in a new intent rather than as a result.
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing NaviCustomActivity forward, and its
        // onNewIntent stores the intent so its onResume applies the values. The key event still
        // goes on to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent newIntent = new Intent(NaviSettingActivity.this,
                    NaviCustomActivity.class);
            newIntent.putExtras(buildResultBundle());
            newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(newIntent);
            IntentUtil.finishActivity(this);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the buttons always reflect the current fields, including values
        // restored from the extras.
        applyCheckedStates();
    }

}
