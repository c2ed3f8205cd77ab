package com.zalremex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical volume slider of one bar per music-stream level; touching it sets the level and reports
 * it to the listener.
 */
public class SoundView extends View {

    public interface OnVolumeChangedListener {
        void setYourVolume(int index);
    }

    private final AudioManager audioManager;
    private final int maxVolume;
    private int volume;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVolumeChangedListener listener;

    public SoundView(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setOnVolumeChangeListener(OnVolumeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int h = Math.max(1, getHeight());
        // The top edge is the loudest level, the bottom edge silence.
        int index = Math.round(maxVolume * (1 - Math.min(Math.max(event.getY() / h, 0f), 1f)));
        if (index != volume) {
            volume = index;
            if (listener != null) listener.setYourVolume(index);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = (float) getHeight() / maxVolume;
        for (int i = 0; i < maxVolume; i++) {
            paint.setColor(i < volume ? Color.WHITE : Color.GRAY);
            float bottom = getHeight() - i * barHeight;
            canvas.drawRect(0, bottom - barHeight * 0.7f, getWidth(), bottom, paint);
        }
    }
}
