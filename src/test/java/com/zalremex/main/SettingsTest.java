/*
 * Robolectric tests of MySettingActivity's entries and logout, MsgPromptSettingActivity's first
 * toggle, FeedbackActivity's empty and filled submits, and QuestionHelpActivity's web page. Each
 * test logs in a fixed account in setUp and starts its screens through MainSupport, so tearDown
 * can destroy them. Results are checked through started intents, stored preferences, the latest
 * toast and StubData's recorded feedback.
 */
package com.zalremex.main;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.FeedbackActivity;
import com.zalremex.ui.activity.LoginActivity;
import com.zalremex.ui.activity.MsgPromptSettingActivity;
import com.zalremex.ui.activity.MySettingActivity;
import com.zalremex.ui.activity.QuestionHelpActivity;
import com.zalremex.ui.activity.SOSActivity;
import com.zalremex.ui.view.LogoutDialog;
import com.zalremex.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings, feedback and help, as the "mine" screen opens them for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000003", "secret3");
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
    }

    @Test
    public void settingsEntriesReminderToggleAndLogout() throws Exception {
        MySettingActivity settings = MainSupport.start(MySettingActivity.class, null);
        assertTrue(TestSupport.texts(settings).containsAll(java.util.Arrays.asList("设置", "退出登录")));
        settings.findViewById(R.id.setting_set_sos).performClick();
        // Each entry's click is followed at once by getNextStartedActivity, so each check takes
        // exactly the start that click made.
        assertEquals(SOSActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.setting_put_suggestion).performClick();
        assertEquals(FeedbackActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        MsgPromptSettingActivity reminders = MainSupport.start(MsgPromptSettingActivity.class, null);
        ListView list = (ListView) reminders.findViewById(R.id.setting_listview);
        Shadows.shadowOf(list).populateItems();
        // The reminder settings list has four rows once populated, and row 0's preference key is
        // msg_setting_key_0.
        assertEquals(4, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.toggle).performClick();
        TestSupport.waitFor(() -> true);
        // Read with default true, the key must come back false, so the toggle stored false, and
        // the icon must switch to the off drawable.
        assertFalse(PrefsUtil.getBoolean(reminders.getString(R.string.msg_setting_key_0), true));
        assertEquals(R.mipmap.ic_toggle_off, Shadows.shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.toggle))
                .getDrawable()).getCreatedFromResId());

        settings.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutDialog);
        // Confirming logout starts LoginActivity, clears the current user and stores an empty
        // login state.
        dialog.findViewById(R.id.positiveTxv).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(TApplication.getCurrentUser());
        assertEquals("", PrefsUtil.getString(settings.getString(R.string.loginstate), ""));
    }

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() throws Exception {
        FeedbackActivity feedback = MainSupport.start(FeedbackActivity.class, null);
        feedback.findViewById(R.id.bt_login_submit).performClick();
        // An empty submit gives a toast, and no feedback reaches StubData.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> true);
        assertTrue(StubData.main.feedback.isEmpty());

        ((EditText) feedback.findViewById(R.id.et_reply_content)).setText("导航语音太小");
        feedback.findViewById(R.id.bt_login_submit).performClick();
        // A valid submit finishes the screen, so the test waits for isFinishing before reading the
        // latest toast.
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Each stored feedback entry is an array holding the user's uid at index 0 and the text at
        // index 1.
        assertEquals(TApplication.getCurrentUser().getUid(), StubData.main.feedback.get(0)[0]);
        assertEquals("导航语音太小", StubData.main.feedback.get(0)[1]);
    }

    @Test
    public void helpShowsTheHelpPage() throws Exception {
        Activity help = MainSupport.start(QuestionHelpActivity.class, null);
        assertTrue(TestSupport.texts(help).contains("常见问题"));
        // The help screen's WebView must have loaded AppConfig.helpPageUrl last.
        assertEquals(AppConfig.helpPageUrl, Shadows.shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
