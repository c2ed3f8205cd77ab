/*
 * Covers the merchant free-install flow. fillAndSubmit fills InstallActivity through the service
 * popup, the car and place pickers and the address, then submits. Whether the user has bought, set
 * in the stub by markBought beforehand, decides what the stub records: without a purchase, only a
 * device order with is_buy 0; with one, a merchant order, a recorded id and a device order with
 * is_buy 1. The buyer test then follows the result screen and the order list, which opens no form
 * once an order exists.
 */
package com.zalremex.carlife;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.AddOrderResultActivity;
import com.zalremex.ui.activity.DeviceOrderActivity;
import com.zalremex.ui.activity.DeviceOrderDetailActivity;
import com.zalremex.ui.activity.InstallActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.zalremex.carlife.CarLifeSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The merchant's free-install order, behind the purchase check (these screens have no entry in the app). */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderTest {
    static final String TEL = "13800000001";
    String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        uid = TestSupport.login(TEL, "secret1").getUid();
    }

    static void fillAndSubmit(InstallActivity in) throws Exception {
        TextView goods = (TextView) in.findViewById(R.id.tv_select_goods_type);
        // Waits for the service list to load; its first entry is shown as the default.
        TestSupport.waitFor(() -> "行车记录仪安装".equals(goods.getText().toString()));
        // the install service is picked from its list
        click(goods);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_items);
        // Two children means the popup's list has been laid out, so child 1 exists to be clicked.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        // Picking the second entry must change the label and close the popup.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("行车记录仪+电子狗安装", goods.getText().toString());
        assertFalse(popup.isShowing());
        ((EditText) in.findViewById(R.id.et_install_name)).setText("张三");
        ((EditText) in.findViewById(R.id.et_car_number)).setText("B12345");
        click(in.findViewById(R.id.tv_install_cartpye));
        CarLifeSupport.pickCar(in, "丰田", "卡罗拉");
        click(in.findViewById(R.id.tv_install_city));
        CarLifeSupport.pickPlace(in, "广东", "深圳", "南山区", "南山科技园安装点");
        // The label joins province, city and region with spaces; the install point is not part of
        // it.
        assertEquals("广东 深圳 南山区", ((TextView) in.findViewById(R.id.tv_install_city)).getText().toString());
        ((EditText) in.findViewById(R.id.et_install_address)).setText("科技园一路1号");
        click(in.findViewById(R.id.install_submit));
    }

    /**
     * Starts any screen with a plain intent and no extras.
     */
    static <T extends android.app.Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void withoutAPurchaseOnlyThePartsOrderIsPlaced() throws Exception {
        DeviceOrderActivity orders = start(DeviceOrderActivity.class);
        // no orders yet: the free-install form opens by itself
        TestSupport.waitFor(() -> Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        InstallActivity in = CarLifeSupport.open(orders, InstallActivity.class);
        fillAndSubmit(in);
        TestSupport.waitFor(() -> StubData.carlife.deviceOrders.containsKey(uid));
        JSONObject placed = StubData.carlife.deviceOrders.get(uid).getJSONObject(0);
        assertEquals(0, placed.getInt("is_buy"));
        assertEquals(4403, placed.getInt("city"));
        assertEquals("张三", placed.getString("user_name"));
        assertTrue(StubData.carlife.merchantOrders.isEmpty());
        // Without a purchase, the dialog after submitting offers contact with customer service
        // instead of an accepted order.
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("联系客服"));
    }

    @Test
    public void aBuyerGetsTheInstallOrderAndItsResult() throws Exception {
        // Marked before the form opens, so the purchase check already sees it.
        StubData.carlife.markBought(TEL);
        InstallActivity in = start(InstallActivity.class);
        fillAndSubmit(in);
        // The three stub records come from separate requests, so the wait covers all of them.
        TestSupport.waitFor(() -> StubData.carlife.merchantOrders.size() == 1 && StubData.carlife.recordedIds.containsKey(uid)
                && StubData.carlife.deviceOrders.containsKey(uid));
        JSONObject merchant = StubData.carlife.merchantOrders.values().iterator().next();
        assertEquals("22", merchant.getString("goods_id"));
        assertEquals("科技园一路1号", merchant.getString("address"));
        assertEquals(1, StubData.carlife.deviceOrders.get(uid).getJSONObject(0).getInt("is_buy"));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "预约成功", "订单" + merchant.getString("order_id") + "已受理")));

        // the result screen, given the merchant's reply
        String reply = new JSONObject().put("status", 1).put("info", new JSONObject().put("order_id", merchant.getString("order_id"))).toString();
        AddOrderResultActivity done = Robolectric.buildActivity(AddOrderResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddOrderResultActivity.class).putExtra("result", reply)).setup().get();
        assertTrue(TestSupport.texts(done).containsAll(java.util.Arrays.asList("预约成功，我们会尽快安排上门安装", merchant.getString("order_id"))));

        // and the order list now has the order, so no form opens
        while (Shadows.shadowOf(in).getNextStartedActivity() != null) ;
        // The loop just above empties the queue of started screens, which Robolectric shares
        // across activities, so the null check below sees only what this list screen starts.
        DeviceOrderActivity orders = start(DeviceOrderActivity.class);
        ListView rows = (ListView) orders.findViewById(R.id.orderList);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        String placed = StubData.carlife.deviceOrders.get(uid).getJSONObject(0).getString("order_id");
        assertTrue(CarLifeSupport.rowTexts(rows.getAdapter().getView(0, null, rows)).containsAll(java.util.Arrays.asList(
                "订单号：" + placed, "待派单")));
        // With an order present, the list starts no form.
        assertEquals(null, Shadows.shadowOf(orders).getNextStartedActivity());

        // a tap on the row shows that order's detail
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // The detail must show the same order id the stub stored with the device order.
        DeviceOrderDetailActivity detail = CarLifeSupport.open(orders, DeviceOrderDetailActivity.class);
        assertTrue(TestSupport.texts(detail).contains("订单号：" + placed));
    }
}
