package com.zalremex.dashcam;

import android.app.Dialog;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindTest {

    @Test
    public void bindFromDashcamTab() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Dashcam.login("");
        Dashcam.scan("Office", "10:20:30:40:50:60", Dashcam.SSID, Dashcam.MAC);
        MainActivity a = Dashcam.main().get();
        Dashcam.click(a.findViewById(R.id.reconnect_btn));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.listview_list);
        Dashcam.waitFor(() -> Dashcam.shown(list) && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dashcam.click(d.findViewById(R.id.btn_list_enter));
        Dashcam.waitFor(() -> Dashcam.MAC.equals(StubData.accounts.usersByTel.get(Dashcam.TEL).mac));
        Dashcam.waitFor(() -> Dashcam.MAC.equals(TApplication.getCurrentUser().getMacCipher()));
        JSONObject report = StubData.devices.adasReports.get(0);
        assertEquals(0, report.getInt("is_ok"));
        assertEquals(4, report.getInt("state"));
        assertTrue(Dashcam.shown(d.findViewById(R.id.relative_connet)));
    }
}
