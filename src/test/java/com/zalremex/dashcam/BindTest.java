/*
 * Covers binding and connecting to the dashcam from the main screen's dashcam tab. Each test
 * starts from Dashcam.login, with or without a bound MAC, and a scripted Wi-Fi scan. The binding
 * dialog is found through Dashcam.dialogWith by a panel it contains, and its progress is read from
 * which panel is shown: waiting, device list, connecting, failure or the ADAS offer. Outcomes are
 * checked on both sides, in the stub's accounts and device reports and in the app's current user.
 */
package com.zalremex.dashcam;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.util.ConnEquipmentUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindTest {
    @After
    public void close() {
        // Tears down the main screen after each test, so its tab stops reacting to the device
        // before the next test's login resets the shared static state.
        Dashcam.close();
    }

    @Test
    public void bindFromDashcamTab() throws Exception {
        // An empty MAC means no device is bound to the account, so nothing connects until the user
        // presses reconnect.
        Dashcam.login("");
        // One unrelated access point and the device's own. The list must show only the device,
        // which is why it waits for a count of 1.
        Dashcam.scan("Office", "10:20:30:40:50:60", Dashcam.SSID, Dashcam.MAC);
        MainActivity a = Dashcam.main().get();
        Dashcam.click(a.findViewById(R.id.reconnect_btn));
        Dialog d = Dashcam.dialogWith(R.id.relative_wait);
        ListView list = d.findViewById(R.id.listview_list);
        Dashcam.waitFor(() -> Dashcam.shown(list) && list.getAdapter().getCount() == 1);
        // Passing the row's view makes the click select that row as a tap would. The enter button
        // then binds whatever row is selected.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dashcam.click(d.findViewById(R.id.btn_list_enter));
        // The bind must appear in both places: first the stub account's MAC, then the app's
        // current user after it reloads.
        Dashcam.waitFor(() -> Dashcam.MAC.equals(StubData.accounts.usersByTel.get(Dashcam.TEL).mac));
        Dashcam.waitFor(() -> Dashcam.MAC.equals(TApplication.getCurrentUser().getMacCipher()));
        // The first ADAS report sent after binding. An is_ok of 0 matches the refused licence that
        // the other tests also meet.
        JSONObject report = StubData.devices.adasReports.get(0);
        assertEquals(0, report.getInt("is_ok"));
        assertEquals(4, report.getInt("state"));
        assertTrue(Dashcam.shown(d.findViewById(R.id.relative_connet)));
    }

    /** A bound user opens the tab near the device; the phone joins it and the live view starts. */
    @Test
    public void autoConnectToBoundDevice() throws Exception {
        // A user already bound to MAC gets the connecting panel without pressing reconnect,
        // because the scan finds the bound device.
        Dashcam.login(Dashcam.MAC);
        Dashcam.scan(Dashcam.SSID, Dashcam.MAC);
        MainActivity a = Dashcam.main().get();
        Dialog d = Dashcam.dialogWith(R.id.relative_wait);
        Dashcam.waitFor(() -> Dashcam.shown(d.findViewById(R.id.relative_connet)));
        // Joining the device's network is the event that the connecting panel waits for. joinWifi
        // broadcasts it and runs the looper.
        Dashcam.joinWifi(Dashcam.SSID, Dashcam.MAC);
        assertTrue(ConnEquipmentUtil.connected);
        // The top layout is shown while the tab is not connected (see otherDeviceIsRefused) and
        // hidden once the live view is running.
        assertFalse(Dashcam.shown(a.findViewById(R.id.video_current_top_relativelayout)));
        // the licence was refused, so the tab offers to enable ADAS again
        Dialog adas = Dashcam.dialogWith(R.id.relative_enabled_adas_fail);
        assertTrue(Dashcam.shown(adas.findViewById(R.id.relative_enabled_adas_fail)));
        assertEquals("重新启用", ((TextView) adas.findViewById(R.id.btn_enabled_retry)).getText().toString());
    }

    /** Enabling ADAS again asks the licence service once more; it refuses again and says so. */
    @Test
    public void adasLicenceRefusedAgain() throws Exception {
        Dashcam.login(Dashcam.MAC);
        Dashcam.scan(Dashcam.SSID, Dashcam.MAC);
        Dashcam.main();
        // No dialog reference is kept here, so panel looks the view up again each poll until a
        // dialog holding it appears.
        Dashcam.waitFor(() -> Dashcam.shown(Dashcam.panel(R.id.relative_connet)));
        Dashcam.joinWifi(Dashcam.SSID, Dashcam.MAC);
        Dialog adas = Dashcam.dialogWith(R.id.relative_enabled_adas_fail);
        Dashcam.click(adas.findViewById(R.id.btn_enabled_retry));
        // Every licence attempt adds one report, so the second report belongs to the retry.
        Dashcam.waitFor(() -> StubData.devices.adasReports.size() == 2);
        assertEquals(0, StubData.devices.adasReports.get(1).getInt("is_ok"));
        // A repeated refusal must not set the app's exiting flag.
        assertFalse(TApplication.isExiting);
        Dashcam.joinWifi(Dashcam.SSID, Dashcam.MAC);
        // After joining again the failure panel returns, and its text now differs from the first
        // refusal's.
        Dashcam.waitFor(() -> Dashcam.shown(adas.findViewById(R.id.relative_enabled_adas_fail)));
        assertEquals("ADAS仍未启用，请稍后再试", ((TextView) adas.findViewById(R.id.tv_adas)).getText().toString());
    }

    /** The bound device is not around, then the phone joins another one: both are told, no live view. */
    @Test
    public void otherDeviceIsRefused() throws Exception {
        Dashcam.login(Dashcam.MAC);
        // Only an unrelated access point is in the scan, so the bound device is out of range and
        // the over-range panel shows.
        Dashcam.scan("Office", "10:20:30:40:50:60");
        MainActivity a = Dashcam.main().get();
        Dashcam.waitFor(() -> Dashcam.shown(Dashcam.panel(R.id.relative_over_range)));
        // A network that looks like a device but has another BSSID. The tab must not mark it
        // connected and shows the select-failure panel.
        Dashcam.joinWifi("HDAV_000001", "a4:5e:60:00:00:01");
        assertFalse(ConnEquipmentUtil.connected);
        assertTrue(Dashcam.shown(Dashcam.panel(R.id.relative_select_fail)));
        assertTrue(Dashcam.shown(a.findViewById(R.id.video_current_top_relativelayout)));
    }

    @Test
    public void noDeviceFound() throws Exception {
        Dashcam.login("");
        Dashcam.scan("Office", "10:20:30:40:50:60");
        MainActivity a = Dashcam.main().get();
        Dashcam.click(a.findViewById(R.id.reconnect_btn));
        Dialog d = Dashcam.dialogWith(R.id.relative_wait);
        // With no device-like access point in the scan, the waiting dialog moves to its failure
        // panel, and the enter button there only closes the dialog.
        Dashcam.waitFor(() -> Dashcam.shown(d.findViewById(R.id.relative_fail)));
        Dashcam.click(d.findViewById(R.id.btn_fail_enter));
        assertFalse(d.isShowing());
    }

    /** Someone else binds the listed device first: the server refuses and the dialog shows its reason. */
    @Test
    public void bindRefusedByServer() throws Exception {
        Dashcam.login("");
        Dashcam.scan(Dashcam.SSID, Dashcam.MAC);
        MainActivity a = Dashcam.main().get();
        Dashcam.click(a.findViewById(R.id.reconnect_btn));
        Dialog d = Dashcam.dialogWith(R.id.relative_wait);
        ListView list = d.findViewById(R.id.listview_list);
        Dashcam.waitFor(() -> Dashcam.shown(list));
        // The other user is added after the list is shown and before the bind, so the app still
        // lists the device but the server refuses it.
        StubData.accounts.addUser("13900002222", "x").mac = Dashcam.MAC;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dashcam.click(d.findViewById(R.id.btn_list_enter));
        Dashcam.waitFor(() -> Dashcam.shown(d.findViewById(R.id.relative_select_fail)));
        assertEquals("该设备已被其他用户绑定", ((TextView) d.findViewById(R.id.txt_select_fail)).getText().toString());
        // A refused bind leaves the app's user with the empty MAC it logged in with.
        assertEquals("", TApplication.getCurrentUser().getMacCipher());
    }
}
