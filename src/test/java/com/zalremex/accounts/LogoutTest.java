/*
 * Covers logging out from the profile screen, and the logout forced when the stub no longer holds
 * the session's key. Both tests open MineActivity first, so they can check that it finishes along
 * with the profile screen. The voluntary logout must clear the current user and the stored phone
 * number and lead to the login screen, and a later start screen must not log in on its own. The
 * forced case triggers a refused nickname save, confirms the dialog, and expects the start screen
 * with the "exit" extra.
 */
package com.zalremex.accounts;

import android.app.Dialog;
import android.content.Intent;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.LoginActivity;
import com.zalremex.ui.activity.MineActivity;
import com.zalremex.ui.activity.StartActivity;
import com.zalremex.ui.activity.UserInfoActivity;
import com.zalremex.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log out, and the forced logout when the server no longer knows the token (code 310). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    static final String TEL = "13500000005";

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        Screens.online();
        TestSupport.login(TEL, "secret12");
    }

    @Test
    public void logoutForgetsTheAccountAndClosesTheScreens() throws Exception {
        // Opened before the profile screen, only so that its finishing can be checked after
        // logout.
        MineActivity mine = Screens.open(MineActivity.class);
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        Screens.tap(info, R.id.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("确定要退出当前账号吗？"));
        // The confirm button of the logout dialog.
        dialog.findViewById(R.id.positiveTxv).performClick();
        TestSupport.waitFor(() -> true);
        assertNull(TApplication.getCurrentUser());
        assertTrue(mine.isFinishing());
        assertEquals(LoginActivity.class.getName(), Screens.next(info).getComponent().getClassName());
        // The saved phone number is reset to the empty string, so nothing is left to log in with.
        assertEquals("", PrefsUtil.getString(info.getString(R.string.key_phon_number), ""));

        StartActivity start = Screens.open(StartActivity.class);
        // Two seconds of looper time: with no saved account the start screen must stay put and
        // show its login entry.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(Shadows.shadowOf(start).getNextStartedActivity());
        assertTrue(TestSupport.texts(start).contains("登录"));
    }

    @Test
    public void unknownTokenForcesALogout() throws Exception {
        MineActivity mine = Screens.open(MineActivity.class);
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        StubData.accounts.keys.clear(); // the account has logged in on another device
        // Any authenticated request now fails; the nickname save is the one that reveals it.
        ProfileTest.editNickname(info, "新昵称", "");
        Screens.toast("您的账号已在其他设备登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog is what closes the screens and opens the start screen.
        dialog.findViewById(R.id.txv_ok).performClick();
        TestSupport.waitFor(() -> true);
        assertTrue(mine.isFinishing());
        Intent next = Screens.next(info);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("exit", false));
        // The refused save left the stub nickname at its empty value.
        assertEquals("", StubData.accounts.usersByTel.get(TEL).nickname);
    }
}
