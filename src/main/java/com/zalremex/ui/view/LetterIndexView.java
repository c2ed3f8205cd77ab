package com.zalremex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z side index bar. Touching or dragging reports the letter under the finger (once per letter);
 * lifting the finger reports touchFinish.
 */
public class LetterIndexView extends View {

	public interface OnTouchLetterIndex {
		void touchLetterWitch(String letter);

		void touchFinish();
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchLetterIndex listener;
	private int touchedIndex = -1;

	public LetterIndexView(Context context) {
		this(context, null);
	}

	public LetterIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
	}

	public void init(OnTouchLetterIndex listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize((int) (paint.getTextSize() * 2), widthMeasureSpec);
		int height = resolveSize((int) (paint.getTextSize() * 1.5f * LETTERS.length), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
		float baseline = (paint.descent() + paint.ascent()) / 2;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touchedIndex ? Color.BLACK : Color.GRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, getPaddingTop() + cell * (i + 0.5f) - baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
			int index = (int) ((event.getY() - getPaddingTop()) / cell);
			index = Math.max(0, Math.min(LETTERS.length - 1, index));
			if (index != touchedIndex) {
				touchedIndex = index;
				invalidate();
				if (listener != null) {
					listener.touchLetterWitch(LETTERS[index]);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchedIndex = -1;
			invalidate();
			if (listener != null) {
				listener.touchFinish();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
