/*
 * Plays one video in a 16:9 box with a cover image and a play button. onCreate keeps the activity
 * as context, onCreateView finds the views, attaches the playback listeners and sizes the root,
 * and onActivityCreated then loads the cover and video source through setupPlayer. setCoverUrl and
 * setVideoUrl may be called before or after the views exist: they always store the URL, and apply
 * it at once only when the matching view is already there.
 */
package com.zalremex.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.util.ScreenUtil;

public class VideoPlayFragment extends Fragment {
	String										videoUrl;
	private String								coverUrl;
	// 播放按钮
	ImageView									playButton;
	// 播放视频用的控件
	VideoView									videoView;
	// 显示视频缩略图的ImageView
	ImageView									coverImage;
	private RelativeLayout						containerLayout;
	
	Context										context;
	
	View										rootView;
	public static final String					TAG				= VideoPlayFragment.class.getSimpleName();
	GestureDetector								gestureDetector;
	
	ProgressBar									progressBar		= null;
	protected boolean							isPrepared		= false;
	protected boolean							isPaused		= false;
	
	/**
	 * 初始化播放器相关内容
	 */
	private void setupPlayer()
	{
		// 用一个ImageLoader把缩略图显示在ImageView上
		if (!TextUtils.isEmpty(coverUrl))
			ImageLoader.getInstance().displayImage(coverUrl, coverImage, null, new VideoCoverLoadListener(this));
		if (!TextUtils.isEmpty(videoUrl))
		{
			// 根据视频资源的URL获得URI实例
			Uri uri = Uri.parse(videoUrl);
			// 为VideoView设定视频资源
			videoView.setVideoURI(uri);
			// 获得焦点
			videoView.requestFocus();
		}
		
		// Uses the context saved in onCreate, so setupPlayer has to run after onCreate.
		gestureDetector = new GestureDetector(context, new VideoTapListener(this));
	}
	
	/**
	 * 设定监听器以实现对播放行为的控制
	 */
	private void setupListeners()
	{
		// 对UI的点击
		playButton.setOnClickListener(new VideoPlayClickListener(this));
		
		rootView.setOnTouchListener(new VideoTouchListener(this));
		
		// MediaPlayer.OnPreparedListener
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		
		// MediaPlayer.OnErrorListener
		videoView.setOnErrorListener(new VideoErrorListener(this));
		
		// 播放完毕的监听器
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		
	}
	
	/**
	 * 设置缩略图的URL
	 */
	public void setCoverUrl(String coverUrl)
	{
		
		// Empty or unchanged URLs are ignored. Before onCreateView the URL is only stored for
		// setupPlayer; afterwards the root is resized to 16:9 again and the cover is loaded at
		// once, without the loading listener that setupPlayer passes.
		if (!TextUtils.isEmpty(coverUrl) && !coverUrl.equals(this.coverUrl))
		{
			this.coverUrl = coverUrl;
			if (coverImage != null)
			{
				int w = ScreenUtil.getScreenWidth((Context) getActivity());
				int h = w * 9 / 16;
				LinearLayout.LayoutParams t = new LinearLayout.LayoutParams(w, h);
				rootView.setLayoutParams(t);
				ImageLoader.getInstance().displayImage(this.coverUrl, coverImage);
			}
		}
	}
	
	public void setVideoUrl(String videoUrl)
	{
		
		// Same rule as setCoverUrl: empty or repeated URLs are ignored, otherwise videoView is
		// pointed at the new URI whenever it already exists.
		if (!TextUtils.isEmpty(videoUrl) && !videoUrl.equals(this.videoUrl))
		{
			
			this.videoUrl = videoUrl;
			if (videoView != null)
			{
				Uri uri = Uri.parse(this.videoUrl);
				// 为VideoView设定视频资源
				videoView.setVideoURI(uri);
				// 获得焦点
				videoView.requestFocus();
			}
		}
	}
	
	/**
	 * 执行播放器组件的初始化
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		
		super.onActivityCreated(savedInstanceState);
		setupPlayer();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceStae)
	{
		super.onCreate(savedInstanceStae);
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflating with a null parent drops the layout root's layout_ attributes, which is why
		// explicit LayoutParams are set below.
		rootView = inflater.inflate(R.layout.fragment_video_play, null);  
		
		containerLayout = (RelativeLayout) rootView.findViewById(R.id.video_container_layout);
		coverImage = (ImageView) rootView.findViewById(R.id.cover_image);
		playButton = (ImageView) rootView.findViewById(R.id.video_btn_play);
		videoView = (VideoView) rootView.findViewById(R.id.video_view);
		progressBar=(ProgressBar)rootView.findViewById(R.id.progressBar);
		setupListeners();
		// 16:9 relative to the screen width
		int w = ScreenUtil.getScreenWidth((Context) getActivity());
		// Integer division: a 1080-pixel width gives 1080 * 9 / 16 = 607, the .5 being dropped.
		int h = w * 9 / 16;
		LinearLayout.LayoutParams t = new LinearLayout.LayoutParams(w, h);
		rootView.setLayoutParams(t);
		return rootView;
	}
}
