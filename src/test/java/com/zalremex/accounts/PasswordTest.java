/*
 * Covers resetting a forgotten password through the SMS-code screens, and changing the password
 * from the profile screen. setUp only creates the stub user, so the reset test runs logged out and
 * only tests that call openAlter log in. change fills the change-password screen's fields and taps
 * its submit view, and can be called again on the same screen. Every test ends by checking the MD5
 * that the stub stores for the account.
 */
package com.zalremex.accounts;

import android.content.Intent;
import android.os.Looper;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.AlterPasswordActivity;
import com.zalremex.ui.activity.FindPasswordActivity;
import com.zalremex.ui.activity.FindPasswordCodeActivity;
import com.zalremex.ui.activity.FindPasswordNewActivity;
import com.zalremex.ui.activity.LoginActivity;
import com.zalremex.ui.activity.StartActivity;
import com.zalremex.ui.activity.UserInfoActivity;
import com.zalremex.util.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password, and change the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    static final String TEL = "13700000003";

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        Screens.online();
        StubData.accounts.addUser(TEL, Md5Util.md5("secret12"));
    }

    @Test
    public void forgottenPasswordIsResetWithAResentSmsCode() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.tap(login, R.id.tv_forget_pwd);
        FindPasswordActivity find = Screens.follow(login, FindPasswordActivity.class);
        Screens.type(find, R.id.register_edit, TEL);
        Screens.tap(find, R.id.register_btn_enter);
        Screens.toast("短信验证码发送成功");
        FindPasswordCodeActivity code = Screens.follow(find, FindPasswordCodeActivity.class);

        // the first code is left unused: after a minute the screen offers to send another (SMS gateway)
        StubData.accounts.smsByMobile.clear();
        // Advances the main looper 61 seconds, past the one-minute countdown, so the resend view
        // becomes enabled. Because the map was just cleared, a key appearing afterwards proves a
        // second code was sent.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(code.findViewById(R.id.register_code_txt_reset).isEnabled());
        Screens.tap(code, R.id.register_code_txt_reset);
        TestSupport.waitFor(() -> StubData.accounts.smsByMobile.containsKey(TEL));
        // The code is entered on the screen's own number pad, not typed into a field.
        Screens.keys(code, R.id.register_code_keyboard_view, StubData.accounts.smsByMobile.get(TEL));
        Screens.tap(code, R.id.register_code_btn_submit);
        FindPasswordNewActivity reset = Screens.follow(code, FindPasswordNewActivity.class);

        Screens.type(reset, R.id.find_passwordnew_edit, "fresh123");
        Screens.type(reset, R.id.find_passwordnew_edit_enter, "fresh123");
        Screens.tap(reset, R.id.find_passwordnew_btn_enter);
        Screens.toast("密码已重置，请重新登录");
        assertEquals(LoginActivity.class.getName(), Screens.next(reset).getComponent().getClassName());
        // The stub now stores the MD5 of the new password, so the reset reached the backend.
        assertEquals(Md5Util.md5("fresh123"), StubData.accounts.usersByTel.get(TEL).pwd);
    }

    /** The change-password screen, opened from the profile screen of a logged-in user. */
    static AlterPasswordActivity openAlter() throws Exception {
        // Login happens here rather than in setUp, so only the tests that change the password have
        // a session.
        TestSupport.login(TEL, "secret12");
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        Screens.tap(info, R.id.userinfo_relative_update_pwd);
        return Screens.follow(info, AlterPasswordActivity.class);
    }

    static void change(AlterPasswordActivity alter, String old, String pwd) throws Exception {
        // free_install takes the old password, tv_keep_phone_open and textview1 take the new one
        // twice, and tapping alter_password_old_edit submits.
        Screens.type(alter, R.id.free_install, old);
        Screens.type(alter, R.id.tv_keep_phone_open, pwd);
        Screens.type(alter, R.id.textview1, pwd);
        Screens.tap(alter, R.id.alter_password_old_edit);
    }

    @Test
    public void passwordIsChangedThenTheUserLogsInAgain() throws Exception {
        AlterPasswordActivity alter = openAlter();
        change(alter, "secret12", "better12");
        Screens.toast("密码修改成功，请重新登录");
        Intent next = Screens.next(alter);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // After a change the user is sent to the start screen with the "exit" extra set, not
        // straight to login.
        assertTrue(next.getBooleanExtra("exit", false));
        assertEquals(Md5Util.md5("better12"), StubData.accounts.usersByTel.get(TEL).pwd);
    }

    @Test
    public void emptyOldPasswordAndWrongOldPasswordAreRefused() throws Exception {
        AlterPasswordActivity alter = openAlter();
        // An empty old password is rejected before any request; the second call overwrites the
        // same fields on the same screen.
        change(alter, "", "better12");
        Screens.toast("请输入原密码");
        change(alter, "guess123", "better12");
        Screens.toast("原密码错误");
        // Neither refused attempt changed the stored hash.
        assertEquals(Md5Util.md5("secret12"), StubData.accounts.usersByTel.get(TEL).pwd);
    }
}
