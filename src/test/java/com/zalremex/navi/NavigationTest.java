/*
 * Robolectric tests of route planning, guidance, guidance settings and nearby-place search, built
 * on AMap classes. Places, GPS fixes and the location service are seeded through NaviSupport and
 * PlaceTable before each screen opens. PlaceTable is cleared before and after every test, and the
 * AMapNavi instance is destroyed afterwards, so no plan or place carries into the next test. Each
 * later screen is built from the previous one's getNextStartedActivity intent, so data moves
 * between screens only through intent extras. After each action, idle is called before any result
 * is read.
 */
package com.zalremex.navi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;
import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.ui.activity.Car4sServiceActivity;
import com.zalremex.ui.activity.GaodeMapNaviActivity;
import com.zalremex.ui.activity.NaviCustomActivity;
import com.zalremex.ui.activity.NaviSettingActivity;
import com.zalremex.ui.activity.PoiMapShowActivity;
import com.zalremex.util.SpeechManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.zalremex.navi.NaviSupport.LAT;
import static com.zalremex.navi.NaviSupport.LNG;
import static com.zalremex.navi.NaviSupport.find;
import static com.zalremex.navi.NaviSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Navigate to a place, and nearby 4S shops / car rental. The car-manager and car-life tabs
 * are other areas' screens: the tests start the screens with the intents their items send.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        PlaceTable.clear();
    }

    @After
    public void tearDown() {
        // AMapNavi.getInstance returns a shared instance, so it is destroyed here to drop this
        // test's routes and listeners.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
        PlaceTable.clear();
    }

    /** Types a keyword into the field and picks the first input tip. */
    private static void pick(GaodeMapNaviActivity a, int field, String keyword) {
        ((EditText) a.findViewById(field)).setText(keyword);
        // Typing starts the input-tip lookup, and the idle lets the tip list fill before the first
        // item is read.
        idle(0);
        ListView tips = a.findViewById(R.id.calc_route_tip_list);
        // Clicking the adapter's view 0 picks the first tip. The field then holds that place's
        // full address, as the end-field check below shows.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        idle(0);
    }

    private static GaodeMapNaviActivity openNavigation(Intent intent) {
        // setup takes the activity through create, start and resume, so the screen is live when
        // returned.
        return Robolectric.buildActivity(GaodeMapNaviActivity.class, intent).setup().get();
    }

    @Test
    public void routeBetweenTwoTypedPlacesThenGuidanceAndItsSettings() throws Exception {
        // The third argument is a distance in metres north of LAT, as the 1050/111195.0 degree
        // offset further down shows. This place is 5050 m away.
        NaviSupport.place("天安门广场", "景点", 0);
        NaviSupport.place("雍和宫", "景点", 5050);
        // A fix at LAT, LNG with speed 0 serves as the phone's position.
        NaviSupport.gps(LAT, LNG, 0);
        // The car-manager item "navigation" sends a plain intent.
        GaodeMapNaviActivity a = openNavigation(new Intent(RuntimeEnvironment.getApplication(), GaodeMapNaviActivity.class));
        pick(a, R.id.calc_route_start_text, "天安门");
        pick(a, R.id.calc_route_end_text, "雍和");
        assertEquals("北京市东城区雍和宫", ((EditText) a.findViewById(R.id.calc_route_end_text)).getText().toString());

        // Planning shows the bottom panel. The distance appears in gaode_txt_speed and the toll in
        // gaode_txt_kilometer.
        a.findViewById(R.id.calc_route_start).performClick();
        idle(0);
        assertTrue(a.findViewById(R.id.gaode_relative_bottom).isShown());
        // The 5050 m route is shown with one decimal: 5.05 km reads as 5.0.
        assertEquals("5.0公里", ((TextView) a.findViewById(R.id.gaode_txt_speed)).getText().toString());
        assertEquals("过路费2元", ((TextView) a.findViewById(R.id.gaode_txt_kilometer)).getText().toString());
        // The next-route button plans the cheapest route: no tolls.
        a.findViewById(R.id.gaode_linear_left).performClick();
        idle(0);
        assertEquals("过路费0元", ((TextView) a.findViewById(R.id.gaode_txt_kilometer)).getText().toString());

        // The guide button starts NaviCustomActivity. Its intent is read from the shadow and built
        // here by hand.
        a.findViewById(R.id.gaode_button_bottom_route_type).performClick();
        Intent guide = Shadows.shadowOf(a).getNextStartedActivity();
        ActivityController<NaviCustomActivity> navi = Robolectric.buildActivity(NaviCustomActivity.class, guide).setup();
        // The guidance speaks what the engine reports, here a re-planned route, once the speech engine is up.
        Shadows.shadowOf(tts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The second plan ends 0.01 degree north of the start, and the engine's success event is
        // what gets spoken.
        AMapNavi.getInstance(a).calculateDriveRoute(points(LAT, LNG), points(LAT + 0.01, LNG), null, 0);
        idle(0);
        assertEquals("路线规划成功", Shadows.shadowOf(tts()).getLastSpokenText());

        // The navigation view's settings button, night mode chosen, back to the guidance.
        control(navi.get(), "设置").performClick();
        // The settings screen is built from the intent that the guidance started.
        Activity setting = Robolectric.buildActivity(NaviSettingActivity.class,
                Shadows.shadowOf(navi.get()).getNextStartedActivity()).setup().get();
        // Day mode is the checked option when the screen opens.
        assertTrue(((RadioButton) setting.findViewById(R.id.rbtn_navi_setting_day)).isChecked());
        setting.findViewById(R.id.rbtn_navi_setting_night).performClick();
        // Back on the settings screen starts the guidance again. The test delivers that intent to
        // the existing guidance through pause, newIntent and resume, and night mode must then be
        // set.
        setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        navi.pause().newIntent(Shadows.shadowOf(setting).getNextStartedActivity()).resume();
        assertTrue(((AMapNaviView) navi.get().findViewById(R.id.navi_view)).getViewOptions().isNaviNight());
        // The exit button leaves the guidance.
        control(navi.get(), "退出").performClick();
        assertTrue(navi.get().isFinishing());
    }

    /** The navigation view's control with the text. */
    private static View control(Activity navi, String text) {
        // Every view under navi_view with this text is collected. Exactly one match is required,
        // so an ambiguous label fails instead of clicking the wrong control.
        ArrayList<View> found = new ArrayList<>();
        navi.findViewById(R.id.navi_view).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static ArrayList<NaviLatLng> points(double lat, double lng) {
        // calculateDriveRoute takes lists of points, so each end is wrapped as a one-element list.
        ArrayList<NaviLatLng> l = new ArrayList<>();
        l.add(new NaviLatLng(lat, lng));
        return l;
    }

    /** SpeechManager's engine (it keeps it private). */
    private static TextToSpeech tts() throws Exception {
        // The engine is a private field named "tts" on the SpeechManager singleton, read by
        // reflection. Renaming that field breaks these tests.
        java.lang.reflect.Field f = SpeechManager.class.getDeclaredField("tts");
        f.setAccessible(true);
        return (TextToSpeech) f.get(SpeechManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sameOrEmptyStartHasNoRoute() throws Exception {
        // Only one place is seeded, so start and end resolve to the same point.
        NaviSupport.place("天安门广场", "景点", 0);
        NaviSupport.gps(LAT, LNG, 0);
        GaodeMapNaviActivity a = openNavigation(new Intent(RuntimeEnvironment.getApplication(), GaodeMapNaviActivity.class));
        pick(a, R.id.calc_route_start_text, "天安门");
        pick(a, R.id.calc_route_end_text, "天安门");
        a.findViewById(R.id.calc_route_start).performClick();
        idle(0);
        // Identical ends yield the planning-error toast, and the bottom panel stays GONE.
        assertEquals("路径规划出错", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.gaode_relative_bottom).getVisibility());

        // an empty start is refused, and the progress dialog does not stay
        ((EditText) a.findViewById(R.id.calc_route_start_text)).setText("");
        // An empty start is refused with its toast before planning, and no progress dialog is left
        // showing.
        a.findViewById(R.id.calc_route_start).performClick();
        idle(0);
        assertEquals(a.getString(R.string.tip_startpoint_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Car4sServiceActivity openNearby(int poiSearchType) {
        Bundle b = new Bundle();
        // The search kind travels as the int extra poiSearchType, in a Bundle added with
        // putExtras.
        b.putInt("poiSearchType", poiSearchType);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Car4sServiceActivity.class).putExtras(b);
        Car4sServiceActivity a = Robolectric.buildActivity(Car4sServiceActivity.class, i).setup().get();
        // The idle lets the nearby search finish before the list is read.
        idle(0);
        return a;
    }

    @Test
    public void nearbyShopsOnTheMapThenNavigationToAPressedPlace() throws Exception {
        // With type 0 the list holds 2 rows. The 30000 m shop is left out, and so is the rental
        // place, whose type lacks the 4S label. The 1050 m shop sorts first, ahead of the 3000 m
        // one.
        NaviSupport.place("东方4S店", "4S店|汽车销售", 1050);
        NaviSupport.place("长安4S店", "4S店|汽车维修", 3000);
        NaviSupport.place("郊区4S店", "4S店|汽车销售", 30000);
        NaviSupport.place("神州租车", "租车", 2000);
        NaviSupport.gps(LAT, LNG, 0);
        NaviSupport.locationService();
        // The car-life label "4S店" sends poiSearchType 0.
        Car4sServiceActivity a = openNearby(0);
        ListView list = (ListView) a.findViewById(R.id.plv_list_poi);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("东方4S店", ((TextView) find(row, R.id.tv_title)).getText().toString());
        // The expected text is NaviSupport.distance to the shop's latitude (1050 / 111195 ≈
        // 0.00944 degree north) followed by the metre suffix. The row therefore has to match that
        // formula, not the literal 1050.
        assertEquals(NaviSupport.distance(LAT, LNG, LAT + 1050 / 111195.0, LNG) + "米",
                ((TextView) find(row, R.id.tv_distance)).getText().toString());
        assertTrue(TestSupport.texts(a).contains("4S店"));

        // Tapping row 1, the 3000 m shop, starts the map screen, which is built from that intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        PoiMapShowActivity map = Robolectric.buildActivity(PoiMapShowActivity.class,
                Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        idle(0);
        AMap amap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // Both shops are marked; the map looks at the tapped one, then at the phone's fix.
        assertEquals(3, amap.getMapScreenMarkers().size());
        assertEquals(LAT, amap.getCameraPosition().target.latitude, 1e-6);
        assertTrue(TestSupport.texts(map).contains("附近4S店"));
        // A tapped place that the id lookup does not find shows no popup and the map stays open.
        amap.getOnPOIClickListener().onPOIClick(new Poi("别处", new LatLng(LAT, LNG), "B0UNKNOWN"));
        idle(0);
        assertFalse(map.isFinishing());

        // A long press on the first shop: its name and address, and navigation to the pressed point.
        LatLng pressed = new LatLng(LAT + 1050 / 111195.0, LNG);
        // The long press is made at the first shop's exact point, and the popup shows that shop's
        // name and address.
        amap.getOnMapLongClickListener().onMapLongClick(pressed);
        idle(0);
        View popup = NaviSupport.lastPopup(map);
        assertEquals("东方4S店", ((TextView) find(popup, R.id.tv_name)).getText().toString());
        assertEquals("北京市北京市东城区东方4S店路1号", ((TextView) find(popup, R.id.tv_address)).getText().toString());
        find(popup, R.id.btn_navi).performClick();
        // The navigation intent is read only after 300 ms of idle.
        idle(300);
        Intent naviIntent = Shadows.shadowOf(map).getNextStartedActivity();
        // The shop travels as a PoiItem under "item". Planning from the fix to it gives 1050 m,
        // shown as 1.0 km.
        assertEquals("东方4S店", ((PoiItem) naviIntent.getParcelableExtra("item")).getTitle());
        GaodeMapNaviActivity navi = openNavigation(naviIntent);
        idle(0);
        assertEquals("1.0公里", ((TextView) navi.findViewById(R.id.gaode_txt_speed)).getText().toString());
    }

    @Test
    public void noShopNearby() throws Exception {
        // The only shop is 30000 m away, outside the search, so the list is empty, the no-record
        // view shows and the toast appears.
        NaviSupport.place("郊区4S店", "4S店", 30000);
        NaviSupport.gps(LAT, LNG, 0);
        NaviSupport.locationService();
        Car4sServiceActivity a = openNearby(0);
        assertEquals(0, ((ListView) a.findViewById(R.id.plv_list_poi)).getAdapter().getCount());
        assertTrue(a.findViewById(R.id.tv_no_poi_record).isShown());
        assertEquals("附近没有找到相关信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationOffSearchesNothing() throws Exception {
        NaviSupport.place("神州租车", "租车", 2000);
        // Null coordinates give no fix. The search then yields only the no-location toast and an
        // empty list, even with a rental place 2000 m away.
        NaviSupport.gps(null, null, 0);
        NaviSupport.locationService();
        // The car-life label "租车" sends poiSearchType 1.
        Car4sServiceActivity a = openNearby(1);
        assertTrue(TestSupport.texts(a).contains("租车"));
        assertEquals("无法获取定位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) a.findViewById(R.id.plv_list_poi)).getAdapter().getCount());
    }
}
