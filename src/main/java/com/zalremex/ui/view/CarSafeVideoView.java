/*
 * A FrameLayout that lays an overlay (record time, total time, play button, image) over playback
 * of a recorded file read through ICameraOperation. initData must run before play: it opens the
 * file and its audio, stores the total time and pushes the first two frames into mSurfaceView.
 * play hides the overlay and starts a background loop that fetches one second of video and audio
 * for the elapsed wall-clock second. The flags isPlay, isStop and isOver are shared between that
 * thread and the caller; pause shows the overlay again.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.Logger;
import com.zennora.icamera.ICameraOperation;
import com.zennora.icamera.SurfaceView;

import java.util.Date;

public class CarSafeVideoView extends FrameLayout
{
	private Context mContext;
	private View mRootView;
	private TextView mTvRecordTime, mTvTime;
	private ImageView mIvPlay, mIvImg;
	private android.widget.VideoView mVideoView;
	private int seek;
	private boolean first = true;
	SurfaceView mSurfaceView;
	ICameraOperation iCameraOperation;
	/**
	 * Compared in play() against elapsed whole seconds, so it is treated as a count of seconds.
	 */
	int totalTime;
	/**
	 * oldTime is the millisecond stamp taken when the playback loop starts; currentTime first
	 * holds a millisecond stamp and is then overwritten with elapsed whole seconds.
	 */
	long oldTime, currentTime;
	/**
	 * Written by the playback thread and read without locking. Nothing shown resets isStop, so
	 * after one run reaches the end, a later play() skips its loop at once.
	 */
	boolean isPlay=false,isStop=false,isOver=false;

	public CarSafeVideoView(Context context)
	{
		this(context, null);
	}

	public CarSafeVideoView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CarSafeVideoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化操作
	 */
	private void init(Context context)
	{
		Logger.logWithLevel("123456", "init", 113);
		mContext = context;
		// Inflating with a null parent means the layout's root layout_ attributes are ignored; the
		// root is then added as this frame's child.
		mRootView = LayoutInflater.from(context).inflate(R.layout.car_safe_videoview_layout, null);
		mTvRecordTime = (TextView) mRootView.findViewById(R.id.tv_record_time);
		mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
		mIvPlay = (ImageView) mRootView.findViewById(R.id.iv_play);// 播放按钮
		mIvImg = (ImageView) mRootView.findViewById(R.id.iv_img);
		addView(mRootView);
	}

	/**
	 * Makes all four overlay views visible; pause() calls it.
	 */
	private void showPauseView()
	{
		mTvRecordTime.setVisibility(View.VISIBLE);
		mTvTime.setVisibility(View.VISIBLE);
		mIvPlay.setVisibility(View.VISIBLE);
		mIvImg.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides all four overlay views so only the playback surface shows.
	 */
	final void showPlayView()
	{
		mTvRecordTime.setVisibility(View.GONE);
		mTvTime.setVisibility(View.GONE);
		mIvPlay.setVisibility(View.GONE);
		mIvImg.setVisibility(View.GONE);
	}

	public void initData(String path)
	{
		iCameraOperation = new ICameraOperation(mContext);
		iCameraOperation.iCameraOpenFile(path);
		iCameraOperation.iCameraOpenVoice();
		totalTime = (int) iCameraOperation.iCameraGetTotalTime();
		int totalFrame = iCameraOperation.iCameraGetTotalFrame();
		// Preview frames are taken only when the file has more than three frames; with exactly
		// three, nothing is drawn here. Frames 0 and 1 are decoded and passed to mSurfaceView in
		// turn.
		if (totalFrame > 3)
		{
			for (int i = 0; i < 2; i++)
			{	
				byte[] bye=iCameraOperation.iCameraGetOneFrame(i);
				// decodeByteArray returns null for bytes it cannot decode, and that null is passed
				// straight to SetBitmap.
				Bitmap img = BitmapFactory.decodeByteArray(bye, 0,
						bye.length);
				mSurfaceView.SetBitmap(img);
			}
		}
	}

	public void pause()
	{
		// Acts only when mVideoView is set; otherwise neither playback nor the overlay changes.
		if (mVideoView != null)
		{
			mVideoView.pause();
			showPauseView();
		}
	}

	public void play()
	{
		// Playback runs on its own thread and paces itself by wall-clock time from the moment it
		// starts. The overlay is hidden here, on the view's own thread.
		showPlayView();
		new Thread()
		{
			@Override
			public void run()
			{
				Date d = new Date(System.currentTimeMillis());
				oldTime = d.getTime();
				currentTime=0;
				isPlay=true;
				while (!isStop)
				{
					d = new Date(System.currentTimeMillis());
					currentTime = d.getTime();
					// Integer division drops the milliseconds: 2,750 ms elapsed gives second 2,
					// and the same second is requested on every pass until 3,000 ms.
					currentTime=(currentTime - oldTime) / 1000;
					// With totalTime 10 the last second fetched is 9; at 10 s the flags mark the
					// end and the loop exits.
					if(currentTime>=totalTime){
						isOver=true;
						isStop=true;
						isPlay=false;
						break;
					}	
					byte[] bye=iCameraOperation.iCameraGetOneSecond(currentTime);	
					Bitmap img = BitmapFactory.decodeByteArray(bye, 0,
							bye.length);		
					mSurfaceView.SetBitmap(img);
					byte[] bye2=iCameraOperation.iCameraGetVoice(currentTime);	
					// Audio is written only when the chunk for this second is non-empty.
					if(bye2.length>0){
						iCameraOperation.iCameraWriteData(bye2);
					}
				}
			}
		}.start();
	}

	/**
	 * Sets the overlay image that showPauseView reveals.
	 */
	public void setImg(Bitmap img)
	{
		mIvImg.setImageBitmap(img);
	}

	/**
	 * Text for the overlay's record-time label.
	 */
	public void setRecordTime(String time)
	{
		mTvRecordTime.setText(time);
	}

	/**
	 * Text for the overlay's total-time label; it does not change totalTime used by play().
	 */
	public void setTotalTime(String time)
	{
		mTvTime.setText(time);
	}
}
