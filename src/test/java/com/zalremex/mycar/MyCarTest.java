/*
 * Exercises the my-car screens in Robolectric by starting each activity directly, tapping views
 * and handing results back the way the system would. editsAndSavesMyCar walks MyCarActivity
 * through its rows in a fixed order: build the screen from the intent the row tap queued, act on
 * it, then deliver its result with returnResult before touching the next row. The saved record is
 * read back from StubData.cars. The other tests check plate binding and each screen's refusals.
 * The helpers locate rows, keys and list items by their shown text rather than by id.
 */
package com.zalremex.mycar;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.model.CarEntry;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.BindCarNumActivity;
import com.zalremex.ui.activity.CarMessageActivity;
import com.zalremex.ui.activity.DeviceOrderPreActivity;
import com.zalremex.ui.activity.InputCarInfoActivity;
import com.zalremex.ui.activity.MyCarActivity;
import com.zalremex.ui.activity.SelectCarBrandActivity2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My car and binding a plate number. Mine's layout is still a placeholder on this
 * branch, so MyCarActivity is started with the intent Mine sends (IntentUtil.startActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {
    /**
     * Holds the id of the account logged in by setUp; it keys the car record and the bound plate
     * in StubData.cars.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        uid = TestSupport.login("13800000001", "123456").getUid();
    }

    @Test
    public void editsAndSavesMyCar() throws Exception {
        StubData.cars.carsByUid.put(uid, new JSONObject().put("uid", Long.parseLong(uid)).put("car_num", "粤A11111")
                .put("brand_id", 4).put("brand_name", "丰田").put("owner_name", "李四"));
        MyCarActivity myCar = Robolectric.buildActivity(MyCarActivity.class,
                new Intent(TApplication.context, MyCarActivity.class)).setup().get();
        // The plate row shows the stored plate masked: the first two and last two characters stay
        // and the middle three become ***.
        TestSupport.waitFor(() -> rowText(myCar, "车牌号").equals("粤A***11"));
        assertEquals("丰田", rowText(myCar, "品牌"));
        // The right title button toggles. This tap starts editing, the tap near the end saves, and
        // after saving its label reads 编辑 again.
        click(myCar.findViewById(R.id.txt_right)); // 编辑

        // plate: the province keyboard and the masked entry field
        CarMessageActivity message = (CarMessageActivity) start(clickRow(myCar, "车牌号"));
        click(message.findViewById(R.id.car_number_btn_car_numver));
        // The province key sets the plate's prefix: with this key and B12345, the saved car_num is
        // 京B12345.
        click(key(message, "京"));
        EditText plate = (EditText) message.findViewById(R.id.car_number_edit_car_numver);
        // The field is emptied first so the typed value replaces whatever it held. The field shows
        // only the masked B***45, while the full value is what gets saved.
        plate.setText("");
        plate.setText("B12345");
        assertEquals("B***45", plate.getText().toString());
        click(message.findViewById(R.id.txt_right));
        // Each sub-screen finishes itself on confirm; its result must reach MyCarActivity before
        // the next row is used.
        returnResult(myCar, message);

        // brand → model → year → level
        Intent brandIntent = clickRow(myCar, "品牌");
        SelectCarBrandActivity2 brands = (SelectCarBrandActivity2) start(brandIntent);
        ListView brandList = (ListView) brands.findViewById(R.id.listview_brand);
        // The brand list fills later, so the pick waits until it has rows.
        TestSupport.waitFor(() -> brandList.getAdapter().getCount() > 0);
        pick(brandList, "大众");
        // Each choice opens a new popup for the next level. Passing the previous popup makes the
        // wait skip the one still open.
        PopupWindow models = waitForPopup(null);
        pick((ListView) models.getContentView().findViewById(R.id.chat_list), "朗逸");
        PopupWindow years = waitForPopup(models);
        pick((ListView) years.getContentView().findViewById(R.id.chat_list), "2016");
        PopupWindow levels = waitForPopup(years);
        pick((ListView) levels.getContentView().findViewById(R.id.chat_list), "2016款 1.6L 手动风尚版");
        // The chosen brand returns as a CarEntry under parent_bean. The year and level also reach
        // the record, joined by a space in out_year.
        assertEquals("大众", ((CarEntry) Shadows.shadowOf(brands).getResultIntent().getSerializableExtra("parent_bean")).getName());
        returnResult(myCar, brands);

        // a typed field, the date wheels, a list choice
        InputCarInfoActivity input = (InputCarInfoActivity) start(clickRow(myCar, "车主姓名"));
        ((EditText) input.findViewById(R.id.et_car_info_input)).setText("张三");
        click(input.findViewById(R.id.txt_right));
        returnResult(myCar, input);
        // The date and colour rows open a dialog and a popup, not a screen, so the intent clickRow
        // returns is ignored for both.
        clickRow(myCar, "生产时间");
        // Confirming the date wheels without turning them gives today's date, which is why
        // pro_time is compared with the current day.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_enter));
        clickRow(myCar, "颜色");
        pick((ListView) latestPopup().getContentView().findViewById(R.id.listview), "黑色");

        click(myCar.findViewById(R.id.txt_right)); // 保存
        // The save is awaited through its toast, and only then is the record in StubData.cars
        // read.
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = StubData.cars.carsByUid.get(uid);
        assertEquals("京B12345", saved.getString("car_num"));
        // The brand_id 4 stored at the start has been replaced by the picked brand's id.
        assertEquals(3, saved.getInt("brand_id"));
        assertEquals("大众", saved.getString("brand_name"));
        assertEquals("朗逸", saved.getString("model_name"));
        assertEquals("2016 2016款 1.6L 手动风尚版", saved.getString("out_year"));
        assertEquals(1598, saved.getInt("engin_disp"));
        assertEquals("张三", saved.getString("owner_name"));
        assertEquals("黑色", saved.getString("color"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.getString("pro_time"));
        assertEquals("编辑", ((TextView) myCar.findViewById(R.id.txt_right)).getText().toString());
        // The displacement saved as 1598 is shown as 1598cc.
        assertEquals("1598cc", rowText(myCar, "发动机排量"));
    }

    @Test
    public void bindsPlateNumberThenOpensOrderForm() throws Exception {
        BindCarNumActivity bind = Robolectric.buildActivity(BindCarNumActivity.class).setup().get();
        click(bind.findViewById(R.id.btn_car_number_province));
        // The province button shows the keyboard, and choosing a key hides it again.
        assertTrue(bind.findViewById(R.id.province_keyboard_view).isShown());
        click(key(bind, "粤"));
        assertFalse(bind.findViewById(R.id.province_keyboard_view).isShown());
        ((EditText) bind.findViewById(R.id.et_car_number_detail)).setText("B12345");
        click(bind.findViewById(R.id.txt_right));
        TestSupport.waitFor(() -> bind.getFragmentManager().findFragmentByTag("BindCarNumResultDialog") != null);
        // The stored plate is the province key followed by the typed detail. The logged-in user's
        // licence field holds the same text.
        assertEquals("粤B12345", StubData.cars.platesByUid.get(uid));
        assertEquals("粤B12345", TApplication.getCurrentUser().getLicenseNoCipher());
        Dialog dialog = ((DialogFragment) bind.getFragmentManager().findFragmentByTag("BindCarNumResultDialog")).getDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("车牌号绑定成功"));
        click(dialog.findViewById(R.id.tv_sure));
        // Confirming the result dialog starts the order form and finishes the binding screen.
        assertEquals(DeviceOrderPreActivity.class.getName(),
                Shadows.shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void bindRefusesEmptyOrMalformedPlate() throws Exception {
        BindCarNumActivity bind = Robolectric.buildActivity(BindCarNumActivity.class).setup().get();
        click(bind.findViewById(R.id.txt_right));
        // With nothing typed, the save is refused by the empty-plate toast.
        assertEquals("车牌号没有填写", ShadowToast.getTextOfLatestToast());
        click(bind.findViewById(R.id.btn_car_number_province));
        click(key(bind, "粤"));
        ((EditText) bind.findViewById(R.id.et_car_number_detail)).setText("1B234");
        click(bind.findViewById(R.id.txt_right));
        assertEquals("你填写的车牌号不正确", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> true);
        assertTrue(StubData.cars.platesByUid.isEmpty());
    }

    @Test
    public void carMessageRefusesMalformedPlate() throws Exception {
        Intent intent = new Intent(TApplication.context, CarMessageActivity.class).putExtra("car_message", 100);
        CarMessageActivity message = Robolectric.buildActivity(CarMessageActivity.class, intent).setup().get();
        click(message.findViewById(R.id.car_number_btn_car_numver));
        click(key(message, "粤"));
        ((EditText) message.findViewById(R.id.car_number_edit_car_numver)).setText("B123");
        click(message.findViewById(R.id.txt_right));
        // Four characters after the province are refused, and the screen stays open.
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(message.isFinishing());
    }

    @Test
    public void inputRefusesEmptyValueAndBadPhone() throws Exception {
        InputCarInfoActivity input = Robolectric.buildActivity(InputCarInfoActivity.class,
                new Intent(TApplication.context, InputCarInfoActivity.class).putExtra("title", "车主电话")).setup().get();
        click(input.findViewById(R.id.txt_right));
        // The empty-value toast names the same field that was passed as the title extra.
        assertEquals("请输入车主电话", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_car_info_input)).setText("12345");
        click(input.findViewById(R.id.txt_right));
        // A five-digit number is refused as a phone number, and the screen stays open.
        assertEquals("号码不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void brandWithNoSeriesOpensNothing() throws Exception {
        SelectCarBrandActivity2 brands = Robolectric.buildActivity(SelectCarBrandActivity2.class).setup().get();
        ListView brandList = (ListView) brands.findViewById(R.id.listview_brand);
        TestSupport.waitFor(() -> brandList.getAdapter().getCount() > 0);
        pick(brandList, "阿斯顿·马丁");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog shown for the series lookup must close first; only then does a
        // missing popup show that nothing opened.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertNull(latestPopup());
        assertFalse(brands.isFinishing());
    }

    private static void click(View v) {
        v.performClick();
    }

    /** The key of the province keyboard with this text. */
    private static View key(Activity a, String text) {
        // Only views inside province_keyboard are searched, so the same label elsewhere on the
        // screen is never matched.
        return find(a.findViewById(R.id.province_keyboard), text);
    }

    private static View find(View v, String text) {
        // Searches depth-first, checking each view before its children, and returns the first
        // TextView whose text equals text exactly; null when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The row of my car with this label, as the list draws it. */
    private static View row(MyCarActivity a, String label) {
        ListView list = (ListView) a.findViewById(R.id.listview_my_car);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh by the adapter instead of taken from the list's children, so
            // off-screen rows are found too; the returned view is not attached to the list.
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, label) != null) return row;
        }
        // A missing label fails the test here instead of returning null.
        throw new AssertionError("no row " + label);
    }

    private static String rowText(MyCarActivity a, String label) {
        return ((TextView) row(a, label).findViewById(R.id.tv_title_content)).getText().toString();
    }

    /** Taps the row and returns the screen it starts, if any. */
    private static Intent clickRow(MyCarActivity a, String label) {
        // The click goes to the row view itself, not through the ListView's item-click listener.
        // getNextStartedActivity takes the intent off the queue and gives null when the row
        // started nothing.
        row(a, label).performClick();
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    private static Activity start(Intent intent) throws Exception {
        // Resolves the activity class named in the intent's component and runs create, start and
        // resume with that intent. The component must be set.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** Hands the finished screen's result back to my car, as the system does. */
    private static void returnResult(MyCarActivity myCar, Activity finished) throws Exception {
        assertTrue(finished.isFinishing());
        // Robolectric matches the finished activity's own intent against the requests
        // MyCarActivity started for a result, which supplies the request code.
        Shadows.shadowOf(myCar).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        TestSupport.waitFor(() -> true);
    }

    /** Taps the list item whose row shows this text. */
    private static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (find(list.getAdapter().getView(i, null, list), text) != null) {
                // Goes through the list's item-click listener with the position as the id; the
                // first row whose text matches wins.
                list.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no item " + text);
    }

    private static PopupWindow latestPopup() {
        // Returns the latest popup the application shadow recorded, or null when none was shown.
        return Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static PopupWindow waitForPopup(PopupWindow previous) throws Exception {
        TestSupport.waitFor(() -> {
            PopupWindow p = latestPopup();
            // With previous null, any showing popup will do.
            return p != null && p != previous && p.isShowing();
        });
        return latestPopup();
    }
}
