/*
 * Drives the avatar flow under Robolectric, end to end. A logged-in user opens the profile screen,
 * chooses the local source in the dialog, selects the only gallery photo and confirms the crop.
 * The test then checks that the stub account ends with a head URL under the stub CDN, and that the
 * stub upload store holds that URL's key. setUp writes a PNG into the app's image cache and
 * registers Gallery under the "media" authority, so gallery queries return that file. Each screen
 * started for a result is opened from the intent the profile screen asked with, and answer hands
 * its result back.
 */
package com.zalremex.accounts;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.AccountApi;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.CutPicActivity;
import com.zalremex.ui.activity.SelectPicActivity;
import com.zalremex.ui.activity.UserInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The avatar: picked from the gallery, cropped, uploaded to the (stub) Qiniu host, saved in the profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /**
     * Phone number of the account logged in before each test; the test reads that stub user back
     * by it.
     */
    static final String TEL = "13400000006";
    /**
     * Static so that Gallery, which Robolectric instantiates itself, can reach the file; setUp
     * assigns it before the provider is registered.
     */
    static File photo;

    /** The gallery: one photo. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query returns the same one-row cursor, whatever the uri, projection, selection
            // or order, with the file path in DATA and a PNG type, so the picker's grid gets
            // exactly one child.
            MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE });
            c.addRow(new Object[] { photo.getAbsolutePath(), "image/png" });
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Writes are ignored: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        // The device is put online before the login request is made.
        Screens.online();
        TestSupport.login(TEL, "secret12");
        File dir = new File(com.zalremex.AppConfig.imageCacheDir);
        // mkdirs makes sure the cache directory exists, since FileOutputStream throws
        // FileNotFoundException when its parent is absent.
        dir.mkdirs();
        photo = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 400 by 300 ARGB bitmap, written as PNG, is enough for the picker and the
            // cropper to load.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered last, so photo is already set when the first query arrives.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    static void answer(Activity asker, ShadowActivity.IntentForResult asked, Activity answerer) throws Exception {
        // The result code and intent are final only once the answering screen has called finish.
        TestSupport.waitFor(answerer::isFinishing);
        // Results are not passed between separately built activities, so this delivers the
        // answerer's result to the asker with the original request intent.
        Shadows.shadowOf(asker).receiveResult(asked.intent, Shadows.shadowOf(answerer).getResultCode(),
                Shadows.shadowOf(answerer).getResultIntent());
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        Screens.tap(info, R.id.userinfo_img_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_source_local).performClick();
        // Choosing the local source starts the picker for a result; that request is kept so its
        // result can be fed back.
        ShadowActivity.IntentForResult pickAsked = Shadows.shadowOf(info).getNextStartedActivityForResult();
        SelectPicActivity pick = Screens.open(SelectPicActivity.class, pickAsked.intent);
        ViewGroup grid = (ViewGroup) pick.findViewById(R.id.grid);
        // The grid fills after the screen opens, so the test waits for the single row Gallery
        // returns.
        TestSupport.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.selection_button).performClick();
        Screens.tap(pick, R.id.btn_done);
        answer(info, pickAsked, pick);

        ShadowActivity.IntentForResult cutAsked = Shadows.shadowOf(info).getNextStartedActivityForResult();
        // After the picker's result, the profile screen starts the crop screen with the picked
        // file's path in the "path" extra.
        assertEquals(photo.getAbsolutePath(), cutAsked.intent.getStringExtra("path"));
        CutPicActivity cut = Screens.open(CutPicActivity.class, cutAsked.intent);
        Screens.tap(cut, R.id.tv_select);
        answer(info, cutAsked, cut);

        AccountApi.User u = StubData.accounts.usersByTel.get(TEL);
        // The upload and the profile update happen after the crop screen answers, so the test
        // polls the stub user's headUrl.
        TestSupport.waitFor(() -> u.headUrl.startsWith("http://cdn.example/"));
        assertTrue(StubData.carlife.uploads.containsKey(u.headUrl.substring("http://cdn.example/".length())));
    }
}
