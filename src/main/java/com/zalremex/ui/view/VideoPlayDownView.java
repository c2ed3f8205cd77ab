/*
 * Shows a preview image with a play button over a VideoView, sized to the screen width minus 30dp
 * at a 16:9 ratio, and plays videoPath. The first press of the play button loads the URI and
 * starts playback behind a spinner. onPrepared then hides the spinner and the image and sets
 * isPrepared. From then on, single taps pause or resume and double taps reach onDoubleListener. An
 * error stops playback and clears isPrepared, so the next press loads the URI again. isPrepared is
 * the state that the click handler, the gesture callbacks and the player callbacks all read or
 * write.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.util.Logger;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ToastUtils;

public class VideoPlayDownView extends LinearLayout {
    private ImageView video_img;
    private static final int TASK_RUNING = 0;
    private static final int TASK_FINISH = 1;
    private static final int TASK_FAIL = 2;
    private View view_Parent;
    android.widget.VideoView video_VideoView;
    private ProgressBar video_progress = null;
    ImageView img_start_play;
    private String imagePath;

    private int width;
    GestureDetector mGestureDetector;
    /**
     * False until the player reports prepared, and reset in onError; it gates tap toggling and
     * double-tap forwarding, and decides whether the play button reloads the URI or just resumes.
     */
    protected boolean isPrepared = false;
    Context context;
    String videoPath;

    public VideoPlayDownView(Context context,String videoFile, String imagePath) {
        super(context);
        this.context=context;
        this.videoPath = videoFile;
        this.imagePath = imagePath;
        Logger.logInfo("123456", imagePath);
        initView();
    }

    /**
     * Hides the spinner and the preview image together. Only video_progress is checked, because
     * initView assigns every view before any player callback can call this.
     */
    final void dismissProgressDialog() {
        if (video_progress != null) {
            video_progress.setVisibility(View.GONE);
            video_img.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        // The width is the screen width minus 30dp, and the height is 9/16 of it with integer
        // division; for example, if the width comes to 990 px, the height is 8910 / 16 = 556 px.
        width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30.0F);
        // view_Parent was inflated without a parent, so it only gets LinearLayout params once
        // addView has run; initView calls addView before this method for that reason.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_Parent.getLayoutParams();
        params.width = width;
        params.height = width * 9 / 16;
        view_Parent.setLayoutParams(params);
    }

    private void init() {
        ImageLoader.getInstance().displayImage(imagePath, video_img);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps are ignored until the player is prepared. onSingleTapConfirmed fires only
                // after the double-tap timeout passes, so a double tap never also toggles
                // playback.
                if (isPrepared) {
                    if (video_VideoView.isPlaying()) {
                        stopPlayer();
                    } else {
                        startPlayer();
                    }
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The tap is returned as consumed even when it is not forwarded.
                if (isPrepared && onDoubleListener != null) {
                    onDoubleListener.onDouble();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    private void initView() {
        view_Parent = LayoutInflater.from(context).inflate(R.layout.layout_video_display, null);
        video_img = (ImageView) view_Parent.findViewById(R.id.video_img);
        img_start_play = (ImageView) view_Parent.findViewById(R.id.img_start_play);
        video_VideoView = (android.widget.VideoView) view_Parent.findViewById(R.id.video_VideoView);
        video_progress = (ProgressBar) view_Parent.findViewById(R.id.video_progress);
        // The touch listener set here reads mGestureDetector only when a touch arrives, and by
        // then init below has created it.
        widgetListener();
        addView(view_Parent);
        findViews();
        init();

    }

    final void showProgressDialog() {
        if (video_progress != null && img_start_play != null && video_img != null) {
            img_start_play.setVisibility(View.GONE);
            video_progress.setVisibility(View.VISIBLE);
        }
    }

    private void widgetListener() {
        img_start_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before preparation, VideoView holds start() until the player is prepared, so the
                // spinner stays until onPrepared hides it. After preparation, a press simply
                // resumes.
                if (!isPrepared) {
                    Uri uri = Uri.parse(videoPath);
                    video_VideoView.setVideoURI(uri);
                    video_VideoView.requestFocus();
                    video_VideoView.start();
                    showProgressDialog();
                } else {
                    startPlayer();
                }
            }
        });
        view_Parent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        video_VideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                dismissProgressDialog();
                // Cleared again in onError when the player is released.
                isPrepared = true;
                mediaPlayer.getDuration();
            }
        });
        video_VideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                dismissProgressDialog();
                img_start_play.setVisibility(View.VISIBLE);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener. stopPlayback plus the cleared flag make the next play press
                // set the URI again.
                video_VideoView.stopPlayback();
                isPrepared = false;
                ToastUtils.showShortToast(context.getString(R.string.play_network_error));
                return true;
            }
        });

        video_VideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // isPrepared stays true after completion, so pressing the reshown button goes
                // through startPlayer.
                img_start_play.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uses the callback type declared in VideoPlayView.
     */
    VideoPlayView.OnDoubleListener onDoubleListener;

    public void setOnDoubleListener(VideoPlayView.OnDoubleListener onDoubleListener) {
        this.onDoubleListener = onDoubleListener;
    }


    public void startPlayer() {
        if (video_VideoView != null) {
            video_img.setVisibility(GONE);
            img_start_play.setVisibility(GONE);//隐藏
            video_VideoView.start();
        }
    }

    public void stopPlayer() {
        if (video_VideoView != null) {
            // Pausing keeps the current position; only the play button reappears, and the preview
            // image stays hidden.
            video_VideoView.pause();
            img_start_play.setVisibility(View.VISIBLE);//显示
        }
    }
}
