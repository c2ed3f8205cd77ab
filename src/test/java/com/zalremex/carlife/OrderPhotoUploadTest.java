/*
 * Robolectric tests of the photo step of an order that the stub holds in state 5 for a logged-in
 * user. Helpers open the upload screen from the order list and the order detail. They answer the
 * camera or gallery intent by writing a PNG themselves, then run the app's crop screen on the
 * result. The tests check the stub's uploads, the order's state and URL, the rating flow, and what
 * a failed upload leaves behind.
 */
package com.zalremex.carlife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;


import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.CarLifeApi;
import com.zalremex.model.AddressInfo;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.CutPicActivity;
import com.zalremex.ui.activity.DeviceOrderDetailActivity;
import com.zalremex.ui.activity.DeviceOrderListActivity;
import com.zalremex.ui.activity.MyInstallOrderDetailActivity;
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
import java.util.ArrayList;
import java.util.Arrays;

import static com.zalremex.carlife.CarLifeSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The installation photos of an installed order, uploaded and then submitted to the order service. */
@RunWith(RobolectricTestRunner.class)
public class OrderPhotoUploadTest {
    CarLifeApi.Order order;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        // Registers CarLifeSupport's provider under the media store authority, so media-store
        // calls made while photos are taken reach that provider.
        Robolectric.buildContentProvider(CarLifeSupport.MediaScanner.class).create(MediaStore.AUTHORITY);
        // The order starts in state 5. A successful submit moves it to 6.
        order = CarLifeSupport.order(TestSupport.login("13800000001", "secret1").getUid(), 5);
    }

    /** The camera takes a photo, then the app's crop screen crops it and hands back the cropped file. */
    static void addPhoto(Activity a, int addButton) throws Exception {
        click(a.findViewById(addButton));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo));
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(a).getNextStartedActivityForResult();
        // The camera intent names the output file in EXTRA_OUTPUT, and the test writes an 800x600
        // PNG there, as a camera app would.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data, since the photo is already in the output file. The app then
        // starts its crop screen.
        Shadows.shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(a);
    }

    /** The app's crop screen crops the photo handed to it and hands back the cropped file. */
    static void crop(Activity a) throws Exception {
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(a).getNextStartedActivityForResult();
        // The crop screen is built from the intent the app started for a result, and its result is
        // then passed back by hand.
        CutPicActivity cut = Robolectric.buildActivity(CutPicActivity.class, crop.intent).setup().get();
        click(cut.findViewById(R.id.tv_select));
        // The screen finishes once the crop is saved, so its result code and intent are set by
        // then.
        TestSupport.waitFor(cut::isFinishing);
        Shadows.shadowOf(a).receiveResult(crop.intent, Shadows.shadowOf(cut).getResultCode(), Shadows.shadowOf(cut).getResultIntent());
    }

    static OrderPicUploadActivity upload(DeviceOrderListActivity list) throws Exception {
        ListView rows = (ListView) list.findViewById(R.id.order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        DeviceOrderDetailActivity detail = CarLifeSupport.open(list, DeviceOrderDetailActivity.class);
        click(detail.findViewById(R.id.btn_upload_pic));
        return CarLifeSupport.open(detail, OrderPicUploadActivity.class);
    }

    static OrderPicUploadActivity photosFor(DeviceOrderListActivity list) throws Exception {
        OrderPicUploadActivity up = upload(list);
        // One photo for each of the three slots, so the submit has all three to upload.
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
        // Submitting uploads the photos and sends their URLs. State 6 means the stub has accepted
        // the order as done.
        TestSupport.waitFor(() -> order.state == 6);
        // the three cropped photos were kept until their upload
        assertEquals(3, StubData.carlife.uploads.size());
        assertTrue(order.licenseUrl.startsWith("http://images.example/order/"));
        TestSupport.waitFor(() -> TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("上传成功"));
        // Advances the main looper one second, so tasks posted with a delay run before the list is
        // opened.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // back in the list the order is done, and now it can be rated
        DeviceOrderListActivity list = CarLifeSupport.open(up, DeviceOrderListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.order_list);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        // 已完成 is the label of the done state, in which rating is allowed.
        assertTrue(CarLifeSupport.rowTexts(rows.getAdapter().getView(0, null, rows)).contains("已完成"));
        rows.performItemClick(null, 0, 0);
        DeviceOrderDetailActivity detail = CarLifeSupport.open(list, DeviceOrderDetailActivity.class);
        click(detail.findViewById(R.id.btn_rate_order));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertTrue(TestSupport.texts(rating.getWindow().getDecorView()).contains("提交评价"));
        ((RatingBar) rating.findViewById(R.id.rateBar)).setRating(4);
        ((EditText) rating.findViewById(R.id.et_comment_input)).setText("师傅很专业");
        click(rating.findViewById(R.id.iv_comment_submit));
        TestSupport.waitFor(() -> order.stars == 4);
        assertEquals("师傅很专业", order.comment);

        // the order's detail, as the installer sees it, shows the rating
        AddressInfo bean = new AddressInfo();
        // The installer's detail screen reads the order number from a serialized AddressInfo
        // passed under the key bean.
        bean.setPreSetterOrderId(order.num);
        Bundle extras = new Bundle();
        extras.putSerializable("bean", bean);
        MyInstallOrderDetailActivity installer = Robolectric.buildActivity(MyInstallOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInstallOrderDetailActivity.class).putExtras(extras)).setup().get();
        // Waits until the rating box is shown, then checks that its stars match the 4 given above.
        TestSupport.waitFor(() -> installer.findViewById(R.id.ll_ok_rate_message_box).getVisibility() == View.VISIBLE);
        assertEquals(4f, ((RatingBar) installer.findViewById(R.id.rBar_rate_value)).getRating(), 0f);
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsCroppedAndKept() throws Exception {
        OrderPicUploadActivity up = upload(list());
        // The picked image is a PNG written to the app's cache, and its path comes back in the
        // list extra.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(up.findViewById(R.id.tv_btn_add_install_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(up).getNextStartedActivityForResult();
        // The picker's result carries paths as a string list under list, here with one path.
        Shadows.shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(picked.getPath()))));
        crop(up);
        assertEquals(View.VISIBLE, up.findViewById(R.id.iv_add_install_pic).getVisibility());
        assertTrue(picked.exists());
    }

    @Test
    public void aFailedUploadSubmitsNothing() throws Exception {
        // The upload token is built from a time 60 seconds before now, and with it each upload is
        // refused.
        com.zalremex.util.QiniuUploader.upToken = CarLifeApi.uploadToken(System.currentTimeMillis() / 1000 - 60);
        OrderPicUploadActivity up = photosFor(list());
        // Toasts from the photo steps are cleared, so the count below covers only the uploads.
        org.robolectric.shadows.ShadowToast.reset();
        click(up.findViewById(R.id.txt_right));
        // each of the three uploads is refused and says so (none is left running into the next test)
        TestSupport.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 3);
        assertEquals("网络连接失败，请稍后再试", CarLifeSupport.toast());
        // Two more seconds of looper time let any late callback run before the stub and the order
        // are checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(StubData.carlife.uploads.isEmpty());
        // The state stays 5 and no URL is stored, so nothing reached the order service.
        assertEquals(5, order.state);
        assertTrue(order.licenseUrl.isEmpty());
    }
}
