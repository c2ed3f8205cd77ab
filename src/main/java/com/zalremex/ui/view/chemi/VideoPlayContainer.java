/*
 * Video card that shows a cover image with a play button and plays a video in a VideoView on tap.
 * Two flags link the listeners: isPrepared tells the tap handler whether it can start at once, and
 * needPlayNow tells onPrepared whether a tap is waiting. The error listener resets both the views
 * and isPrepared so the next tap reloads the URI, while completion keeps the player prepared for
 * replay. Paths come from the setters, which load the cover or the video URI as soon as a new
 * non-empty value arrives.
 */
package com.zalremex.ui.view.chemi;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ToastUtils;

public class VideoPlayContainer extends LinearLayout {
    public static final String TAG = VideoPlayContainer.class.getSimpleName();
    View root;
    Context context;
    String videoPath;
    private String imagePath;
    ImageView defaultImage;
    VideoView videoView;
    ImageView iv_btn_vplay;
    // 视频加载进度条
    ProgressBar pb_progress = null;
    /**
     * isPrepared is set by onPrepared and cleared by onError; needPlayNow is set by a tap that
     * arrives before preparation.
     */
    protected boolean isPrepared = false;
    protected boolean needPlayNow = false;

    private void addViewListener() {
        iv_btn_vplay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                root.invalidate();
                // Already prepared, for example after a setter loaded the URI or after completion,
                // so playback starts at once.
                if (isPrepared) {
                    iv_btn_vplay.setVisibility(View.GONE);
                    pb_progress.setVisibility(View.GONE);
                    defaultImage.setVisibility(View.GONE);
                    videoView.start();
                } else {
                    Uri uri = Uri.parse(videoPath);
                    // 设置视频路径
                    videoView.setVideoURI(uri);
                    videoView.requestFocus();
                    iv_btn_vplay.setVisibility(View.GONE);
                    pb_progress.setVisibility(View.VISIBLE);
                    needPlayNow = true;
                }

            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                // Preparation after only a setter call, with no tap yet, just records isPrepared
                // and leaves the cover in place.
                if (needPlayNow) {
                    iv_btn_vplay.setVisibility(View.GONE);
                    pb_progress.setVisibility(View.GONE);
                    defaultImage.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
        // Returning true marks the error handled, so MediaPlayer does not go on to call the
        // completion listener.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                iv_btn_vplay.setVisibility(View.VISIBLE);
                pb_progress.setVisibility(View.GONE);
                defaultImage.setVisibility(View.VISIBLE);
                videoView.stopPlayback();
                isPrepared = false;
                Log.d(TAG, "what == " + what);
                Log.d(TAG, "extra == " + extra);
                ToastUtils.showShortToast(context.getString(R.string.video_err));
                return true;
            }
        });
        // The play button returns while the cover stays hidden, and isPrepared stays true, so the
        // next tap replays through start().
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                iv_btn_vplay.setVisibility(View.VISIBLE);
                pb_progress.setVisibility(View.GONE);
                defaultImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The paths are still null when this runs from the constructor, so both blocks act only once
     * the fields hold values.
     */
    private void init() {
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoader.getInstance().displayImage(imagePath, defaultImage);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            Uri uri = Uri.parse(videoPath);
            // 设置视频路径
            videoView.setVideoURI(uri);
            videoView.requestFocus();
        }
    }

    public VideoPlayContainer(Context context) {
        this(context, null);
    }

    public VideoPlayContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every path builds the views exactly once.
     */
    public VideoPlayContainer(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * getLayoutParams is read after addView because addView supplies the LinearLayout params the
     * cast relies on.
     */
    private void initView() {
        root = LayoutInflater.from(context).inflate(
                R.layout.view_videoplay_layout, null);

        defaultImage = (ImageView) root.findViewById(R.id.iv_default_image);
        iv_btn_vplay = (ImageView) root.findViewById(R.id.iv_btn_vplay);

        videoView = (VideoView) root.findViewById(R.id.videoView);

        pb_progress = (ProgressBar) root.findViewById(R.id.pb_progress);
        addViewListener();
        addView(root);
        // Width is screen width less 30dp and height is 16:9; on a 1080px screen at density 3,
        // 90px is removed, giving 990 wide and 990*9/16 = 556 high after integer division.
        int imgWidth = ScreenUtil.getScreenWidth(context)
                - ScreenUtil.dip2px(context, 30.0F);
        LayoutParams lp = (LayoutParams) root
                .getLayoutParams();
        lp.width = imgWidth;
        lp.height = imgWidth * 9 / 16;
        root.setLayoutParams(lp);
        init();
    }

    /**
     * Empty or unchanged paths are ignored, so calling this again with the same URL does not
     * reload the cover.
     */
    public void setImagePath(String imagePath) {
        if (!TextUtils.isEmpty(imagePath) && !imagePath.equals(this.imagePath)) {
            this.imagePath = imagePath;
            if (defaultImage != null) {
                ImageLoader.getInstance().displayImage(this.imagePath, defaultImage);
            }
        }
    }

    /**
     * A new non-empty path reloads the URI right away, so onPrepared can fire before any tap.
     */
    public void setVideoPath(String videoPath) {
        if (!TextUtils.isEmpty(videoPath) && !videoPath.equals(this.videoPath)) {
            this.videoPath = videoPath;
            if (videoView != null) {
                Uri uri = Uri.parse(this.videoPath);
                // 设置视频路径
                videoView.setVideoURI(uri);
                videoView.requestFocus();
            }
        }
    }
}
