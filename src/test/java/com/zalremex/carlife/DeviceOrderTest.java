/*
 * Robolectric tests of the device-order flow against the stub car-life service, each logged in as
 * TEL. fill walks the order form the way a user does: the SMS check, the car and place pickers and
 * a date dialog. newForm builds a fresh form screen. The tests then read the stub's stored orders
 * and the toasts, and move between screens through the intents each screen starts.
 */
package com.zalremex.carlife;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.CarLifeApi;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.DeviceOrderDetailActivity;
import com.zalremex.ui.activity.DeviceOrderListActivity;
import com.zalremex.ui.activity.DeviceOrderPreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static com.zalremex.carlife.CarLifeSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ordering a device installation from the car-life tab, the order list and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class DeviceOrderTest {
    static final String TEL = "13800000001";
    String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        uid = TestSupport.login(TEL, "secret1").getUid();
    }

    /** Fills the form as a user does: SMS code, plate, car type, install place and date. */
    static void fill(DeviceOrderPreActivity pre, String name, String plate, String region, String point) throws Exception {
        ((EditText) pre.findViewById(R.id.et_order_username)).setText(name);
        // The stub stores the SMS code under TEL, the login number, which the form fills in as its
        // phone.
        click(pre.findViewById(R.id.tv_btn_sms_check));
        TestSupport.waitFor(() -> StubData.carlife.sms.containsKey(TEL));
        ((EditText) pre.findViewById(R.id.et_order_sms_code)).setText(StubData.carlife.sms.get(TEL).get(0));
        ((EditText) pre.findViewById(R.id.et_order_car_number)).setText(plate);
        // The condition holds at once, so the call serves only for what waitFor runs before it
        // checks.
        TestSupport.waitFor(() -> true);
        click(pre.findViewById(R.id.tv_order_car_type));
        CarLifeSupport.pickCar(pre, "大众", "朗逸");
        click(pre.findViewById(R.id.tv_order_install_city));
        // Chooses province 广东 and city 深圳, then the given region and install point. The point
        // decides whether the order is accepted.
        CarLifeSupport.pickPlace(pre, "广东", "深圳", region, point);
        click(pre.findViewById(R.id.et_order_install_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is zero-based like the dialog's month, so the value passes through
        // unchanged. Adding one day has already rolled over month and year, so 31 December gives 1
        // January.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(pre.findViewById(R.id.bt_order_submit));
    }

    static DeviceOrderPreActivity newForm() {
        // A fresh screen on each call, so a form that was already submitted or edited does not
        // carry into the next check.
        return Robolectric.buildActivity(DeviceOrderPreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceOrderPreActivity.class)).setup().get();
    }

    @Test
    public void orderFromTheTabThenSeeAndCancelIt() throws Exception {
        CarLifeSupport.Host host = Robolectric.buildActivity(CarLifeSupport.Host.class).setup().get();
        click(host.findViewById(R.id.tv_label_first));
        DeviceOrderListActivity empty = CarLifeSupport.open(host, DeviceOrderListActivity.class);
        // no orders yet: the form opens by itself
        TestSupport.waitFor(() -> Shadows.shadowOf(empty).peekNextStartedActivity() != null);
        DeviceOrderPreActivity pre = CarLifeSupport.open(empty, DeviceOrderPreActivity.class);
        assertEquals(TEL, ((EditText) pre.findViewById(R.id.et_order_phone)).getText().toString());
        fill(pre, "张三", "B12345", "南山区", "南山科技园安装点");
        TestSupport.waitFor(() -> StubData.carlife.orders.size() == 1);
        CarLifeApi.Order o = StubData.carlife.orders.get(0);
        // The plate typed as B12345 is stored with the 粤 prefix of the chosen province 广东.
        assertEquals("粤B12345", o.carSign);
        assertEquals("朗逸", o.modelName);
        assertEquals(9001, o.pointCode);
        assertEquals(uid, o.fromId);
        // Advances the main looper's clock one second, so tasks posted with a delay up to then run
        // before the list is opened.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DeviceOrderListActivity list = CarLifeSupport.open(pre, DeviceOrderListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        // The adapter builds a row view as the list would show it, so the test can read its texts
        // and use its buttons.
        View row = rows.getAdapter().getView(0, null, rows);
        assertTrue(CarLifeSupport.rowTexts(row).containsAll(java.util.Arrays.asList("订单号：" + o.num, "待派单")));

        // the detail: no rating before the device is installed
        rows.performItemClick(row, 0, 0);
        DeviceOrderDetailActivity detail = CarLifeSupport.open(list, DeviceOrderDetailActivity.class);
        assertTrue(TestSupport.texts(detail).contains("广东深圳南山区南山科技园安装点"));
        click(detail.findViewById(R.id.btn_rate_order));
        assertEquals("你所购买的设备还没有安装", CarLifeSupport.toast());

        // The remove button of the row built above carries the adapter's listener, and the
        // positive button of the confirm dialog sends the cancel.
        click(row.findViewById(R.id.car_remove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_positive));
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 0);
        // The stub marks the order deleted, and the empty list shows its no-order image.
        assertTrue(o.deleted);
        assertEquals(View.VISIBLE, list.findViewById(R.id.img_no_order).getVisibility());

        // a page the server refuses ends the pull and shows the server's word, not a failed cancel
        com.zalremex.api.ApiResult refused = new com.zalremex.api.ApiResult();
        refused.setCode(401);
        refused.setMsg("token无效");
        // The reply is fed straight to the list's listener as if it answered request 1000, with no
        // network involved.
        list.onSuccess(refused, 1000);
        assertEquals("token无效", CarLifeSupport.toast());
        assertTrue(TestSupport.texts(list).contains("刷新失败"));
    }

    @Test
    public void emptyNameOrPhoneIsNotSent() throws Exception {
        DeviceOrderPreActivity pre = newForm();
        click(pre.findViewById(R.id.bt_order_submit));
        assertEquals("请输入车主姓名", CarLifeSupport.toast());
        // A new form, since the first one has already shown its name error.
        pre = newForm();
        ((EditText) pre.findViewById(R.id.et_order_username)).setText("张三");
        ((EditText) pre.findViewById(R.id.et_order_phone)).setText("");
        // The phone is filled from the login number by default and is cleared here, so only the
        // phone check can fail.
        click(pre.findViewById(R.id.bt_order_submit));
        assertEquals("请输入手机号码", CarLifeSupport.toast());
        assertTrue(StubData.carlife.orders.isEmpty());
    }

    @Test
    public void orderAtAClosedInstallPointIsRefused() throws Exception {
        DeviceOrderPreActivity pre = newForm();
        // The 福田 install point is closed in the stub, so the form is valid yet the order is
        // refused.
        fill(pre, "张三", "B12345", "福田区", "福田会展中心安装点");
        TestSupport.waitFor(() -> "该安装点暂停服务，请选择其他安装点".equals(CarLifeSupport.toast()));
        assertTrue(StubData.carlife.orders.isEmpty());
    }

    @Test
    public void anOrderFinishedMeanwhileCannotBeCancelled() throws Exception {
        // The order is created directly in the stub in state 1, so the list shows it without going
        // through the form.
        CarLifeApi.Order o = CarLifeSupport.order(uid, 1);
        DeviceOrderListActivity list = Robolectric.buildActivity(DeviceOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceOrderListActivity.class)).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.car_remove));
        // The stub moves the order to state 6 after the confirm dialog has opened but before it is
        // confirmed.
        StubData.carlife.advance(o.num, 6);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        TestSupport.waitFor(() -> "订单删除失败".equals(CarLifeSupport.toast()));
        assertFalse(o.deleted);
        assertEquals(1, rows.getAdapter().getCount());
    }
}
