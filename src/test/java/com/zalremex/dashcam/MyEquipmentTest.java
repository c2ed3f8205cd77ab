/*
 * Robolectric test of binding and unbinding the dashcam on MyEquipmentActivity. A scan result is
 * set up through Dashcam, and the first row's state text is read with state(). The StubData
 * account for Dashcam.TEL is checked after each step: binding goes through the wait dialog's list
 * of found devices, and unbinding through the unbind dialog's confirm button.
 */
package com.zalremex.dashcam;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MyEquipmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** From Mine → My devices: bind the dashcam found nearby, then unbind it. */
@RunWith(RobolectricTestRunner.class)
public class MyEquipmentTest {

    @Test
    public void bindThenUnbind() throws Exception {
        // Logs in with an empty value where the other tests pass Dashcam.MAC, so the row starts
        // with its unbound state text.
        Dashcam.login("");
        Dashcam.scan(Dashcam.SSID, Dashcam.MAC);
        MyEquipmentActivity a = Robolectric.setupActivity(MyEquipmentActivity.class);
        ListView rows = (ListView) a.findViewById(R.id.listview_equipment);
        // The list needs its first child laid out before state() reads it.
        Dashcam.idle(100);
        assertEquals("未绑定", state(rows));

        Dashcam.click(rows.getChildAt(0));
        Dialog d = Dashcam.dialogWith(R.id.relative_wait);
        ListView found = d.findViewById(R.id.listview_list);
        Dashcam.waitFor(() -> Dashcam.shown(found));
        // Clicks the adapter's view for position 0, the one device set up by Dashcam.scan, to
        // select it before pressing enter.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        Dashcam.click(d.findViewById(R.id.btn_list_enter));
        Dashcam.waitFor(() -> "已绑定".equals(state(rows)));
        // Binding must store Dashcam.MAC on the stub account found by Dashcam.TEL.
        assertEquals(Dashcam.MAC, StubData.accounts.usersByTel.get(Dashcam.TEL).mac);

        Dashcam.click(rows.getChildAt(0));
        Dialog unbind = Dashcam.dialogWith(R.id.relative_unbind);
        Dashcam.click(unbind.findViewById(R.id.btn_unbind_confirm));
        Dashcam.waitFor(() -> "未绑定".equals(state(rows)));
        // After unbinding, both the stub account's mac and the current user's MAC cipher are empty
        // strings.
        assertEquals("", StubData.accounts.usersByTel.get(Dashcam.TEL).mac);
        assertEquals("", TApplication.getCurrentUser().getMacCipher());
    }

    /**
     * Reads the state text of the list's first child; it throws if the list has no laid-out
     * children yet.
     */
    private static String state(ListView rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.item_my_equipment_tv_state)).getText().toString();
    }
}
