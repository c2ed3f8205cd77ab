/*
 * Opens SelectEquipmentActivity and UpgradeFirmwareActivity straight from an intent after the app
 * is started. It checks the selection screen's result code and its "equipment" extra for a picked
 * item and for a cancel. It checks that the firmware page finishes only on a swipe from the left
 * edge across nearly the full width. open() builds and sets up each screen and then makes one pass
 * through TestSupport.waitFor.
 */
package com.zalremex.rest;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.ui.activity.SelectEquipmentActivity;
import com.zalremex.ui.activity.UpgradeFirmwareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Picking a device type, and the firmware page, each started by an intent as nothing in the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
    }

    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        T a = Robolectric.buildActivity(cls, new Intent(TApplication.context, cls)).setup().get();
        // The condition already holds; the call only gives whatever work waitFor drives one chance
        // to run before the test reads the screen.
        TestSupport.waitFor(() -> true);
        return a;
    }

    @Test
    public void pickADeviceTypeOrCancel() throws Exception {
        SelectEquipmentActivity pick = open(SelectEquipmentActivity.class);
        assertTrue(TestSupport.texts(pick).containsAll(java.util.Arrays.asList("夜视仪", "行车记录仪", "机器人")));
        // The third horizontal item is expected to finish the screen with RESULT_OK and "robot" in
        // the result.
        pick.findViewById(R.id.item_gaode_horizontal_txt_3).performClick();
        ShadowActivity shadow = Shadows.shadowOf(pick);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("robot", shadow.getResultIntent().getStringExtra("equipment"));

        SelectEquipmentActivity cancel = open(SelectEquipmentActivity.class);
        // A tap on the surrounding container, not on an item, finishes with RESULT_CANCELED.
        cancel.findViewById(R.id.gaode_horizontalscrollview_linear).performClick();
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(cancel).getResultCode());
    }

    @Test
    public void firmwarePageSwipesBack() throws Exception {
        UpgradeFirmwareActivity page = open(UpgradeFirmwareActivity.class);
        assertTrue(TestSupport.texts(page).contains("固件升级"));
        View decor = page.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A drag from x = 2 to x = 40 at the same height: 38 px from the left edge is too short to
        // close the page.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 100, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 40, 100, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 40, 100, 0));
        assertFalse(page.isFinishing());
        // A second gesture, from x = 2 to width − 2 with no move events between, covers nearly the
        // whole width and finishes the page.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 2, 100, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, decor.getWidth() - 2, 100, 0));
        assertTrue(page.isFinishing());
    }
}
