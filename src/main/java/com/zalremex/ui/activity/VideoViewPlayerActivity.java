/*
 * Plays a file path or a URI handed over in the launching intent, with a title bar, a bottom bar,
 * a volume popup, a seek bar and gesture handling. initViews creates listener objects, each built
 * with this activity, that share its package-visible flags and methods such as controlsVisible,
 * paused, showControls, hideControls, scheduleHide, cancelHide, setVolume and setVideoScaleMode.
 * When the bars are visible, each touch or configuration change restarts the delayed message 1 on
 * handler. onPause saves the playback position, and onResume seeks back to it and forces
 * landscape.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.ui.view.SoundView;
import com.zalremex.ui.view.VideoView;
import com.zalremex.util.IntentUtil;

import java.io.File;

public class VideoViewPlayerActivity extends BaseActivity implements View.OnClickListener
{

	@Bind(R.id.video_play_back_btn)
	ImageView videoBackBtn;
	@Bind(R.id.videoplayer_top_title)
	TextView videoplayerTopTitle;
	@Bind(R.id.videoplayer_top_setting)
	ImageView videoplayerTopSetting;
	@Bind(R.id.videoplayer_title_view)
	RelativeLayout videoplayerTitleView;
	@Bind(R.id.videoplayer_videoview)
	VideoView videoPlayerVideoview;
	@Bind(R.id.videoplayer_seekbar)
	SeekBar videoplayerSeekbar;
	@Bind(R.id.img_videoplay_state)
	ImageView imgVideoPlayState;
	@Bind(R.id.img_videoplay_back)
	ImageView imgVideoPlayBack;
	@Bind(R.id.img_videoplay_forward)
	ImageView imgVideoPlayForward;
	@Bind(R.id.tv_videoplayer_totaltime)
	TextView tvVideoplayerTotaltime;
	@Bind(R.id.tv_videoplayer_curtime)
	TextView tvVideoplayerCurtime;
	@Bind(R.id.videoplayer_bottom_view)
	FrameLayout videoplayerBottomView;

	private SoundView soundView = null;
	private PopupWindow volumePopup = null;
	/**
	 * Set only in initViews, when the intent carries a data URI.
	 */
	boolean videoFromIntent = false;
	boolean controlsVisible = true;
	boolean paused = false;
	boolean fullScreen = false;
	private boolean muted = false;
	private boolean popupShowing = false;
	private GestureDetector gestureDetector = null;
	private AudioManager audioManager = null;
	private int maxVolume = 0;
	private int currentVolume = 0;
	private String videoPath = "";
	/**
	 * These fields are static, so every instance shares them; updateScreenSize refreshes them from
	 * initViews and onConfigurationChanged.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	/**
	 * A quarter of screenHeight, for example 270 for a height of 1080; the integer division rounds
	 * down.
	 */
	private static int quarterHeight = 0;
	/**
	 * The playback position saved in onPause and sought back to in onResume.
	 */
	private int currentPosition;
	/**
	 * Receives message 1 from scheduleHide; cancelHide and onDestroy remove it.
	 */
	Handler handler = new VideoViewHandler(VideoViewPlayerActivity.this);

	@Override
	protected int getLayoutId() {
		return R.layout.video_view_layout;
	}

	@Override
	protected void initViews() {
		videoBackBtn.setOnClickListener(this);
		videoplayerTopSetting.setOnClickListener(this);
		soundView = new SoundView(VideoViewPlayerActivity.this);
		soundView.setOnVolumeChangeListener(new VideoViewVolumeListener(VideoViewPlayerActivity.this));
		volumePopup = new PopupWindow(soundView);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		videoPlayerVideoview.setLayoutParams(layoutParams);
		videoPlayerVideoview.setOnErrorListener(new VideoViewErrorListener(VideoViewPlayerActivity.this));
		// 如果视频是从另外一个程序传递过来的，则uri不为空
		Uri uri = getIntent().getData();
		// stopPlayback runs first so any earlier source is released before the intent's URI is
		// set. The state icon then shows the pause image, while a launch without a URI shows the
		// play image.
		if (uri != null) {
			videoPlayerVideoview.stopPlayback();
			videoPlayerVideoview.setVideoURI(uri);
			videoFromIntent = true;
			imgVideoPlayState.setImageResource(R.drawable.video_seekbar_pause);
		} else {
			imgVideoPlayState.setImageResource(R.drawable.video_seekbar_play);
		}
		videoPlayerVideoview.setMySizeChangeLinstener(new VideoViewSizeChangeListener(VideoViewPlayerActivity.this));
		imgVideoPlayState.setOnClickListener(new VideoViewPlayToggleListener(VideoViewPlayerActivity.this));
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		videoplayerSeekbar.setOnSeekBarChangeListener(new VideoViewSeekListener(VideoViewPlayerActivity.this));
		// 获取屏幕尺寸信息
		updateScreenSize();

		gestureDetector = new GestureDetector(new VideoViewGestureListener(VideoViewPlayerActivity.this));

		videoPlayerVideoview.setOnPreparedListener(new VideoViewPreparedListener(VideoViewPlayerActivity.this));
		videoPlayerVideoview.setOnCompletionListener(new VideoViewCompletionListener(VideoViewPlayerActivity.this));
	}

	@Override
	protected void initListeners() {
		// Reads the "videoPath" extra and sets it as the source; the title shows the file's name,
		// so "/sdcard/a.mp4" gives "a.mp4".
		videoPath = this.getIntent().getStringExtra("videoPath");
		videoPlayerVideoview.setVideoPath(videoPath);
		File videoFile = new File(videoPath);
		if (videoFile != null) {
			videoplayerTopTitle.setText(videoFile.getName());
		}
	}

	@Override
	protected void initData() {

	}

	// 改变视频窗口大小
	void setVideoScaleMode(int flag) {

		videoPlayerVideoview.getLayoutParams();
		// Flag 0 fills the whole screen and sets the window to full screen. Flag 1 fits the
		// video's aspect ratio inside screenWidth by screenHeight - 25 and clears full screen. Any
		// other value changes nothing.
		switch (flag) {
			case 0:
				videoPlayerVideoview.setVideoScale(screenWidth, screenHeight);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏显示
				break;
			case 1:
				int width = videoPlayerVideoview.getVideoWidth();
				int height = videoPlayerVideoview.getVideoHeight();
				// 修改视频的尺寸信息恢复为原始尺寸
				int w_target = screenWidth;
				int h_target = screenHeight - 25;
				// A zero video width or height skips the fit, leaving the whole screenWidth by
				// screenHeight - 25 area.
				if ((width > 0) && (height) > 0) {
					// The aspect ratios are compared by cross-multiplying, which keeps the math in
					// integers. For a 1280x720 video on a 1920x1080 screen, 1280*1055 = 1350400 is
					// less than 1920*720 = 1382400. The width therefore shrinks to 1055*1280/720 =
					// 1875, and the view becomes 1875x1055.
					if (width * h_target > w_target * height) {
						h_target = w_target * height / width;
					} else if (width * h_target < w_target * height) {
						w_target = h_target * width / height;
					}
				}

				videoPlayerVideoview.setVideoScale(w_target, h_target);
				// 去掉全屏
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				break;
		}
	}

	final void setVolume(int index) {
		// Does nothing until initViews has fetched audioManager.
		if (audioManager != null) {
			// AudioManager.STREAM_MUSIC,声音的类型是music
			if (muted)
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			else
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
			// The level is stored even when muted, so the requested level is kept while the stream
			// is at 0.
			currentVolume = index;
		}
	}

	private void updateScreenSize() {
		Display display = getWindowManager().getDefaultDisplay(); // 获取屏幕对象
		screenHeight = display.getHeight(); // 获取屏幕的高
		screenWidth = display.getWidth(); // 获取屏幕的宽
		quarterHeight = screenHeight / 4;
	}

	/**
	 * Also dismisses the volume popup and clears popupShowing, so hiding the bars never leaves the
	 * popup open.
	 */
	final void hideControls() {
		controlsVisible = false;
		videoplayerTitleView.setVisibility(View.GONE);
		videoplayerBottomView.setVisibility(View.GONE);
		if (volumePopup.isShowing()) {
			volumePopup.dismiss();
			popupShowing = false;
		}
	}

	final void scheduleHide() {
		// Posts what=1 after 6868 ms; calling this twice without cancelHide queues two messages.
		handler.sendEmptyMessageDelayed(0x1, 6868);
	}

	final void showControls() {
		videoplayerTitleView.setVisibility(View.VISIBLE);
		videoplayerBottomView.setVisibility(View.VISIBLE);
		controlsVisible = true;
	}

	final void cancelHide() {
		handler.removeMessages(0x1);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		updateScreenSize();
		// While the bars are visible, hiding and then showing them dismisses the volume popup and
		// restarts the 6868 ms delay from now.
		if(controlsVisible)
		{
			cancelHide();
			hideControls();
			showControls();
			scheduleHide();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 响应点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only a view with the id R.id.video_backBtn finishes the activity; clicks from any other
		// view, including videoplayerTopSetting, fall to default and do nothing.
		switch (v.getId()) {
			case R.id.video_backBtn:
				IntentUtil.finishActivity(VideoViewPlayerActivity.this);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Hides the bars if they are shown and dismisses the popup so its window is not left
		// attached to the destroyed activity.
		if(videoplayerBottomView.isShown()){
			videoplayerBottomView.setVisibility(View.GONE);
			videoplayerTitleView.setVisibility(View.GONE);
		}
		if(volumePopup.isShowing()){
			volumePopup.dismiss();
		}
		// Clears messages 0 and 1 so none of them reaches the handler after the activity is gone.
		handler.removeMessages(0);
		handler.removeMessages(1);
		if(videoPlayerVideoview.isPlaying()) {
			videoPlayerVideoview.stopPlayback();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The position is read before pausing so onResume can seek back to it.
		currentPosition = videoPlayerVideoview.getCurrentPosition();
		videoPlayerVideoview.pause();
		paused = true;
		imgVideoPlayState.setImageResource(R.drawable.video_seekbar_play);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The video is opened again when its surface comes back, so it goes on from the saved
		// position.
		videoPlayerVideoview.seekTo(currentPosition);
		// Only when playback is already running does the icon show pause and the delayed message 1
		// get scheduled.
		if(videoPlayerVideoview.isPlaying()) {
			imgVideoPlayState.setImageResource(R.drawable.video_seekbar_pause);
			scheduleHide();
		}
		if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) { 
        // The gesture detector sees each event first, and super runs only when the detector does
        // not consume the event.
        if (!gestureDetector.onTouchEvent(event)) { 
            if(event.getAction() == MotionEvent.ACTION_UP){ 
            } 
          super.onTouchEvent(event); 
        } 
        // While the bars are visible, each touch restarts the hide delay, in the same way as
        // onConfigurationChanged.
        if(controlsVisible)
		{
			cancelHide();
			hideControls();
			showControls();
			scheduleHide();
		}
        // Always returns true, so the activity keeps receiving the rest of each gesture.
        return true; 
    }
}
