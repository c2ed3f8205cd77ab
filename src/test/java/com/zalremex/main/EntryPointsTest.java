/*
 * Robolectric test that the main screen's car-manager grid, the life tab's labels, the avatar, and
 * each entry of MineActivity start the expected screen. assertOpens checks one started activity at
 * a time. MineActivity is started by the test itself through MainSupport, because Robolectric only
 * records the intent the avatar sends. Each test logs in a fixed account in setUp, and tearDown
 * destroys the started screens.
 */
package com.zalremex.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.ui.activity.AboutActivity;
import com.zalremex.ui.activity.Car4sServiceActivity;
import com.zalremex.ui.activity.DeviceOrderListActivity;
import com.zalremex.ui.activity.GaodeMapNaviActivity;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.MineActivity;
import com.zalremex.ui.activity.MsgPromptActivity;
import com.zalremex.ui.activity.MyCarActivity;
import com.zalremex.ui.activity.MyEquipmentActivity;
import com.zalremex.ui.activity.MySettingActivity;
import com.zalremex.ui.activity.QuestionHelpActivity;
import com.zalremex.ui.activity.SOSActivity;
import com.zalremex.ui.activity.TrafficQueryActivity;
import com.zalremex.ui.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** Every screen of the jobs is reached from the main screen, as a logged-in user taps through. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000009", "secret9");
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
    }

    /**
     * Waits until a started activity is pending, then takes it with getNextStartedActivity, so
     * each call checks exactly one start and the next call cannot see the same one again.
     */
    private static void assertOpens(Activity from, Class<?> screen) throws Exception {
        TestSupport.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsAndMineLeadToEveryScreen() throws Exception {
        MainActivity main = MainSupport.startMain(true);
        ViewGroup tabs = main.findViewById(R.id.main_indicator);
        // Tab 0 holds the car-manager grid; grid positions 0 to 3 map to items[0] to items[3].
        tabs.getChildAt(0).performClick();
        TestSupport.waitFor(() -> true);
        GridView grid = main.findViewById(R.id.grid_view);
        Class<?>[] items = { TrafficQueryActivity.class, GaodeMapNaviActivity.class, SOSActivity.class, MsgPromptActivity.class };
        for (int i = 0; i < items.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertOpens(main, items[i]);
        }

        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> true);
        // The second label is not tapped, and the third and fourth both open Car4sServiceActivity,
        // so each label id is paired with a screen by index.
        int[] labels = { R.id.tv_label_first, R.id.tv_label_third, R.id.tv_label_fourth };
        Class<?>[] lifeScreens = { DeviceOrderListActivity.class, Car4sServiceActivity.class, Car4sServiceActivity.class };
        for (int i = 0; i < labels.length; i++) {
            main.findViewById(labels[i]).performClick();
            assertOpens(main, lifeScreens[i]);
        }

        main.titleV_top.getUserImageView().performClick();
        assertOpens(main, MineActivity.class);
        // Only the intent was recorded, so MineActivity is built directly before its entries are
        // tapped.
        MineActivity mine = MainSupport.start(MineActivity.class, null);
        int[] entries = { R.id.my_cars, R.id.my_equipment, R.id.my_setting, R.id.my_about, R.id.my_question_help, R.id.user_info };
        Class<?>[] mineScreens = { MyCarActivity.class, MyEquipmentActivity.class, MySettingActivity.class, AboutActivity.class,
                QuestionHelpActivity.class, UserInfoActivity.class };
        for (int i = 0; i < entries.length; i++) {
            View entry = mine.findViewById(entries[i]);
            entry.performClick();
            TestSupport.waitFor(() -> true);
            // Moves the main looper clock on by 300 ms so work posted with a delay runs before the
            // check.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            assertOpens(mine, mineScreens[i]);
        }
    }
}
