/*
 * Tests the installer's order screens. setUp seeds an order at an install point and registers
 * MediaScanner so the photo flow gets answers, and listFor logs in with a given phone before
 * opening the list. The stub matches the logged-in phone to the point, so one installer sees the
 * order and can upload its photos, which moves it to state 6, while another installer sees an
 * empty list.
 */
package com.zalremex.carlife;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.CarLifeApi;
import com.zalremex.ui.activity.MyInstallOrderDetailActivity;
import com.zalremex.ui.activity.MyInstallOrderListActivity;
import com.zalremex.ui.activity.OrderPicUploadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An installer's orders, found by the phone the installer logged in with (these screens have no entry in the app). */
@RunWith(RobolectricTestRunner.class)
public class InstallerOrdersTest {
    CarLifeApi.Order order;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        // Registered under the media authority, so calls the photo flow makes there are answered
        // by MediaScanner.
        Robolectric.buildContentProvider(CarLifeSupport.MediaScanner.class).create(MediaStore.AUTHORITY);
        // a customer's installed order at the install point that 李师傅 (13900000001) serves
        order = CarLifeSupport.order("20001", 5);
    }

    static MyInstallOrderListActivity listFor(String tel) throws Exception {
        TestSupport.login(tel, "secret9");
        return Robolectric.buildActivity(MyInstallOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInstallOrderListActivity.class)).setup().get();
    }

    @Test
    public void installerSeesHisOrderAndUploadsItsPhotos() throws Exception {
        MyInstallOrderListActivity list = listFor("13900000001");
        ListView rows = (ListView) list.findViewById(R.id.install_order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        assertTrue(CarLifeSupport.rowTexts(rows.getAdapter().getView(0, null, rows)).containsAll(java.util.Arrays.asList(
                "订单号：" + order.num, "已安装", "预约时间：" + order.setTime)));
        // performItemClick takes a null view here; position 0 selects the seeded order.
        rows.performItemClick(null, 0, 0);
        MyInstallOrderDetailActivity detail = CarLifeSupport.open(list, MyInstallOrderDetailActivity.class);
        TestSupport.waitFor(() -> TestSupport.texts(detail).contains("订单编号：" + order.num));
        assertTrue(TestSupport.texts(detail).containsAll(java.util.Arrays.asList("张三", "粤B12345", "大众 朗逸", "深圳" + order.address)));

        CarLifeSupport.click(detail.findViewById(R.id.tv_btn_install_upload));
        OrderPicUploadActivity up = CarLifeSupport.open(detail, OrderPicUploadActivity.class);
        // One photo is added for each of the three upload slots before the right-hand button sends
        // them.
        OrderPhotoUploadTest.addPhoto(up, R.id.tv_btn_add_install_pic);
        OrderPhotoUploadTest.addPhoto(up, R.id.tv_btn_add_install_insure_pic);
        OrderPhotoUploadTest.addPhoto(up, R.id.tv_btn_add_pic);
        CarLifeSupport.click(up.findViewById(R.id.txt_right));
        // The stub changes the state once the upload is accepted; waiting on that avoids racing
        // the request.
        TestSupport.waitFor(() -> order.state == 6);
        assertTrue(order.installUrl.startsWith("http://images.example/order/"));
    }

    @Test
    public void anotherInstallerSeesNoOrders() throws Exception {
        MyInstallOrderListActivity list = listFor("13900000009");
        // The empty image appearing marks that the stub's reply has been handled.
        TestSupport.waitFor(() -> list.findViewById(R.id.img_no_order).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) list.findViewById(R.id.install_order_list)).getAdapter().getCount());
    }
}
