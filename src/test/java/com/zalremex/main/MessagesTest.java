/*
 * Robolectric test of message reminders. A message is delivered as a push broadcast, marks the
 * car-manager grid's message icon, and is listed by category and in detail. Each detail row's
 * action either opens the update dialog and its download or opens a link page, and a long press
 * deletes a message. Screens are followed with MainSupport.next, and ListView rows are made with
 * populateItems before use. The test logs in a fixed account first.
 */
package com.zalremex.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.service.UpdateService;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.MsgPromptActivity;
import com.zalremex.ui.activity.MsgPromptDetailsActivity;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.ui.view.PromptDialog;
import com.zalremex.ui.view.UpdateDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Message reminders delivered by the push service, shown from the car-manager grid, their details: open link, update, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000004", "secret4");
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
    }

    /** Delivers a message as the push service does: its broadcast, the payload named by the stored columns. */
    private static void push(String model, String url, String title, String content, String time) throws Exception {
        // The payload's keys are the fields the app reads from a push message; type is "0" and
        // msg_content_type chooses the model, "1" or "2" in this test.
        JSONObject payload = new JSONObject().put("type", "0").put("msg_content_type", model).put("details_url", url)
                .put("msg_title", title).put("content", content).put("msg_time", time);
        Context app = RuntimeEnvironment.getApplication();
        // Sent to the app's own package with the SDK's message action, the payload travelling as a
        // JSON string in the payload extra.
        app.sendBroadcast(new Intent(PushManager.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushManager.EXTRA_PAYLOAD, payload.toString()));
        TestSupport.waitFor(() -> true);
    }

    private static int msgIcon(GridView grid) {
        // Builds a fresh view for grid position 3, the message entry, from the adapter, so the
        // icon's visibility reflects the current data even if the grid's child is stale.
        return grid.getAdapter().getView(3, null, grid).findViewById(R.id.service_grid_item_point).getVisibility();
    }

    private static View row(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        // A ListView has no children in Robolectric until its items are populated, so getChildAt
        // would return null without this.
        Shadows.shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    @Test
    public void remindersOpenLinkUpdateAndDelete() throws Exception {
        MainActivity main = MainSupport.startMain(true);
        ((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(0).performClick();
        TestSupport.waitFor(() -> true);
        GridView grid = main.findViewById(R.id.grid_view);
        assertEquals(View.GONE, msgIcon(grid));
        // the tab on screen marks the icon as the message arrives
        push("1", "http://www.carlife.example/appweb/oil.html", "加油优惠", "本周加油享九五折", "2024-03-02 10:30");
        push("2", "http://app.service.example/download/app.apk", "新版本提醒", "发现新版本，是否更新？", "2024-03-03 09:00");
        assertEquals(View.VISIBLE, msgIcon(grid));

        grid.performItemClick(null, 3, 3);
        // Opening the message entry hides the icon again before the prompt list is followed.
        assertEquals(View.GONE, msgIcon(grid));
        Activity prompts = MainSupport.next(main);
        assertTrue(prompts instanceof MsgPromptActivity);
        View category = row(prompts, R.id.listview_msg, 0);
        // The single category row shows the newer, second push's time and title, so the latest
        // message represents the category.
        assertEquals(java.util.Arrays.asList("车米小助手", "2024-03-03 09:00", "新版本提醒"), TestSupport.texts(category));

        category.performClick();
        Activity details = MainSupport.next(prompts);
        assertTrue(details instanceof MsgPromptDetailsActivity);
        // Row 0 of the details is the update message, newest first; its action shows an
        // UpdateDialog.
        row(details, R.id.listview_msg_detail, 0).findViewById(R.id.action).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog);
        update.findViewById(R.id.txt_update).performClick();
        Intent download = MainSupport.startedService(UpdateService.class);
        // The download intent carries the message's details_url as apk_path.
        assertEquals("http://app.service.example/download/app.apk", download.getStringExtra("apk_path"));

        View link = row(details, R.id.listview_msg_detail, 1);
        link.findViewById(R.id.action).performClick();
        // Row 1 is the link message; its action starts ShopActivity with details_url as the url
        // extra.
        Intent shop = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://www.carlife.example/appweb/oil.html", shop.getStringExtra("url"));

        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, and the looper is then idled for 1300 ms, longer than the
        // long-press timeout, so the row reacts as if long-pressed.
        link.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof PromptDialog);
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Confirming the PromptDialog leaves one of the two messages stored for the user and one
        // row in the list.
        assertEquals(1, LocalDataDao.loadMsgPrompts(TApplication.getCurrentUser().getUid()).size());
        assertEquals(1, ((ListView) details.findViewById(R.id.listview_msg_detail)).getAdapter().getCount());
    }
}
