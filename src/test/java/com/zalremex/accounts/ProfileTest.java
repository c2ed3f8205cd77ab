/*
 * Robolectric tests that drive the account screens against stub services, logged in as TEL with
 * the network on. Each test opens screens directly or follows the intents they start, and types
 * and taps through them. It then checks the stub's stored user and the current user, or the text
 * shown. Screens started for a result have that result handed back by hand with receiveResult or
 * onActivityResult.
 */
package com.zalremex.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PlaceTable;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.model.CityEntry;
import com.zalremex.stub.AccountApi;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.BundleTelActivity;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.MineActivity;
import com.zalremex.ui.activity.NickNameActivity;
import com.zalremex.ui.activity.SelectCityActivity;
import com.zalremex.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bind a phone number, and edit the profile (nickname, signature, city). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String TEL = "13600000004";

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        Screens.online();
        TestSupport.login(TEL, "secret12");
    }

    /** Edits the nickname and signature on the nickname screen opened from the profile screen. */
    static void editNickname(UserInfoActivity info, String nick, String sign) throws Exception {
        Screens.tap(info, R.id.userinfo_txt_namenick);
        // Robolectric only records the start, so the test builds the nickname screen from the same
        // intent and later passes its result back to the profile screen.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(info).getNextStartedActivityForResult();
        NickNameActivity nickScreen = Screens.open(NickNameActivity.class, asked.intent);
        Screens.type(nickScreen, R.id.userinfo_nick_edit_content, nick);
        Screens.type(nickScreen, R.id.userinfo_signature_edit_content, sign);
        Screens.tap(nickScreen, R.id.txt_right);
        Shadows.shadowOf(info).receiveResult(asked.intent, Shadows.shadowOf(nickScreen).getResultCode(),
                Shadows.shadowOf(nickScreen).getResultIntent());
        // The condition holds at once, so this call serves only for whatever waitFor runs before
        // it checks.
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void profileNicknameAndCityAreSaved() throws Exception {
        MineActivity mine = Screens.open(MineActivity.class);
        assertTrue(TestSupport.texts(mine).contains(TEL));
        Screens.tap(mine, R.id.user_info);
        UserInfoActivity info = Screens.follow(mine, UserInfoActivity.class);
        editNickname(info, "老司机", "安全第一");
        AccountApi.User u = StubData.accounts.usersByTel.get(TEL);
        // The save goes through the stub service, so the test waits until the stored user has the
        // new nickname.
        TestSupport.waitFor(() -> "老司机".equals(u.nickname));
        assertEquals("安全第一", u.sign);
        TestSupport.waitFor(() -> TestSupport.texts(info).contains("老司机"));

        // the city list is downloaded from the address the backend gives
        TApplication.cacheList.clear();
        Screens.tap(info, R.id.userinfo_relative_user_address);
        SelectCityActivity city = Screens.follow(info, SelectCityActivity.class);
        ListView list = (ListView) city.findViewById(R.id.select_city_listview);
        // Waits for the list to fill, because the loop below needs the 上海 row to be among the
        // rows.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 6);
        int shanghai = -1;
        // Only a row named 上海 with count 0 is taken, because another row shares the name. If
        // several match, the last one wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if ("上海".equals(((com.zalremex.model.CityEntry) list.getAdapter().getItem(i)).getName())
                    && ((com.zalremex.model.CityEntry) list.getAdapter().getItem(i)).getCount() == 0) shanghai = i;
        list.performItemClick(null, shanghai, shanghai);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(city).getResultCode());
        // The picker's result is passed to the profile screen by hand, under request code 200.
        info.onActivityResult(200, Activity.RESULT_OK, Shadows.shadowOf(city).getResultIntent());
        // Waits for the stub user's city code, then checks the province code saved with it.
        TestSupport.waitFor(() -> u.city == 310100);
        assertEquals(31, u.province);
    }

    /** Tapping the located city returns that city, though its letter's header row copies its name. */
    @Test
    public void locatedCityIsPicked() throws Exception {
        // The place table is emptied and seeded with one place whose coordinates match the last
        // known GPS fix set below, so the screen can resolve that fix to 上海.
        PlaceTable.clear();
        PlaceTable.add("外滩", "", "上海", "021", "上海市", "黄浦区", "中山东一路1号", 31.24, 121.49, "");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.24);
        here.setLongitude(121.49);
        Shadows.shadowOf((LocationManager) TApplication.context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SelectCityActivity city = Screens.open(SelectCityActivity.class);
        ListView list = (ListView) city.findViewById(R.id.select_city_listview);
        TextView located = (TextView) city.findViewById(R.id.select_city_txt_location);
        // Both the full list and the located-city label must be ready before the rows are scanned
        // and the label is tapped.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 6 && "上海".equals(located.getText().toString()));
        CityEntry shanghai = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            CityEntry row = (CityEntry) list.getAdapter().getItem(i);
            if ("上海".equals(row.getName()) && row.getCount() == 0) shanghai = row;
        }
        located.performClick();
        Intent picked = Shadows.shadowOf(city).getResultIntent();
        // The label must return the extras of the 上海 row with count 0, not those of the other row
        // that shares its name.
        assertEquals(shanghai.getFullName(), picked.getStringExtra("city_id"));
        assertEquals(shanghai.getCode(), picked.getStringExtra("pro_id"));
        // Cleared again so the seeded place does not reach later tests.
        PlaceTable.clear();
    }

    @Test
    public void phoneNumberIsChangedWithAnSmsCode() throws Exception {
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        Screens.tap(info, R.id.userinfo_relative_update_phone);
        BundleTelActivity bind = Screens.follow(info, BundleTelActivity.class);
        // the account logged in with its phone number, so the screen offers to change it
        assertTrue(TestSupport.texts(bind).containsAll(java.util.Arrays.asList("更换手机号", TEL)));
        Screens.type(bind, R.id.edit_new_tel, "13600000099");
        Screens.type(bind, R.id.edit_pwd, "secret12");
        Screens.tap(bind, R.id.bt_get_code);
        Screens.toast("短信验证码发送成功");
        // The stub keeps each SMS code it sends by mobile number, so the code for the new number
        // is typed as the user would type it.
        Screens.type(bind, R.id.edit_code, StubData.accounts.smsByMobile.get("13600000099"));
        assertTrue(bind.findViewById(R.id.bt_bundle_submit).isEnabled());
        Screens.tap(bind, R.id.bt_bundle_submit);
        Screens.toast("手机号更换成功");
        // After the change the screen starts MainActivity, and both the stub account and the
        // current user then hold the new number.
        assertEquals(MainActivity.class.getName(), Screens.next(bind).getComponent().getClassName());
        assertEquals("13600000099", StubData.accounts.byUid(TApplication.getCurrentUser().getUid()).tel);
        assertEquals("13600000099", TApplication.getCurrentUser().getTel());
    }
}
