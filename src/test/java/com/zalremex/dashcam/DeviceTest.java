/*
 * Robolectric tests that start device screens directly, each after Dashcam.login with its MAC.
 * They check what the screens show and what the stub device receives. They cover the resource
 * lists and the firmware update under device info, the wake and sleep timers in device settings,
 * and taking a photo with the phone camera into the app's cache folder.
 */
package com.zalremex.dashcam;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.DeviceInfoCheckActivity;
import com.zalremex.ui.activity.DeviceResourceListActivity;
import com.zalremex.ui.activity.DeviceSettingActivity;
import com.zalremex.ui.activity.FirmWareUpdateActivity;
import com.zalremex.ui.activity.FirmWareUpgradeActivity;
import com.zalremex.ui.activity.PhotoCaptureActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens that nothing in the app opens, started as an intent would: device info, timed wake/sleep, phone camera. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void deviceInfoResourcesAndFirmware() throws Exception {
        Dashcam.login(Dashcam.MAC);
        DeviceInfoCheckActivity info = Robolectric.setupActivity(DeviceInfoCheckActivity.class);
        assertTrue(TestSupport.texts(info).contains("设备信息"));
        Dashcam.click(info.findViewById(R.id.ll_container_pic));
        DeviceResourceListActivity list = Dashcam.open(info, DeviceResourceListActivity.class);
        GridView grid = (GridView) list.findViewById(R.id.gv_device_resource);
        assertEquals(5, grid.getChildCount());
        // a tap before any long press selects nothing
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // No item is checked while selection mode is off.
        assertEquals(0, grid.getCheckedItemCount());
        // A long press on the first cell turns on selection, and the screen shows its selection
        // title.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        assertTrue(TestSupport.texts(list).contains("选择配置文件"));
        // the second list takes its own type from the intent
        Dashcam.click(info.findViewById(R.id.ll_container_video));
        java.util.List<String> second = TestSupport.texts(Dashcam.open(info, DeviceResourceListActivity.class));
        assertTrue(second.contains("APP") && !second.contains("辅助配置文件"));

        Dashcam.click(info.findViewById(R.id.rl_fire_ware_upgrade));
        FirmWareUpgradeActivity upgrade = Dashcam.open(info, FirmWareUpgradeActivity.class);
        upgrade.findViewById(R.id.rl_download_local).performClick();
        // Gives the local download time to start the update screen before that screen is opened.
        Dashcam.idle(300);
        FirmWareUpdateActivity update = Dashcam.open(upgrade, FirmWareUpdateActivity.class);
        ProgressBar bar = (ProgressBar) update.findViewById(R.id.pb_fire_ware_update);
        // Progress of 4 or more shows the update is running, and by then the upgrade screen has
        // finished itself.
        Dashcam.waitFor(() -> bar.getProgress() >= 4);
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void timedWakeAndSleep() throws Exception {
        Dashcam.login(Dashcam.MAC);
        DeviceSettingActivity setting = Robolectric.setupActivity(DeviceSettingActivity.class);
        Dashcam.click(setting.findViewById(R.id.bodyguard_setting_wake));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Toggles the repeat option, which the sent command later reports as repeat true.
        Dashcam.click(picker.findViewById(R.id.tv_timer_picker_repeat_content));
        Dashcam.click(picker.findViewById(R.id.btn_timer_picker_sure));
        // the first hour and minute of the wheels: one o'clock sharp
        assertEquals("01:00", ((TextView) setting.findViewById(R.id.tv_bodyguard_setting_wake_time)).getText().toString());
        CheckBox wake = (CheckBox) setting.findViewById(R.id.tv_bodyguard_setting_wake_select);
        // Checking the box sends the wake command to the stub device, followed by a success toast.
        Dashcam.click(wake);
        Dashcam.waitFor(() -> !StubData.devices.deviceCommands.isEmpty());
        Dashcam.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(wake.isChecked());
        JSONObject cmd = StubData.devices.deviceCommands.get(0);
        assertEquals(1, cmd.getInt("cmd"));
        assertTrue(cmd.getBoolean("repeat"));
        Calendar at = Calendar.getInstance();
        // exc_time is in milliseconds and read in local time, so hour 1 and minute 0 match the
        // 01:00 shown.
        at.setTimeInMillis(cmd.getLong("exc_time"));
        assertEquals(1, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        // Sleep is checked without using the picker. Its command is the second one, with cmd 0
        // where wake had 1.
        Dashcam.click(setting.findViewById(R.id.tv_bodyguard_setting_sleep_select));
        Dashcam.waitFor(() -> StubData.devices.deviceCommands.size() == 2);
        assertEquals(0, StubData.devices.deviceCommands.get(1).getInt("cmd"));
    }

    @Test
    public void phoneCameraPhoto() throws Exception {
        Dashcam.login(Dashcam.MAC);
        PhotoCaptureActivity camera = Robolectric.setupActivity(PhotoCaptureActivity.class);
        Dashcam.click(camera.findViewById(R.id.takePhotoBtn));
        File dir = new File(AppConfig.cacheDataDir);
        // list() is null until the folder exists, so it is checked before its length. Exactly one
        // file must appear.
        Dashcam.waitFor(() -> dir.list() != null && dir.list().length == 1);
        assertTrue(dir.listFiles()[0].getName().endsWith(".png"));
    }
}
