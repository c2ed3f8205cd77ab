package com.zalremex.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * The framework VideoView that can be set to a given size (setVideoScale) and reports the video's
 * size and its changes.
 */
public class VideoView extends android.widget.VideoView {

    public interface MySizeChangeLinstener {
        void doMyThings();
    }

    private int videoWidth, videoHeight, scaleWidth, scaleHeight;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MySizeChangeLinstener sizeChangeListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
                        videoWidth = width;
                        videoHeight = height;
                        if (sizeChangeListener != null) sizeChangeListener.doMyThings();
                    }
                });
                if (preparedListener != null) preparedListener.onPrepared(mp);
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setMySizeChangeLinstener(MySizeChangeLinstener l) {
        sizeChangeListener = l;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Measures the view, and sizes its surface, at exactly width x height pixels. */
    public void setVideoScale(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleWidth > 0 && scaleHeight > 0) setMeasuredDimension(scaleWidth, scaleHeight);
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
