/*
 * Exercises the dashcam tab's live view once connected() has logged in a bound user, joined the
 * device's network and declined the ADAS offer. Each test drives the tab's controls and checks
 * files written under the user's device folders, drawables set on icons, or dialogs and toasts.
 * Rotation goes through rotate, which changes the Robolectric qualifiers and feeds the new
 * configuration to the stored controller, so connected must run first to set c. close tears the
 * screen down after each test.
 */
package com.zalremex.dashcam;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.TApplication;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.ShowYsyEquipmentActivity;
import com.zalremex.ui.activity.VideoPlayerActivity;
import com.zalremex.ui.fragment.CarBodyguardFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Live view, photo and video from the device's stream, on the dashcam tab joined to the bound device. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    /**
     * The controller from Dashcam.main. rotate needs it to deliver configuration changes to the
     * same activity.
     */
    private ActivityController<MainActivity> c;

    @After
    public void close() {
        Dashcam.close();
    }

    /** The bound device joined: the live view runs, the ADAS offer is declined. */
    private MainActivity connected() throws Exception {
        Dashcam.login(Dashcam.MAC);
        Dashcam.scan(Dashcam.SSID, Dashcam.MAC);
        c = Dashcam.main();
        Dialog d = Dashcam.dialogWith(R.id.relative_wait);
        Dashcam.waitFor(() -> Dashcam.shown(d.findViewById(R.id.relative_connet)));
        Dashcam.joinWifi(Dashcam.SSID, Dashcam.MAC);
        // The next button on the ADAS offer declines it, which leaves the live view in front.
        Dashcam.click(Dashcam.panel(R.id.btn_enabled_next));
        return c.get();
    }

    @Test
    public void takePhotoAndRecordVideo() throws Exception {
        MainActivity a = connected();
        String uid = TApplication.getCurrentUser().getUid();
        // The listurl view acts as the shutter. A down event followed 100 ms later by an up event
        // at the same point makes one tap.
        View shutter = a.findViewById(R.id.listurl);
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        // Photos go under AppConfig.nightDeviceDir plus the user's uid, in a "photo" folder.
        File photos = new File(AppConfig.nightDeviceDir + uid + "/photo");
        Dashcam.waitFor(() -> photos.list() != null && photos.list().length == 1);

        Dashcam.click(a.findViewById(R.id.video_current_cb_video));
        TextView rec = (TextView) a.findViewById(R.id.txt_video_time);
        // The REC counter must reach two seconds before recording stops, and the short real sleep
        // gives the recorder a moment more.
        Dashcam.waitFor(() -> rec.isShown() && "REC:00:00:02".equals(rec.getText().toString()));
        Thread.sleep(100);
        Dashcam.click(a.findViewById(R.id.video_current_cb_video));
        assertFalse(rec.isShown());
        // Each recording gets its own folder under AppConfig.nightDeviceDirAlt, holding name.avi
        // and name.jpg named after the folder.
        File[] videos = new File(AppConfig.nightDeviceDirAlt + uid + "/video").listFiles();
        assertEquals(1, videos.length);
        File avi = new File(videos[0], videos[0].getName() + ".avi");
        // The AVI is still being written when stop returns, so the test waits until the file is
        // non-empty.
        Dashcam.waitFor(() -> avi.length() > 0);
        assertTrue(new File(videos[0], videos[0].getName() + ".jpg").exists());
        // The recording plays back with its length, the one to two seconds that REC counted
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("videoPath", avi.getPath())).setup().get();
        String total = ((TextView) player.findViewById(R.id.tv_videoplayer_totaltime)).getText().toString();
        // The actual text is the failure message. Both one and two seconds are accepted because
        // the REC count and the file's length may differ by a second.
        assertTrue(total, total.equals("/00:00:01") || total.equals("/00:00:02"));
    }

    /** Full screen: the landscape live view with its controls; ADAS stays hidden (no licence). */
    @Test
    public void fullScreenLiveView() throws Exception {
        MainActivity a = connected();
        assertTrue(Dashcam.shown(a.findViewById(R.id.mSurfaceView)));
        Dashcam.click(a.findViewById(R.id.video_current_img_pullwindow));
        landscape();
        // In landscape the title bar is hidden and the night-vision control is shown, while the
        // ADAS control stays hidden.
        assertFalse(a.titleV_top.isShown());
        assertTrue(Dashcam.shown(a.findViewById(R.id.video_current_img_night_show)));
        assertFalse(Dashcam.shown(a.findViewById(R.id.video_current_img_adas_show)));
        Dashcam.click(a.findViewById(R.id.video_current_img_pullwindow));
        rotate("+port");
        assertTrue(a.titleV_top.isShown());
        // Back in portrait the title returns, and the disconnected top layout stays hidden because
        // the device is still joined.
        assertFalse(Dashcam.shown(a.findViewById(R.id.video_current_top_relativelayout)));
    }

    /** The device toggles ask first, then the device's reply lights the icon. */
    @Test
    public void deviceToggles() throws Exception {
        MainActivity a = connected();
        landscape();
        toggle(a, R.id.video_current_img_night_show, "开启夜视？");
        // The icon's drawable, identified by its resource id, switches to the selected variant
        // only after the dialog is confirmed.
        assertEquals(R.drawable.adas_night_vision_select, icon(a, R.id.video_current_img_night_show));
        toggle(a, R.id.video_current_img_fog_show, "开启透雾？");
        assertEquals(R.drawable.adas_breakfog_select, icon(a, R.id.video_current_img_fog_show));
        toggle(a, R.id.video_current_img_dazzle_show, "开启防眩光？");
        assertEquals(R.drawable.adas_shadingsun_select, icon(a, R.id.video_current_img_dazzle_show));
        // A second toggle on night vision asks the opposite question and restores the plain icon.
        toggle(a, R.id.video_current_img_night_show, "关闭夜视？");
        assertEquals(R.drawable.adas_night_vision, icon(a, R.id.video_current_img_night_show));
    }

    /** Play the TF card's recordings on the device, then back to the live view. */
    @Test
    public void tfCardPlayback() throws Exception {
        MainActivity a = connected();
        landscape();
        Dashcam.click(a.findViewById(R.id.video_current_txt_video));
        // The playback flag is static on the fragment. The back button clears it again at the end.
        assertTrue(CarBodyguardFragment.inPlayback);
        assertTrue(Dashcam.shown(a.findViewById(R.id.playback_bottom)));
        Dashcam.click(a.findViewById(R.id.img_playback_state));
        assertEquals(R.mipmap.ic_video_pause, icon(a, R.id.img_playback_state));
        assertTrue(Dashcam.shown(a.findViewById(R.id.img_playback_forward)));
        Dashcam.click(a.findViewById(R.id.img_playback_top_backbtn));
        assertFalse(CarBodyguardFragment.inPlayback);
    }

    /** From the title icon of the connected tab, format the TF card and read the firmware version. */
    @Test
    public void formatCardAndFirmwareVersion() throws Exception {
        MainActivity a = connected();
        Dashcam.click(a.titleV_top.getIv_btn_right());
        ShowYsyEquipmentActivity device = Dashcam.open(a, ShowYsyEquipmentActivity.class);
        // The device screen lists the bound MAC, so it was opened for the connected device.
        assertTrue(TestSupport.texts(device).contains(Dashcam.MAC));
        Dashcam.click(device.findViewById(R.id.rl_item_format));
        Dashcam.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveTxv));
        // Formatting answers after a delay, so 2.5 s of looper time passes before the toast is
        // read; the firmware version check below waits the same way.
        Dashcam.idle(2500);
        assertEquals("格式化成功", ShadowToast.getTextOfLatestToast());
        Dashcam.click(device.findViewById(R.id.rl_fire_ware_upgrade));
        Dashcam.idle(2500);
        Dialog version = ShadowDialog.getLatestDialog();
        assertEquals("固件版本：V1.0", ((TextView) version.findViewById(R.id.contens)).getText().toString());
    }

    private static void toggle(MainActivity a, int icon, String question) {
        // A toggle shows a question dialog first; its title must match, and its positive button
        // confirms.
        Dashcam.click(a.findViewById(icon));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) ask.findViewById(R.id.tv_center_title)).getText().toString());
        Dashcam.click(ask.findViewById(R.id.org_positive));
        Dashcam.idle(100);
    }

    private static int icon(MainActivity a, int id) {
        // Robolectric records which resource id a drawable was created from, which lets the test
        // tell the two icon variants apart.
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void landscape() {
        rotate("+land");
    }

    private void rotate(String qualifiers) {
        // The qualifiers change the resources first. The configuration is then copied from those
        // resources, so configurationChange delivers the new orientation.
        RuntimeEnvironment.setQualifiers(qualifiers);
        Configuration config = new Configuration(c.get().getResources().getConfiguration());
        c.configurationChange(config);
        Dashcam.idle(100);
    }
}
