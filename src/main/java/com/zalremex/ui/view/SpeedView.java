/*
 * Draws a speed gauge as a 240-degree arc: a grey track with a green arc on top whose sweep moves
 * toward a target speed. setSpeed limits the speed to 0..max_speed and turns it into a target
 * angle. It then posts one of two runnables that step the green sweep by 2 degrees every 30 ms,
 * updating the given TextView and redrawing until the target is reached. The sweep angle
 * currentPorcent is shared by setSpeed, both runnables and onDraw.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.ScreenUtil;

public class SpeedView extends View {

    public static final int width_img = ScreenUtil.dip2px(TApplication.context, 270);
    public static final int height_img = ScreenUtil.dip2px(TApplication.context, 240);

    private RectF rectF;
    private Paint paint;
    private Paint paint1;
    private Context context;
    /**
     * Sweep in degrees currently drawn by the green arc, from 0 to 240.
     */
    float currentPorcent = 0;

    /**
     * Target sweep that the runnables move currentPorcent toward.
     */
    float maxPorcent = 0;

    private int width = 0;

    private int circleRadius = 0;

    private int circleStartY = ScreenUtil.dip2px(TApplication.context, 5);

    private int circleEndy = 0;

    TextView txt_num;

    public SpeedView(Context context) {
        super(context);
        init(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    int max_speed = 100;

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint1 = new Paint();
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(context.getResources().getColor(R.color.c_d4d4d4));
        // 定义画笔为STROKE类型，即空心
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtil.dip2px(getContext(), 2));
        paint.setStrokeCap(Paint.Cap.ROUND);// 圆角
        paint.setShadowLayer(2, 1, 1, Color.BLACK);

        // The arc is centred on half the screen width, not on the view's own measured width.
        width = ScreenUtil.getScreenWidth(context);

        // The bounding box is a square of side 2 × circleRadius whose top edge is at circleStartY,
        // so the arc's height comes from width_img alone.
        circleRadius = width_img / 4;
        circleEndy = circleStartY + circleRadius * 2;
        rectF = new RectF(width / 2 - circleRadius, circleStartY, width / 2 + circleRadius, circleEndy);

        paint1.setAntiAlias(true);
        // 设置画笔颜色
        paint1.setColor(context.getResources().getColor(R.color.c_2cb828));
        // 定义画笔为STROKE类型，即空心
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(ScreenUtil.dip2px(getContext(), 2));
        paint1.setStrokeCap(Paint.Cap.ROUND);// 圆角

        paint1.setShadowLayer(2, 1, 1, Color.BLACK);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Angles are measured clockwise from 3 o'clock, so the track runs from 150° to 390° (30°),
        // leaving a 120° gap at the bottom.
        canvas.drawArc(rectF, 150, 240, false, paint);
        canvas.drawArc(rectF, 150, currentPorcent, false, paint1);

    }

    /**
     * num is kept so that the runnables can show the animated value, and it is replaced on every
     * call.
     */
    public void setSpeed(int speed, TextView num) {
        this.txt_num = num;
        if (speed > max_speed) {
            speed = max_speed;
        } else if (speed <= 0) {
            speed = 0;
        }

        // Removing both runnables first means only one animation steps currentPorcent at a time.
        handler.removeCallbacks(add_runnable);
        handler.removeCallbacks(subtract_runnable);
        // Each speed unit is 2.4 degrees, so speed 50 with max_speed 100 gives a target of 120°.
        maxPorcent = speed * (240f / max_speed);
        // When the sweep already equals the target, the subtract runnable snaps and stops on its
        // first run.
        if (currentPorcent >= maxPorcent) {
            handler.post(subtract_runnable);
        } else {
            handler.post(add_runnable);
        }
    }

    Handler handler = new Handler();

    /**
     * 由小到大
     */
    Runnable add_runnable = new Runnable() {
        @Override
        public void run() {
            // A 2-degree step can overshoot. For example, at 118 with target 119 the next step
            // gives 120, and the following run snaps back to 119.
            if (currentPorcent >= maxPorcent) {
                currentPorcent = maxPorcent;
                if (txt_num != null) {
                    // The sweep is turned back into speed by dividing by 2.4 and truncating, so
                    // 119° shows 49.
                    txt_num.setText((int) (currentPorcent / (240f / max_speed)) + "");
                }
                invalidate();
                handler.removeCallbacks(add_runnable);
                return;
            }
            // A full 0-to-240 sweep takes 120 steps, about 3.6 s.
            currentPorcent += 2;

            if (txt_num != null) {
                txt_num.setText((int) (currentPorcent / (240f / max_speed)) + "");
            }
            handler.postDelayed(add_runnable, 30);
            invalidate();

        }
    };
    /**
     * 由大到小
     */
    Runnable subtract_runnable = new Runnable() {
        @Override
        public void run() {
            if (currentPorcent <= maxPorcent) {
                currentPorcent = maxPorcent;
                if (txt_num != null) {
                    txt_num.setText((int) (currentPorcent / (240f / max_speed)) + "");
                }
                invalidate();
                handler.removeCallbacks(subtract_runnable);
                return;
            }
            // Mirror of the add step: it can undershoot by less than 2 degrees before the next run
            // snaps to the target.
            currentPorcent -= 2;
            if (txt_num != null) {
                txt_num.setText((int) (currentPorcent / (240f / max_speed)) + "");
            }
            handler.postDelayed(subtract_runnable, 30);
            invalidate();

        }
    };
}
