/*
 * Robolectric tests of the version check and the About screen. setUp starts the app and logs in
 * before each test, and tearDown finishes every screen through MainSupport. The first test waits
 * for the update dialog on the main screen and checks the update preference flag before and after
 * accepting. It then runs UpdateService by hand from the intent the click started and waits for
 * the package file. The second test drives About: the version text, the banner video's source and
 * tap play/pause, the customer-service dialog, the dial intent, and checks against
 * StubData.main.latestVer.
 */
package com.zalremex.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.service.UpdateService;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.AboutActivity;
import com.zalremex.ui.fragment.VideoPlayFragment;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The version check on the main screen and from About, the update download, About's contacts and video. */
@RunWith(RobolectricTestRunner.class)
public class AboutUpdateTest {

    @Before
    public void setUp() throws Exception {
        // The app must be started before the login call.
        TestSupport.startApp();
        TestSupport.login("13800000002", "secret2");
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
    }

    @Test
    public void mainScreenOffersUpdateAndDownloadsPackage() throws Exception {
        MainSupport.startMain(true);
        // The dialog is shown after the version reply arrives, so the test waits until the latest
        // dialog is an UpdateDialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(StubData.main.updateMsg, ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        // The preference key is the update string resource rather than a literal. The two reads
        // use opposite defaults (false, then true), so each assertion fails if the key is absent.
        String flag = RuntimeEnvironment.getApplication().getString(R.string.update);
        assertTrue(PrefsUtil.getBoolean(flag, false));

        // Accepting the update closes the dialog, clears the flag and requests UpdateService.
        dialog.findViewById(R.id.txt_update).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(PrefsUtil.getBoolean(flag, true));
        Intent start = MainSupport.startedService(UpdateService.class);
        // Robolectric only records started services, so the service is built and sent that intent
        // with flags 0 and start id 1.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        File apk = new File(service.getFilesDir(), "app.apk");
        // The download runs asynchronously. Once the file is non-empty, its whole content is
        // compared as UTF-8.
        TestSupport.waitFor(() -> apk.length() > 0);
        assertEquals("APK 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** A single tap on the view, confirmed once the double-tap time has passed. */
    private static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at the same point form one tap, and both use t
        // as their down time.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling the main looper for 1 s passes the double-tap window, so the next tap cannot pair
        // with this one.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void aboutShowsVideoContactsAndUpToDateVersion() throws Exception {
        // The latest version is set equal to the shown "V 1.0", so the check must report that the
        // app is up to date.
        StubData.main.latestVer = "1.0";
        AboutActivity about = MainSupport.start(AboutActivity.class, null);
        TestSupport.waitFor(() -> true);
        assertEquals("V 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        VideoPlayFragment video = (VideoPlayFragment) about.getFragmentManager().findFragmentById(R.id.videoplay);
        // The banner video plays the to_url of the first item in banner section "0".
        assertEquals(StubData.carlife.bannerSections.get("0").getJSONObject(0).getString("to_url"),
                Shadows.shadowOf((android.widget.VideoView) video.getView().findViewById(R.id.video_view)).getVideoURIString());
        // played, a tap pauses it and the next tap goes on playing
        android.widget.VideoView player = (android.widget.VideoView) video.getView().findViewById(R.id.video_view);
        // No real player prepares in Robolectric, so the prepared callback is invoked by hand with
        // null.
        Shadows.shadowOf(player).getOnPreparedListener().onPrepared(null);
        video.getView().findViewById(R.id.video_btn_play).performClick();
        tap(video.getView());
        assertFalse(player.isPlaying());
        tap(video.getView());
        assertTrue(player.isPlaying());

        about.findViewById(R.id.my_setting_wx).performClick();
        Dialog wx = ShadowDialog.getLatestDialog();
        assertTrue(wx instanceof CustomerDialog && wx.isShowing());
        assertTrue(TestSupport.texts(wx.getWindow().getDecorView()).contains("官方客服"));
        wx.findViewById(R.id.iv_dialog_close).performClick();

        about.findViewById(R.id.my_setting_custom_tel).performClick();
        assertEquals("tel:4000000000", Shadows.shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.tv_check_version).performClick();
        // No UpdateDialog may follow, and the new-version badge stays GONE.
        TestSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals(View.GONE, about.findViewById(R.id.img_new_version).getVisibility());

        // the same version with one part more is no update
        StubData.main.latestVer = "1.0.0";
        // The toast is reset so the earlier up-to-date toast cannot satisfy the next wait.
        ShadowToast.reset();
        about.findViewById(R.id.tv_check_version).performClick();
        // The test waits for either outcome, so a wrongly offered update ends the wait and fails
        // on the next assertion.
        TestSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())
                || ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
