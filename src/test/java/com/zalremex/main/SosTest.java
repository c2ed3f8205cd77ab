/*
 * Drives the SOS feature in Robolectric through the main grid. With nothing chosen, the SOS item
 * opens SOSActivity, where the test selects the emergency number and adds, selects and deletes
 * contacts, then checks what LocalDataDao stored. Pressing the same item again must then open
 * SOSPlayDialog, whose rows start a dial intent. setUp logs in a fixed account and tearDown closes
 * every activity, so each run starts from the main screen.
 */
package com.zalremex.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.SOSActivity;
import com.zalremex.ui.view.LogoutDialog;
import com.zalremex.ui.view.SOSDialog;
import com.zalremex.ui.view.SOSPlayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SOS numbers and contacts; with none chosen the SOS item opens the settings, else the call dialog. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000005", "secret5");
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
    }

    /**
     * Loads the current user's SOS entries in sos_type order and keeps those whose sos-enter flag
     * equals selected, as "name phone" strings. The test treats "1" as chosen and "0" as not
     * chosen. The list holds plain Objects, so each one is cast to Settings.
     */
    private static List<String> stored(String selected) {
        List<String> out = new ArrayList<>();
        for (Object o : LocalDataDao.loadSosContacts(TApplication.getCurrentUser().getUid(), "sos_type asc"))
            if (selected.equals(((Settings) o).getSosEnter())) out.add(((Settings) o).getName() + " " + ((Settings) o).getPhone());
        return out;
    }

    private static int icon(android.view.View image) {
        // Returns the resource id the ImageView's drawable was created from, as recorded by
        // Robolectric's shadow. The selected state of a row is read from which icon it shows.
        return Shadows.shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static void addContact(SOSActivity sos, String name, String phone) throws Exception {
        sos.findViewById(R.id.btn_sos_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_sos_name)).setText(name);
        ((EditText) d.findViewById(R.id.edit_sos_phone)).setText(phone);
        d.findViewById(R.id.btn_sos_enter).performClick();
        // Waiting for the dialog to close means the next step starts only after the contact was
        // accepted, so two calls in a row add two rows.
        TestSupport.waitFor(() -> !d.isShowing());
    }

    @Test
    public void sosSettingsThenCallDialog() throws Exception {
        MainActivity main = MainSupport.startMain(true);
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        // Position 2 is the SOS item; with no number chosen yet it starts SOSActivity, and
        // MainSupport.next builds it from the queued intent.
        grid.performItemClick(null, 2, 2);
        TestSupport.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        SOSActivity sos = (SOSActivity) MainSupport.next(main);

        sos.findViewById(R.id.realtive_110).performClick();
        TestSupport.waitFor(() -> icon(sos.findViewById(R.id.img_110_add)) == R.drawable.icon_sos_red_selected);

        sos.findViewById(R.id.btn_sos_add).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty instanceof SOSDialog);
        // Confirming the empty dialog is refused with the name prompt, and cancel closes it
        // without adding anything.
        empty.findViewById(R.id.btn_sos_enter).performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.btn_sos_cancle).performClick();

        addContact(sos, "李四", "13900000002");
        addContact(sos, "张三", "13900000001");
        ListView list = (ListView) sos.findViewById(R.id.list_sos);
        Shadows.shadowOf(list).populateItems();
        // The contact added last is at the top, so row 0 is the second addContact call's entry;
        // populateItems lays out the rows so getChildAt can reach them.
        assertEquals(java.util.Arrays.asList("张三", "13900000001"), TestSupport.texts(list.getChildAt(0)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitFor(() -> icon(list.getChildAt(0).findViewById(R.id.img)) == R.drawable.icon_sos_red_selected);
        // The long-click listener is called directly for row 1, the contact added first. Its
        // confirm dialog is a LogoutDialog, and the positive button deletes the contact.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof LogoutDialog);
        delete.findViewById(R.id.positiveTxv).performClick();
        TestSupport.waitFor(() -> sos.numberList.size() == 1);
        // Only the emergency entry and the selected contact remain, in sos_type order, and no
        // unselected entry is left in storage.
        assertEquals(java.util.Arrays.asList("报警 110", "张三 13900000001"), stored("1"));
        assertTrue(stored("0").isEmpty());

        grid.performItemClick(null, 2, 2);
        // Now that numbers are chosen, the same grid item opens the call dialog instead of
        // starting SOSActivity.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SOSPlayDialog);
        ListView calls = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_call);
        Shadows.shadowOf(calls).populateItems();
        // The two rows are the emergency entry and the selected contact, in that order, so tapping
        // row 1 dials the contact.
        assertEquals(2, calls.getChildCount());
        calls.performItemClick(calls.getChildAt(1), 1, 1);
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
