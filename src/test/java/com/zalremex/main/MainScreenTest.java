/*
 * Robolectric test of the main screen with location turned off. It covers the location prompt and
 * its stored next-check time, the opening tab, the tab labels and title, and the car-manager tab
 * hiding the title bar. It also covers a grid position without a screen, the avatar, and a bus
 * event that sends the user back to login. The test logs in a fixed account first, and MainSupport
 * destroys the screen afterwards.
 */
package com.zalremex.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.ui.activity.LoginActivity;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.MineActivity;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen: its three tabs, the car-manager grid, the avatar, the location prompt and its events. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000001", "secret1");
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
    }

    @Test
    public void mainScreenTabsGridAvatarAndEvents() throws Exception {
        // Passing false turns the GPS provider off, so the main screen shows the location prompt,
        // found below by its fragment tag.
        MainActivity main = MainSupport.startMain(false);
        // location off: the prompt; the middle tab first
        android.app.DialogFragment gps = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("Nav2LocationSettingDialog");
        gps.getDialog().findViewById(R.id.tv_negative).performClick();
        // Declining the prompt stores checkGpsTime later than now, which the assertion checks
        // against the current time.
        assertTrue(com.zalremex.util.PrefsManager.getInstance(main).getLong("checkGpsTime", 0) > System.currentTimeMillis());
        assertEquals(1, main.viewPager.getCurrentItem());
        // startedService goes through every recorded service start and must find one for
        // ALocationService among them.
        assertNotNull(MainSupport.startedService(com.zalremex.service.ALocationService.class));
        ViewGroup tabs = main.findViewById(R.id.main_indicator);
        assertEquals(java.util.Arrays.asList("车管家", "行车卫士", "车生活"),
                java.util.Arrays.asList(TestSupport.texts(tabs).toArray()));
        assertEquals("行车卫士", ((android.widget.TextView) main.titleV_top.findViewById(R.id.tv_top_title)).getText().toString());

        tabs.getChildAt(0).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(0, main.viewPager.getCurrentItem());
        // Switching to tab 0 hides the top title bar while the pager moves to item 0.
        assertEquals(View.GONE, main.titleV_top.getVisibility());

        GridView grid = main.findViewById(R.id.grid_view);
        // Position 4 has no screen of its own; clicking it with a null view shows the
        // ComingSoonDialog fragment.
        grid.performItemClick(null, 4, 4);
        TestSupport.waitFor(() -> true);
        assertNotNull(main.getFragmentManager().findFragmentByTag("ComingSoonDialog"));

        main.titleV_top.getUserImageView().performClick();
        assertEquals(MineActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Posting MessageEvent(17) on the app's EventBus makes the main screen start LoginActivity
        // with the out extra set to true.
        EventBus.getInstance().post(new MessageEvent(17));
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("out", false));
    }
}
