package com.zalremex.carlife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.CarLifeApi;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.DeviceOrderDetailActivity;
import com.zalremex.ui.activity.DeviceOrderListActivity;
import com.zalremex.ui.activity.OrderPicUploadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.zalremex.carlife.CarLifeSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the installation photos of an installed order, uploaded and then submitted to the order service. */
@RunWith(RobolectricTestRunner.class)
public class OrderPhotoUploadTest {
    CarLifeApi.Order order;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        Robolectric.buildContentProvider(CarLifeSupport.MediaScanner.class).create(MediaStore.AUTHORITY);
        order = CarLifeSupport.order(TestSupport.login("13800000001", "secret1").getUid(), 5);
    }

    /** The camera takes a photo, then the crop screen hands back the cropped file. */
    static void addPhoto(Activity a, int addButton) throws Exception {
        click(a.findViewById(addButton));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo));
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(a).getNextStartedActivityForResult();
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write("photo of the installed device".getBytes("UTF-8"));
        }
        Shadows.shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(a).getNextStartedActivityForResult();
        File cropped = new File(crop.intent.getStringExtra("path") + ".crop.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write("cropped photo".getBytes("UTF-8"));
        }
        Shadows.shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("path", cropped.getPath()));
    }

    static OrderPicUploadActivity photosFor(DeviceOrderListActivity list) throws Exception {
        ListView rows = (ListView) list.findViewById(R.id.order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        DeviceOrderDetailActivity detail = CarLifeSupport.open(list, DeviceOrderDetailActivity.class);
        click(detail.findViewById(R.id.btn_upload_pic));
        OrderPicUploadActivity up = CarLifeSupport.open(detail, OrderPicUploadActivity.class);
        addPhoto(up, R.id.tv_btn_add_install_pic);
        addPhoto(up, R.id.tv_btn_add_install_insure_pic);
        addPhoto(up, R.id.tv_btn_add_pic);
        return up;
    }

    static DeviceOrderListActivity list() {
        return Robolectric.buildActivity(DeviceOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceOrderListActivity.class)).setup().get();
    }

    @Test
    public void photosAreUploadedAndTheOrderIsDone() throws Exception {
        OrderPicUploadActivity up = photosFor(list());
        click(up.findViewById(R.id.txt_right));
        TestSupport.waitFor(() -> order.state == 6);
        assertEquals(3, StubData.carlife.uploads.size());
        assertTrue(order.licenseUrl.startsWith("http://images.example/order/"));
        TestSupport.waitFor(() -> TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("上传成功"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // back in the list the order is done, and now it can be rated
        DeviceOrderListActivity list = CarLifeSupport.open(up, DeviceOrderListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        assertTrue(CarLifeSupport.rowTexts(rows.getAdapter().getView(0, null, rows)).contains("已完成"));
        rows.performItemClick(null, 0, 0);
        DeviceOrderDetailActivity detail = CarLifeSupport.open(list, DeviceOrderDetailActivity.class);
        click(detail.findViewById(R.id.btn_rate_order));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertTrue(TestSupport.texts(rating.getWindow().getDecorView()).contains("提交评价"));
    }

    @Test
    public void aFailedUploadSubmitsNothing() throws Exception {
        com.zalremex.util.QiniuUploader.upToken = CarLifeApi.uploadToken(System.currentTimeMillis() / 1000 - 60);
        OrderPicUploadActivity up = photosFor(list());
        click(up.findViewById(R.id.txt_right));
        TestSupport.waitFor(() -> "网络连接失败，请稍后再试".equals(CarLifeSupport.toast()));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(StubData.carlife.uploads.isEmpty());
        assertEquals(5, order.state);
        assertTrue(order.licenseUrl.isEmpty());
    }
}
