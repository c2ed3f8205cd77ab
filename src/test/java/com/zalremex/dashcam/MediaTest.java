/*
 * Robolectric tests that seed image and video files under the logged-in user's night-device
 * folder, then follow the main screen's photo and video counters into the browse, full-size,
 * player and share screens. Every test logs in with Dashcam.login before any file is made, because
 * dir() reads the current user's uid. Dashcam.close runs after each one. Screens load their files
 * asynchronously, so results are awaited with Dashcam.waitFor rather than asserted at once. Checks
 * read view text, grid child counts, whether a file still exists, and the upload sizes recorded in
 * StubData.carlife.
 */
package com.zalremex.dashcam;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.PicBrowseActivity;
import com.zalremex.ui.activity.ShowBigPictrue;
import com.zalremex.ui.activity.VideoBrowseActivity;
import com.zalremex.ui.activity.VideoPlayerActivity;
import com.zalremex.ui.activity.VideoViewPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browse photos, and browse and play videos: the device's files on the phone, from the dashcam tab. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * JUnit runs this after each test, failed or passed, so the next test starts from
     * Dashcam.close's state.
     */
    @After
    public void close() {
        Dashcam.close();
    }

    /**
     * The base path from AppConfig is joined directly to the uid, with no separator added here.
     * Callers append "/photo/..." or "/video/...", and those files are what the screens list.
     */
    private static String dir() {
        return AppConfig.nightDeviceDir + TApplication.getCurrentUser().getUid();
    }

    @Test
    public void browseAndDeletePhotos() throws Exception {
        Dashcam.login(Dashcam.MAC);
        // The first photo's File is kept so that deletion can later be checked on disk.
        File first = Dashcam.file(dir() + "/photo/20240102030405.jpg");
        Dashcam.file(dir() + "/photo/20240102030510.jpg");
        MainActivity a = Dashcam.main().get();
        TextView count = (TextView) a.findViewById(R.id.fragment_title_current_txt_zhaoxiang);
        // The counter is filled in after loading, so the test waits for it to read 2, one for each
        // seeded photo.
        Dashcam.waitFor(() -> "2".equals(count.getText().toString()));
        assertTrue(Dashcam.shown(a.findViewById(R.id.fragment_title_current_img_two)));

        Dashcam.click(count);
        // Dashcam.open picks up the activity that a started from the counter click.
        PicBrowseActivity browse = Dashcam.open(a, PicBrowseActivity.class);
        GridView grid = (GridView) browse.findViewById(R.id.pic_browse_gridView);
        // Grid cells appear only after the folder is read, and the title then carries the same
        // count.
        Dashcam.waitFor(() -> grid.getChildCount() == 2);
        assertTrue(TestSupport.texts(browse).contains("图片浏览(2)"));

        // After txt_right, a tap on a cell's deleteView marks it. The file that disappears is
        // first, so here the second cell holds the photo whose name sorts earlier.
        Dashcam.click(browse.findViewById(R.id.txt_right));
        Dashcam.click(grid.getChildAt(1).findViewById(R.id.deleteView));
        Dashcam.click(browse.findViewById(R.id.tv_delete_selected));
        Dashcam.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveTxv));
        assertFalse(first.exists());
        assertTrue(TestSupport.texts(browse).contains("图片浏览(1)"));

        // After a second press on txt_right, the same deleteView tap opens the full-size viewer
        // instead of marking the cell. The viewer's position text shows one photo of one.
        Dashcam.click(browse.findViewById(R.id.txt_right));
        Dashcam.click(grid.getChildAt(0).findViewById(R.id.deleteView));
        ShowBigPictrue big = Dashcam.open(browse, ShowBigPictrue.class);
        assertTrue(TestSupport.texts(big).contains("1/1"));
    }

    @Test
    public void emptyPhotoFolder() throws Exception {
        Dashcam.login(Dashcam.MAC);
        // Nothing is seeded for this test, so the folder is empty.
        PicBrowseActivity browse = Robolectric.setupActivity(PicBrowseActivity.class);
        Dashcam.waitFor(() -> Dashcam.shown(browse.findViewById(R.id.img_no_pic)));
        assertFalse(Dashcam.shown(browse.findViewById(R.id.pic_browse_gridView)));
        Dashcam.click(browse.findViewById(R.id.txt_right));
        // Delete-all with nothing to delete only shows a toast, which is checked by its text.
        Dashcam.click(browse.findViewById(R.id.tv_delete_all));
        assertEquals("没有可删除的照片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browseAndPlayVideos() throws Exception {
        Dashcam.login(Dashcam.MAC);
        // A recording folder holds the video and a jpg of the same name. The counter is expected
        // to read 1, so the jpg is not counted as a second recording.
        Dashcam.file(dir() + "/video/20240102030405/20240102030405.avi");
        Dashcam.file(dir() + "/video/20240102030405/20240102030405.jpg");
        MainActivity a = Dashcam.main().get();
        TextView count = (TextView) a.findViewById(R.id.fragment_title_current_luxiang_num_txt);
        Dashcam.waitFor(() -> "1".equals(count.getText().toString()));
        assertTrue(Dashcam.shown(a.findViewById(R.id.current_avi_img_video)));

        Dashcam.click(count);
        VideoBrowseActivity browse = Dashcam.open(a, VideoBrowseActivity.class);
        GridView grid = (GridView) browse.findViewById(R.id.vedio_gridView);
        Dashcam.waitFor(() -> grid.getChildCount() == 1);
        // The only cell's sel_image starts VideoPlayerActivity, and that screen's text includes
        // the file name.
        Dashcam.click(grid.getChildAt(0).findViewById(R.id.sel_image));
        VideoPlayerActivity player = Dashcam.open(browse, VideoPlayerActivity.class);
        assertTrue(TestSupport.texts(player).contains("20240102030405.avi"));
        Dashcam.click(player.findViewById(R.id.videoplayer_backBtn));
        assertTrue(player.isFinishing());
        // a recording whose name is not its time opens too
        Intent clip = new Intent().putExtra("videoPath", Dashcam.file(dir() + "/video/clip/clip.avi").getPath());
        VideoPlayerActivity other = Robolectric.buildActivity(VideoPlayerActivity.class, clip).setup().get();
        assertTrue(TestSupport.texts(other).contains("clip.avi"));

        Intent mp4 = new Intent().putExtra("videoPath", Dashcam.file(dir() + "/video/20240103/20240103.mp4").getPath());
        // The controller is kept so that pause and resume can be driven on the same activity
        // later.
        org.robolectric.android.controller.ActivityController<VideoViewPlayerActivity> viewer =
                Robolectric.buildActivity(VideoViewPlayerActivity.class, mp4).setup();
        VideoViewPlayerActivity view = viewer.get();
        assertTrue(TestSupport.texts(view).contains("20240103.mp4"));
        // playing, sent to the background and back: one tap on play goes on playing
        android.widget.VideoView video = (android.widget.VideoView) view.findViewById(R.id.video_player_videoview);
        // Two taps on the play-state button must leave the video playing.
        Dashcam.click(view.findViewById(R.id.img_video_play_state));
        Dashcam.click(view.findViewById(R.id.img_video_play_state));
        assertTrue(video.isPlaying());
        viewer.pause().resume();
        Dashcam.click(view.findViewById(R.id.img_video_play_state));
        assertTrue(video.isPlaying());
        Dashcam.click(view.findViewById(R.id.video_backBtn));
        assertTrue(view.isFinishing());
    }

    /** A photo from the tab is uploaded to the image host and handed to the share service. */
    @Test
    public void sharePhoto() throws Exception {
        Dashcam.login(Dashcam.MAC);
        Dashcam.file(dir() + "/photo/20240102030405.jpg");
        File other = Dashcam.file(dir() + "/photo/20240102030510.jpg");
        // Appending 100 zero bytes makes the two photos differ in size. The recorded upload size
        // then tells which photo was sent.
        java.nio.file.Files.write(other.toPath(), new byte[100], java.nio.file.StandardOpenOption.APPEND);
        MainActivity a = Dashcam.main().get();
        Dashcam.waitFor(() -> Dashcam.shown(a.findViewById(R.id.fragment_title_current_img_one)));
        Dashcam.click(a.findViewById(R.id.fragment_title_current_img_one));
        ShowBigPictrue big = Dashcam.open(a, ShowBigPictrue.class);
        Dashcam.click(big.findViewById(R.id.photo_iv_share));
        // The share panel is a popup window, so its content view is read from the application
        // shadow's latest popup.
        View panel = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Dashcam.click(panel.findViewById(R.id.tv_weixin));
        Dashcam.waitFor(() -> StubData.carlife.uploads.size() == 1);
        // The progress dialog must close before the panel is tapped again. Otherwise the later
        // isShowing checks could see the old dialog.
        Dashcam.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A second weixin tap followed by cancel must leave the popup closed.
        Dashcam.click(panel.findViewById(R.id.tv_weixin));
        Dashcam.click(panel.findViewById(R.id.btn_cancel));
        assertFalse(Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // swiped to the next photo, that photo is the one uploaded
        Dashcam.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((android.support.v4.view.ViewPager) big.findViewById(R.id.viewPager)).setCurrentItem(1);
        Dashcam.click(big.findViewById(R.id.photo_iv_share));
        Dashcam.click(panel.findViewById(R.id.tv_weixin));
        Dashcam.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The last value in uploads is taken as the latest upload's size. It is compared with the
        // length of the photo at pager index 1 in the intent's "list" extra.
        java.util.List<Integer> sizes = new java.util.ArrayList<>(StubData.carlife.uploads.values());
        com.zennora.config.Photo shown = (com.zennora.config.Photo) big.getIntent().getParcelableArrayListExtra("list").get(1);
        assertEquals(new File(shown.path).length(), (long) sizes.get(sizes.size() - 1));

        // turned, the screen is made again with its photos
        Robolectric.buildActivity(ShowBigPictrue.class, big.getIntent()).setup().recreate();
    }
}
