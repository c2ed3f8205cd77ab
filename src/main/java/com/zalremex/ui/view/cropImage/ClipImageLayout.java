/*
 * Shows a bitmap in an ImageView under a square frame with a dimmed mask around it, and crops
 * whatever the frame covers. One Matrix is the shared state: fit sets it whenever the bitmap or
 * the size changes, pinch and drag change it, and applyMatrix pushes every change to the ImageView
 * after moving the image back over the frame. The scale stays between minScale, which is computed
 * in fit, and MAX_ZOOM times that. clip draws the bitmap through the same matrix into a bitmap the
 * size of the frame.
 */
package com.zalremex.ui.view.cropImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Image that can be dragged and pinch-zoomed under a square frame; clip() returns the part inside
 * the frame. The image always covers the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    /**
     * Upper zoom limit, as a multiple of minScale rather than of the bitmap's own size.
     */
    private static final float MAX_ZOOM = 4f;
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(), borderPaint = new Paint();
    private final int padding;
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * minScale is the scale at which the bitmap just covers the frame; lastX and lastY hold the
     * pointer centre from the previous touch event.
     */
    private float minScale, lastX, lastY;
    /**
     * Pointer count of the previous event, or 0 after the gesture ended; a drag moves the image
     * only while this matches the current count.
     */
    private int lastPointers;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap of 20 dp kept between the frame and the view's shorter side.
        padding = Math.round(20 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0xaa000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale(), factor = detector.getScaleFactor();
                // Clamps the factor so the resulting scale stays within minScale and MAX_ZOOM
                // times minScale; e.g. minScale 0.5, current scale 1.0 and factor 3 give an upper
                // bound of 4 * 0.5 / 1 = 2, so the scale becomes 2.0.
                factor = Math.max(minScale / scale, Math.min(factor, MAX_ZOOM * minScale / scale));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Largest centred square inside the view, inset by padding; e.g. 1080x1920 px at density 3
     * gives padding 60, size 960, left 60 and top 480.
     */
    private RectF frame() {
        float size = Math.min(getWidth(), getHeight()) - 2 * padding;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        return new RectF(left, top, left + size, top + size);
    }

    /**
     * The matrix only ever has uniform scale and translation, so the X scale entry is the current
     * zoom.
     */
    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Scales the image to just cover the frame, centred on it. */
    private void fit() {
        // Before the first layout the width is 0 and the frame would be meaningless; onSizeChanged
        // calls fit again once a size is known.
        if (bitmap == null || getWidth() == 0) return;
        RectF frame = frame();
        // The larger ratio makes both sides at least as big as the frame; a 400x200 bitmap in a
        // 960 frame gives max(2.4, 4.8) = 4.8, i.e. 1920x960.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2, frame.centerY() - bitmap.getHeight() * minScale / 2);
        applyMatrix();
    }

    /** Moves the image back so that no gap shows inside the frame. */
    private void applyMatrix() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        RectF frame = frame();
        // The scale never drops below minScale, so the image is at least as wide as the frame and
        // a gap can open on one side only; the image is shifted by exactly that gap.
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the event is not consumed, and applyMatrix would fail on a null bitmap.
        if (bitmap == null) return false;
        // The scale detector sees every event first; the drag below works on the same event
        // afterwards.
        scaleDetector.onTouchEvent(event);
        // drag by the centre of the pointers; a change in their number restarts the drag
        float x = 0, y = 0;
        int n = event.getPointerCount();
        for (int i = 0; i < n; i++) {
            x += event.getX(i) / n;
            y += event.getY(i) / n;
        }
        int action = event.getActionMasked();
        // Comparing pointer counts stops the image jumping when a finger is added or lifted, since
        // the centre point then moves at once.
        if (n == lastPointers && action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            applyMatrix();
        }
        // Up and cancel reset the count so the next gesture's first move is not taken as a drag.
        lastPointers = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 0 : n;
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the mask and border lie over the image.
        super.dispatchDraw(canvas);
        RectF f = frame();
        canvas.drawRect(0, 0, getWidth(), f.top, maskPaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, maskPaint);
        canvas.drawRect(f, borderPaint);
    }

    /** The framed square of the image as it is shown, at screen resolution. */
    public Bitmap clip() {
        if (bitmap == null) return null;
        RectF frame = frame();
        // Output size is the frame in screen pixels, so the crop's resolution depends on the view,
        // not on the bitmap.
        Bitmap out = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifting by the frame origin and then applying the view's matrix makes the frame's
        // top-left corner the output's origin.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
