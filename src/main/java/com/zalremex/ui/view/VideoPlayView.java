/*
 * Shows a preview image and a VideoView sized to the screen width minus 30dp at 16:9. Once the
 * video is prepared, single taps pause or resume it. A double tap hands the page index and
 * playback position back to a CarLifeFragment, stops the player and then notifies
 * onDoubleListener. initView adds the inflated layout, sizes it, wires the player callbacks and
 * builds the gesture detector, in that order. onPrepared sets the isPrepared flag that single taps
 * check. The file also declares the OnDoubleListener type that VideoPlayDownView reuses.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.ui.fragment.CarLifeFragment;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ToastUtils;

public class VideoPlayView extends LinearLayout {
    private ImageView video_img;
    private View view_Parent;
    android.widget.VideoView video_VideoView;
    ImageView img_start_play;
    private String videoPath;
    private String imagePath;
    private int seek = 0;
    private int width;
    GestureDetector mGestureDetector;
    protected boolean isPrepared = false;
    private ProgressBar video_progress = null;
    Context context;
    CarLifeFragment carLifeFragment;
    /**
     * Written to carLifeFragment.lastPageIndex on a double tap.
     */
    int current = 0;

    public VideoPlayView(Context context, final String videoFile, String imagePath, CarLifeFragment carLifeFragment, int seek, int current) {
        super(context);
        this.current = current;
        this.seek = seek;
        this.carLifeFragment = carLifeFragment;
        this.context = context;
        this.videoPath = videoFile;
        this.imagePath = imagePath;
        initView();
    }

    private void findViews() {
        video_img = (ImageView) view_Parent.findViewById(R.id.video_img);
        img_start_play = (ImageView) view_Parent.findViewById(R.id.img_start_play);//开始播放
        video_VideoView = (android.widget.VideoView) view_Parent.findViewById(R.id.video_VideoView);
        video_progress = (ProgressBar) view_Parent.findViewById(R.id.video_progress);
        width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30.0F);
        // The cast relies on addView having run first in initView. The size follows the same rule
        // of width minus 30dp with a 9/16 height; a 990 px width gives a 556 px height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_Parent.getLayoutParams();
        params.width = width;
        params.height = width * 9 / 16;
        view_Parent.setLayoutParams(params);
    }

    private void init() {
        ImageLoader.getInstance().displayImage(imagePath, video_img);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Without a listener, the double tap is consumed and nothing is saved. With one,
                // the position is read before stopPlayback releases the player, then the listener
                // is told.
                if (onDoubleListener != null) {
                    carLifeFragment.lastPageIndex = current;
                    carLifeFragment.selectedIndex = video_VideoView.getCurrentPosition();
                    video_VideoView.stopPlayback();
                    onDoubleListener.onDouble();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Ignored until prepared. It fires only after the double-tap timeout, so it never
                // runs as part of a double tap.
                if (isPrepared) {
                    if (video_VideoView.isPlaying()) {
                        stopPlayer();
                    } else {
                        startPlayer();
                    }
                }
                return super.onSingleTapConfirmed(e);

            }
        });
    }

    private void initView() {
        view_Parent = LayoutInflater.from(context).inflate(R.layout.layout_video_display, null);
        // addView comes before findViews so that getLayoutParams there returns the LinearLayout
        // params it casts.
        addView(view_Parent);
        findViews();
        widgetListener();
        init();
    }

    private void widgetListener() {
        img_start_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view_Parent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // mGestureDetector is created in init, which initView runs before any touch can
                // arrive.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        video_VideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                dismissProgressDialog();
                isPrepared = true;
            }
        });
        video_VideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error as handled, so the completion listener is not
                // also called. The button is shown again, but the player is not stopped and
                // isPrepared is left as it was.
                img_start_play.setVisibility(View.VISIBLE);
                ToastUtils.showShortToast(context.getString(R.string.play_network_error));
                return true;
            }
        });
        video_VideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                img_start_play.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides only the spinner; the preview image stays until startPlayer hides it.
     */
    public void dismissProgressDialog() {
        if (video_progress != null && img_start_play != null) {
            video_progress.setVisibility(View.GONE);
        }
    }

    OnDoubleListener onDoubleListener;

    public void setOnDoubleListener(OnDoubleListener onDoubleListener) {
        this.onDoubleListener = onDoubleListener;
    }

    public void showProgressDialog() {
        if (video_progress != null && img_start_play != null) {
            video_progress.setVisibility(View.VISIBLE);
            img_start_play.setVisibility(View.GONE);//隐藏按钮
        }
    }

    public void startPlayer() {
        if (video_VideoView != null) {
            // Starting hides both the preview and the play button. stopPlayer pauses at the
            // current position and shows the button again.
            video_img.setVisibility(GONE);
            img_start_play.setVisibility(GONE);//隐藏
            video_VideoView.start();
        }
    }

    public void stopPlayer() {
        if (video_VideoView != null) {
            video_VideoView.pause();
            img_start_play.setVisibility(View.VISIBLE);//显示
        }
    }

    /**
     * Callback for a double tap on the video; VideoPlayDownView uses the same type.
     */
    public interface OnDoubleListener {
        void onDouble();
    }
}
