/*
 * Plays a recorded video through an ICameraOperation object, drawing frames on a custom
 * SurfaceView with a seek bar and time labels. initListeners opens the file and its audio, reads
 * the length in seconds and frames, starts a VideoPlaybackThread and fills the time labels. play
 * and pause only set the shared position and playing flags; play also sends message 1 to
 * playHandler and pause starts a new playback thread. Touch-downs alternate between pause and play
 * through the toggle flag. A Timer hides the controls five seconds after the last touch-up.
 * Leaving by back closes the camera file and audio before finishing.
 */
package com.zalremex.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseActivity;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ScreenUtil;
import com.zennora.icamera.ICameraOperation;
import com.zennora.icamera.SurfaceView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

	ICameraOperation camera;
	@Bind(R.id.videoplayer_surfaceview)
	SurfaceView videoPlayerSurfaceview;
	@Bind(R.id.videoplayer_backBtn)
	ImageView videoBackBtn;
	@Bind(R.id.videoplayer_top_title)
	TextView videoplayerTopTitle;
	@Bind(R.id.videoplayer_top_settings)
	ImageView videoplayerTopSetting;
	@Bind(R.id.videoplayer_titleView)
	RelativeLayout videoplayerTitleView;
	@Bind(R.id.videoplayer_seekbar)
	SeekBar videoplayerSeekbar;
	@Bind(R.id.img_video_play_state)
	ImageView imgVideoPlayState;
	@Bind(R.id.img_video_play_back)
	ImageView imgVideoPlayBack;
	@Bind(R.id.img_video_play_forward)
	ImageView imgVideoPlayForward;
	@Bind(R.id.tv_videoplayer_totaltime)
	TextView tvVideoplayerTotaltime;
	@Bind(R.id.tv_videoplayer_curtime)
	TextView tvVideoplayerCurtime;
	@Bind(R.id.videoplayer_bottom_view)
	FrameLayout videoplayerBottomView;
	private String videoPath = "";
	boolean playing = false;
	/**
	 * Length of the video in whole seconds. It is the seek bar's maximum, so progress values are
	 * seconds too.
	 */
	int totalSeconds = 0;
	private int totalFrame = 0;
	private double lastPosition = 0;
	double currentPosition = 0;
	protected double playPosition = 0;
	/**
	 * When set, the next pause rewinds every position field, the seek bar and the current-time
	 * label to zero.
	 */
	protected boolean pendingReset = false;
	boolean isStopped = false;
	boolean isFirstFrame = true;
	protected long pauseTime = 0;
	protected long resumeTime = 0;
	/**
	 * While true, a touch-down does not toggle playback; it sends message 3 to playHandler
	 * instead.
	 */
	protected boolean locked = false;
	protected boolean fullScreen = true;
	protected boolean touchEnabled = true;
	private String timeText = "";
	private String fileName = "";

	protected long seekStart = 0;
	protected long currentFrameTime;
	/**
	 * toggle picks what the next touch-down does: true pauses, false plays, and each touch-down
	 * flips it.
	 */
	protected boolean toggle = true, seeking;
	protected long touchDownTime;
	private Timer hideTimer = null;
	private TimerTask hideTask = null;
	boolean controlsVisible = false;
	protected String tag = "VideoPlayerActivity";



	Handler playHandler = new VideoPlayerHandler(this);

	/**
	 * Builds a display time from the video's file name. The part before the first dot is parsed
	 * with the pattern yyyyMMddHHmmss and reformatted as yyyy-MM-dd HH:mm:ss. If parsing fails,
	 * the stack trace is printed and an empty string is returned. As a side effect, the base name
	 * is stored in fileName.
	 */
	private String getVideoTime() {

		String timStr = "";
		if (this.videoPath != null) {
			File video = new File(this.videoPath);
			String videoName = video.getName();
			fileName = videoName.substring(0, videoName.indexOf("."));
			Date date = null;
			try {
				date = new SimpleDateFormat("yyyyMMddHHmmss",
						Locale.getDefault()).parse(fileName);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date != null) {
				timStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
						Locale.getDefault()).format(date);
			}
		}
		return timStr;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.video_player_activity;
	}

	@Override
	protected void initViews() {
		initSurfaceLayout();
		videoplayerSeekbar.setOnSeekBarChangeListener(new VideoPlayerSeekListener(this));
		videoBackBtn.setOnClickListener(this);
		videoplayerTopSetting.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		initMoreDialog();
	}

	@Override
	protected void initListeners() {
		camera = new ICameraOperation(VideoPlayerActivity.this);
		videoPath = getIntent().getStringExtra("videoPath");
		// Every ".jpg" in the path becomes ".avi", so a caller may pass the image path and the
		// matching video is opened.
		videoPath = videoPath.replace(".jpg", ".avi");
		File video = new File(this.videoPath);
		String videoName = video.getName();
		camera.iCameraOpenFile(videoPath);
		camera.iCameraOpenVoice();
		timeText = getVideoTime();
		totalSeconds = (int) camera.iCameraGetTotalTime();
		totalFrame = camera.iCameraGetTotalFrame();
		loadFrames();
		// With more than three frames, frames 0 and 1 are decoded and handed to the surface in
		// turn, so the second one remains displayed.
		if (camera.iCameraGetTotalFrame() > 3) {
			for (int i = 0; i < 2; i++) {
				byte[] frameBytes = camera.iCameraGetOneFrame(i);
				Bitmap curBitmap = BitmapFactory.decodeByteArray(frameBytes, 0,
						frameBytes.length);
				videoPlayerSurfaceview.SetBitmap(curBitmap);
			}
		}

		videoplayerSeekbar.setMax(totalSeconds);
		videoplayerSeekbar.setProgress(0);
		// Splits the length into hours, minutes and seconds; 3725 seconds gives "/01:02:05". The
		// slash joins it to the current-time label.
		String time = String.format("/%02d:%02d:%02d", totalSeconds / 3600,
				(totalSeconds / 60) % 60, totalSeconds % 60);
		tvVideoplayerTotaltime.setText(time);
		String initTime = String.format("00:%02d:%02d", 00, 00);
		tvVideoplayerCurtime.setText(initTime);
		videoplayerTopTitle.setText(videoName);
		this.startHideTimer();
	}

	/**
	 * 重新设置surfaceview的高度、宽度
	 */
	public void initSurfaceLayout() {
		int wd = 0;
		wd = ScreenUtil.getScreenHeight(TApplication.context);
		ScreenUtil.getScreenWidth(TApplication.context);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayerSurfaceview.getLayoutParams();
		// The width is set to 4/3 of the screen height for a 4:3 picture. Integer division
		// truncates first: a height of 1081 gives 360 * 4 = 1440.
		params.height = wd;
		params.width = (wd / 3) * 4;
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		videoPlayerSurfaceview.setLayoutParams(params);
	}

	public void loadFrames() {
		Thread t;
		// Each call starts a new thread; pause calls this again after every stop.
		t = new VideoPlaybackThread(VideoPlayerActivity.this);
		t.start();
	}

	public void startHideTimer() {
		// A fresh Timer is created on each call because cancelHideTimer cancels the old one, and a
		// cancelled java.util.Timer cannot schedule again.
		hideTimer = new Timer();
		hideTask = new VideoPlayerHideControlsTask(VideoPlayerActivity.this);
		hideTimer.schedule(hideTask, 5000);
		controlsVisible = true;
	}

	public void cancelHideTimer() {
		if (controlsVisible) {
			controlsVisible = false;
		}
		hideTimer.cancel();
	}

	public void play() {
		imgVideoPlayState.setImageResource(R.drawable.stop);
		// Both lastPosition and playPosition take the current position, so playback resumes from
		// where it stopped.
		lastPosition = currentPosition;
		playPosition = currentPosition;
		playing = true;
		seeking = false;
		Message message = new Message();
		message.what = 1;
		playHandler.sendMessage(message);
	}

	public void pause() {
		playing = false;
		if (pendingReset) {
			pendingReset = false;
			playPosition = currentPosition = lastPosition = 0;
			videoplayerSeekbar.setProgress(0);
			String initTime = "00:00:00";
			tvVideoplayerCurtime.setText(initTime);
			String vPath = fileName;
		}
		loadFrames();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		cancelHideTimer();
		playing = true;
		camera.iCameraCloseFile();
		camera.iCameraCloseVoice();
		IntentUtil.finishActivity(VideoPlayerActivity.this);
	}

	private Dialog moreDialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.videoplayer_backBtn :
				cancelHideTimer();
				playing = true;
				camera.iCameraCloseVoice();
				camera.iCameraCloseFile();
				IntentUtil.finishActivity(VideoPlayerActivity.this);
				break;
			case R.id.videoplayer_top_settings :
				moreDialog.show();
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int mty;
		mty = event.getAction();
		// Extracts which pointer triggered the event from the action's pointer-index bits; x and y
		// are read for that pointer.
		int index = (mty & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		switch (event.getAction()) {
			case MotionEvent.ACTION_POINTER_2_DOWN :
			case MotionEvent.ACTION_DOWN :
			case MotionEvent.ACTION_POINTER_DOWN :
				int x = (int) event.getX(index);
				int y = (int) event.getY(index);
				// The hide timer is cancelled on every touch-down and restarted on touch-up, so
				// the controls stay while a finger is down.
				cancelHideTimer();
				if (!locked) {
					touchEnabled = false;
					if (toggle) {
						seeking = true;
						playing = false;
						imgVideoPlayState.setImageResource(R.drawable.play);
						pause();
						touchDownTime = System.currentTimeMillis();
						toggle = false;
					} else {
						play();
						playing = true;
						seeking = false;
						imgVideoPlayState.setImageResource(R.drawable.stop);
						seekStart = currentFrameTime;
						toggle = true;
					}
				} else {
					Message message = new Message();
					message.what = 3;
					playHandler.sendMessage(message);
				}
				break;
			case MotionEvent.ACTION_UP :
				// Schedules hiding again five seconds after the finger lifts.
				startHideTimer();
				touchEnabled = true;
				break;
		}
		return true;
	}

	private void initMoreDialog() {
		// The dialog is built only once. Share, delete, details and cancel-collect all send their
		// clicks to this activity's onClick.
		if (moreDialog == null) {
			ViewGroup.LayoutParams lpl = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			moreDialog = new Dialog(VideoPlayerActivity.this,
					R.style.action_dialog);
			View view = View.inflate(VideoPlayerActivity.this,
					R.layout.operation_menu_dialog, null);
			TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
			TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
			TextView tv_details = (TextView) view
					.findViewById(R.id.tv_video_details);
			TextView tv_cancel_collection = (TextView) view
					.findViewById(R.id.tv_cancle_collect);

			tv_share.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_details.setOnClickListener(this);
			tv_cancel_collection.setOnClickListener(this);

			moreDialog.addContentView(view, lpl);
		}
	}

}
