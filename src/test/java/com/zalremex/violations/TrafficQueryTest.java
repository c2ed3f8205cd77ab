/*
 * Drives the main violation-query form, TrafficQueryActivity, against seeded stub violations. The
 * full test works the province keyboard, the car-type popup, the real province and city lists and
 * the submit button, then reads the result screen. The other tests use pickCity(), which passes a
 * city straight back as the province list's result, and submit(), which fills a Beijing query.
 * They check the form's toasts, the empty result and a server error status.
 */
package com.zalremex.violations;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.CityListActivity;
import com.zalremex.ui.activity.ProvinceListActivity;
import com.zalremex.ui.activity.TrafficQueryActivity;
import com.zalremex.ui.activity.TrafficQueryResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The violation query form, its city list from illegal/carorg, the query and the result list. */
@RunWith(RobolectricTestRunner.class)
public class TrafficQueryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800138000", "123456");
    }

    /** The screen as the car-manager tab's violations item opens it (LoginUtil.navigateAfterLogin). */
    private static TrafficQueryActivity open() {
        return Robolectric.buildActivity(TrafficQueryActivity.class,
                new Intent(TApplication.context, TrafficQueryActivity.class)).setup().get();
    }

    @Test
    public void queryPicksCityAndShowsViolations() throws Exception {
        // One car with two violations in the chosen city and one elsewhere; the elsewhere one must
        // not be shown.
        StubData.violations.addCar("京A12345", "LSVAB2BR5EN123456", "0812654321")
                .violation("北京", "2024-03-01 08:12:00", "东城区东单北大街", "机动车违反禁止标线指示的", 200, 3)
                .violation("北京", "2024-04-18 17:40:00", "朝阳区建国路", "机动车违反规定停放的", 150, 0)
                .violation("上海", "2024-05-02 09:00:00", "延安东路", "不按导向车道行驶的", 100, 2);
        TrafficQueryActivity a = open();

        a.findViewById(R.id.car_number_btn_car_numver).performClick();
        // Lets delayed main-looper work due within 300 ms run before the keyboard's visibility is
        // checked.
        Screens.idle(300);
        View keyboard = a.findViewById(R.id.province_keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Picking a province key is expected to close the keyboard again.
        Screens.press(keyboard, "京");
        assertEquals(View.GONE, keyboard.getVisibility());

        TextView carType = (TextView) a.findViewById(R.id.tv_car_type);
        assertEquals("小型汽车号牌", carType.getText().toString());
        carType.performClick();
        // Gives the popup's delayed work 600 ms to run before the latest popup is taken.
        Screens.idle(600);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tapRow((ListView) popup.getContentView().findViewById(R.id.list_cartype), "小型新能源汽车号牌");
        // The chosen car type is kept as the view's tag, and picking a row closes the popup.
        assertEquals("52", carType.getTag());
        assertFalse(popup.isShowing());

        a.findViewById(R.id.userinfo_relative_user_address).performClick();
        // Here the real province and city lists are used, unlike pickCity() below, so their rows
        // and the hand-back in both steps are covered.
        ProvinceListActivity provinces = Screens.next(a, ProvinceListActivity.class);
        Screens.tapRow((ListView) provinces.findViewById(R.id.lv_1ist), "北京");
        CityListActivity cities = Screens.next(provinces, CityListActivity.class);
        Screens.tapRow((ListView) cities.findViewById(R.id.lv_1ist), "北京");
        Screens.giveBack(cities, provinces);
        Screens.giveBack(provinces, a);
        assertEquals("北京", ((TextView) a.findViewById(R.id.userinfo_txt_user_address)).getText().toString());

        Screens.type(a, R.id.et_car_number, "A12345");
        Screens.type(a, R.id.et_car_shelf_number, "123456");
        Screens.type(a, R.id.et_car_engine_number, "654321");
        View submit = a.findViewById(R.id.tv_query_submit);
        // The submit button's background is checked by the drawable resource it was created from.
        assertEquals(R.drawable.button_to_vio_query_submit_shape_static,
                Shadows.shadowOf(submit.getBackground()).getCreatedFromResId());
        // The frame-number icon opens the help picture view.
        a.findViewById(R.id.ico_chejia).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.popXSZ).getVisibility());
        submit.performClick();
        TrafficQueryResultActivity result = Screens.next(a, TrafficQueryResultActivity.class);
        List<String> shown = TestSupport.texts(result);
        // The result shows the plate split after its prefix, a count of 2, each violation's place,
        // reason, fine and points, and the issuing office.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("京 A12345", "2条", "东城区东单北大街",
                "机动车违反禁止标线指示的", "200", "3", "朝阳区建国路", "北京市公安局交通管理局")));
        assertFalse(shown.contains("延安东路"));
    }

    @Test
    public void submitChecksCityAndPlate() throws Exception {
        TrafficQueryActivity a = open();
        // Checks run in order: city first, then an empty plate, then a plate that is too short.
        a.findViewById(R.id.tv_query_submit).performClick();
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());

        pickCity(a, "北京", "beijing");
        a.findViewById(R.id.tv_query_submit).performClick();
        assertEquals("请输入车牌剩余部分", ShadowToast.getTextOfLatestToast());

        Screens.type(a, R.id.et_car_number, "A123");
        a.findViewById(R.id.tv_query_submit).performClick();
        assertEquals("车牌号码有误，请重新输入", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits started the result screen.
        assertTrue(Shadows.shadowOf(a).peekNextStartedActivity() == null);
    }

    @Test
    public void carWithoutViolationsShowsNoRecords() throws Exception {
        // Car seeded with no violations at all.
        StubData.violations.addCar("京B66666", "LSVAB2BR5EN654321", "0812123456");
        // Beijing asks for no frame number, so one that is not this car's (as left from another city) is not checked.
        TrafficQueryResultActivity result = Screens.next(submit("B66666", "111111", "123456"), TrafficQueryResultActivity.class);
        assertTrue(TestSupport.texts(result).containsAll(Arrays.asList("京 B66666", "0条", "恭喜您，没有查到违章记录")));
        // The result list is hidden when the count is 0.
        assertEquals(View.GONE, result.findViewById(R.id.car_result_list).getVisibility());
    }

    @Test
    public void serverErrorStatusIsToasted() throws Exception {
        // No car is seeded for this plate, so the stub answers with an error status that is shown
        // as a toast.
        TrafficQueryActivity a = submit("C00000", "654321", "123456");
        TestSupport.waitFor(() -> "没有查询到该车辆的信息".equals(ShadowToast.getTextOfLatestToast()));
        // An error status leaves the form on screen without starting the result screen.
        assertTrue(Shadows.shadowOf(a).peekNextStartedActivity() == null);
    }

    /** Opens the province list and takes the city as that list hands it back. */
    private static void pickCity(TrafficQueryActivity a, String name, String carorg) throws Exception {
        a.findViewById(R.id.userinfo_relative_user_address).performClick();
        // Stands in for the province list: result code 1 with city_name and carorg extras,
        // returned against the intent the form just started.
        Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivity(), 1,
                new Intent().putExtra("city_name", name).putExtra("carorg", carorg));
        // Lets the form's result handling run before the caller goes on.
        TestSupport.waitFor(() -> true);
    }

    /** Fills the form for a Beijing query (plate prefix 京) and submits it. */
    private static TrafficQueryActivity submit(String plate, String frame, String engine) throws Exception {
        // The plate is typed without its prefix; the province part is taken as the form's default.
        TrafficQueryActivity a = open();
        pickCity(a, "北京", "beijing");
        Screens.type(a, R.id.et_car_number, plate);
        Screens.type(a, R.id.et_car_shelf_number, frame);
        Screens.type(a, R.id.et_car_engine_number, engine);
        a.findViewById(R.id.tv_query_submit).performClick();
        return a;
    }
}
