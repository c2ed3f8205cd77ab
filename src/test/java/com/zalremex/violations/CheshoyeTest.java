/*
 * Drives the backup violation-query form reached from TrafficQueryActivity. open() clicks through
 * to CheshoyeActivity, runs the WeizhangIntentService the form asked for and waits until
 * ConfigCache holds the config that the city lists need. pickCity() then walks the province and
 * city lists and hands each result back to its caller in turn. The tests fill the form, compare
 * the result screen with violations seeded in StubData, read the form's toasts, and build result
 * screens straight from a CarInfo.
 */
package com.zalremex.violations;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavo.api.client.WeizhangIntentService;
import com.ixvavo.api.client.cache.ConfigCache;
import com.ixvavo.api.client.json.CarInfo;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.CheshoyeActivity;
import com.zalremex.ui.activity.Cheshoye_CityListActivity;
import com.zalremex.ui.activity.Cheshoye_ProvinceListActivity;
import com.zalremex.ui.activity.Cheshoye_ResultActivity;
import com.zalremex.ui.activity.TrafficQueryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The second query path, through the ixvavo client and its synced city config. */
@RunWith(RobolectricTestRunner.class)
public class CheshoyeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800138000", "123456");
    }

    /** The form, opened from the violation query screen, with the config service it starts run. */
    private static CheshoyeActivity open() throws Exception {
        TrafficQueryActivity query = Robolectric.buildActivity(TrafficQueryActivity.class,
                new Intent(TApplication.context, TrafficQueryActivity.class)).setup().get();
        query.findViewById(R.id.tv_beiyongxianlu).performClick();
        CheshoyeActivity a = Screens.next(query, CheshoyeActivity.class);
        // The form must have asked for the config service; Robolectric only records that request,
        // so the test starts the service itself.
        Intent sync = Shadows.shadowOf(a).getNextStartedService();
        assertEquals(WeizhangIntentService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(WeizhangIntentService.class, sync).create().startCommand(0, 1);
        // Returns only once the config is cached, since the province and city lists and the form's
        // checks read it.
        TestSupport.waitFor(() -> ConfigCache.getInstance().getAllConfig() != null);
        return a;
    }

    /** Picks the city through the province and city lists. */
    private static void pickCity(CheshoyeActivity a, String province, String city) throws Exception {
        a.findViewById(R.id.cx_city).performClick();
        Cheshoye_ProvinceListActivity provinces = Screens.next(a, Cheshoye_ProvinceListActivity.class);
        Screens.tapRow((ListView) provinces.findViewById(R.id.lv_1ist), province);
        Cheshoye_CityListActivity cities = Screens.next(provinces, Cheshoye_CityListActivity.class);
        // The city list heading names the province chosen one step earlier.
        assertTrue(TestSupport.texts(cities).contains(province + "-选择查询城市"));
        Screens.tapRow((ListView) cities.findViewById(R.id.lv_1ist), city);
        // The city list's result goes to the province list first, and only then the province
        // list's result goes to the form, matching the order in which they were started.
        Screens.giveBack(cities, provinces);
        Screens.giveBack(provinces, a);
    }

    @Test
    public void queryThroughCityListsShowsViolations() throws Exception {
        // One car with two violations in one city and one in another; only the chosen city's
        // should be shown.
        StubData.violations.addCar("粤B12345", "LSVAB2BR5EN123456", "0812654321")
                .violation("深圳", "2024-06-03 10:20:00", "福田区深南大道", "驾驶机动车违反道路交通信号灯通行的", 200, 6)
                .violation("深圳", "2024-06-09 21:05:00", "南山区科技园", "机动车违反规定停放的", 100, 3)
                .violation("广州", "2024-07-01 12:00:00", "天河路", "不按导向车道行驶的", 100, 2);
        CheshoyeActivity a = open();
        pickCity(a, "广东", "广州");
        // After the first city the frame-number row is hidden; choosing the second city shows it
        // and changes the engine-number hint, so the form follows each city's config.
        assertEquals(View.GONE, a.findViewById(R.id.row_chejia).getVisibility());
        pickCity(a, "广东", "深圳");
        assertEquals("深圳", ((TextView) a.findViewById(R.id.cx_city)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.row_chejia).getVisibility());
        assertEquals("请输入发动机后6位", ((EditText) a.findViewById(R.id.engine_number)).getHint().toString());

        a.findViewById(R.id.chepai_sz).performClick();
        Screens.press(a.findViewById(R.id.province_keyboard), "粤");
        // Pressing a province key sets the plate prefix and hides the keyboard.
        assertEquals(View.GONE, a.findViewById(R.id.province_keyboard_view).getVisibility());
        Screens.type(a, R.id.chepai_number, "B12345");
        Screens.type(a, R.id.chejia_number, "123456");
        Screens.type(a, R.id.engine_number, "654321");
        a.findViewById(R.id.btn_query).performClick();

        Cheshoye_ResultActivity result = Screens.next(a, Cheshoye_ResultActivity.class);
        TestSupport.waitFor(() -> result.findViewById(R.id.result_title).isShown());
        List<String> shown = TestSupport.texts(result);
        // The summary adds up the chosen city only: 2 violations, 6 + 3 = 9 points, 200 + 100 =
        // 300 fine.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("粤B12345", "深圳", "共违章2次, 计9分, 罚款 300元",
                "福田区深南大道", "计6分, 罚200元", "机动车违反规定停放的")));
        assertTrue(!shown.contains("天河路"));
    }

    @Test
    public void formChecksCityPlateAndEngineNumber() throws Exception {
        CheshoyeActivity a = open();
        // Checks run in a fixed order: city, then plate, then engine number, each with its own
        // toast.
        a.findViewById(R.id.btn_query).performClick();
        assertEquals("请选择查询地", ShadowToast.getTextOfLatestToast());

        pickCity(a, "广东", "深圳");
        // A plate four characters long is rejected.
        Screens.type(a, R.id.chepai_number, "B123");
        a.findViewById(R.id.btn_query).performClick();
        assertEquals("您输入的车牌号有误", ShadowToast.getTextOfLatestToast());

        Screens.type(a, R.id.chepai_number, "B12345");
        Screens.type(a, R.id.chejia_number, "123456");
        a.findViewById(R.id.btn_query).performClick();
        assertEquals("输入发动机号不为空", ShadowToast.getTextOfLatestToast());
        // None of the failed checks started the result screen.
        assertTrue(Shadows.shadowOf(a).peekNextStartedActivity() == null);
    }

    @Test
    public void noViolationsAndWrongCarInfoAreReported() throws Exception {
        StubData.violations.addCar("粤B12345", "LSVAB2BR5EN123456", "0812654321")
                .violation("广州", "2024-07-01 12:00:00", "天河路", "不按导向车道行驶的", 100, 2);
        // The form is opened and closed only so that the config sync has run before the result
        // screens are built.
        open().finish();
        // Same city with two engine numbers: the matching one gives the no-violation message, the
        // other gives the wrong-details message.
        assertEquals("恭喜，当前城市交管局暂无您的违章记录", resultFor(302, "654321"));
        assertEquals("输入的车辆信息有误，请查证后重新输入", resultFor(302, "111111"));
        // Dongguan asks for no engine number: one left in the form from another city is not checked.
        assertEquals("恭喜，当前城市交管局暂无您的违章记录", resultFor(303, "111111"));
    }

    /** The result screen for 粤B12345 in the city (302 Shenzhen), started as the form starts it. */
    private static String resultFor(int cityId, String engineNo) throws Exception {
        // Filled as the form fills it, so the result screen runs its query from this extra alone.
        CarInfo car = new CarInfo();
        car.setCity_id(cityId);
        car.setChepai_no("粤B12345");
        car.setChejia_no("123456");
        car.setEngine_no(engineNo);
        Cheshoye_ResultActivity result = Robolectric.buildActivity(Cheshoye_ResultActivity.class,
                new Intent(TApplication.context, Cheshoye_ResultActivity.class).putExtra("carInfo", car)).setup().get();
        TextView none = (TextView) result.findViewById(R.id.result_null);
        // Waits for the message view to become visible, meaning the query has come back.
        TestSupport.waitFor(none::isShown);
        return none.getText().toString();
    }
}
