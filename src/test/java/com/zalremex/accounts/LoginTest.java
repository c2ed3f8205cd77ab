/*
 * Covers login: a successful phone-and-password login, followed by an automatic login when the
 * start screen opens again; a third-party login that is refused; a wrong password; and the submit
 * button's enabled state. setUp clears the current user and adds one stub account whose password
 * is stored as an MD5 hash. The login helper fills both fields and taps submit, and the tests then
 * read the toast, the next started screen and TApplication's current user.
 */
package com.zalremex.accounts;

import android.content.Intent;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.LoginActivity;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.StartActivity;
import com.zalremex.util.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Auto-login at start, login with phone and password, third-party login (the sign-in refuses here). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String TEL = "13800000001";

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        Screens.online();
        // Each test starts with nobody logged in, whatever the previous test left.
        TApplication.setCurrentUser(null);
        // The stub keeps the MD5 of the password, the same form the tests compare against later.
        StubData.accounts.addUser(TEL, Md5Util.md5("secret12"));
    }

    /** Logs in on the login screen as a user; returns the screen. */
    static LoginActivity login(String tel, String password) throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.type(login, R.id.et_tel_number, tel);
        Screens.type(login, R.id.et_login_pwd, password);
        Screens.tap(login, R.id.bt_login_submit);
        return login;
    }

    @Test
    public void loginThenNextStartLogsInAutomatically() throws Exception {
        LoginActivity login = login(TEL, "secret12");
        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        Screens.toast("登录成功");
        String uid = TApplication.getCurrentUser().getUid();
        assertEquals(StubData.accounts.usersByTel.get(TEL).uid, uid);
        // Polls until the local user service can load the same uid, so the second half does not
        // start before the user is stored.
        TestSupport.waitFor(() -> uid.equals(TApplication.userService.loadUser(uid).getUid()));

        // Only the in-memory user is cleared, so the start screen has to log in from what was
        // stored.
        TApplication.setCurrentUser(null);
        StartActivity start = Screens.open(StartActivity.class);
        assertEquals(MainActivity.class.getName(), Screens.next(start).getComponent().getClassName());
        assertEquals(uid, TApplication.getCurrentUser().getUid());
    }

    @Test
    public void thirdPartyLoginRefusalIsShown() throws Exception {
        // Opened with the same "exit" extra that the forced logout and the password change put on
        // their start-screen intents.
        StartActivity start = Screens.open(StartActivity.class, new Intent().putExtra("exit", true));
        Screens.tap(start, R.id.iv_login_wx);
        Screens.toast("第三方登录失败，请稍后再试");
        // The refusal must also close any dialog it showed.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Advances the main looper six seconds, so any delayed navigation would have fired; none
        // may start.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertNull(org.robolectric.Shadows.shadowOf(start).getNextStartedActivity());
        assertNull(TApplication.getCurrentUser());
        assertTrue(TestSupport.texts(start).contains("注册"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = login(TEL, "wrong123");
        Screens.toast("手机号或密码错误");
        assertNull(TApplication.getCurrentUser());
        // A refused login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldKeepsLoginDisabled() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.type(login, R.id.et_tel_number, TEL);
        // The button stays disabled while the password field is empty, and enables once both
        // fields have text.
        assertFalse(login.findViewById(R.id.bt_login_submit).isEnabled());
        Screens.type(login, R.id.et_login_pwd, "secret12");
        assertTrue(login.findViewById(R.id.bt_login_submit).isEnabled());
    }
}
