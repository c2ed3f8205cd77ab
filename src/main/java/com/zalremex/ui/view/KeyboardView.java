package com.zalremex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Numeric keypad: digits 0-9 report their text through onListener, the delete key calls
 * onCancleListener and the enter key onEnterListener.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

	public interface OnKeyboardListener {
		void onListener(String key);

		void onCancleListener();

		void onBlankListener();

		void onEnterListener();
	}

	private static final String DELETE = "删除";
	private static final String ENTER = "确定";
	private static final String[][] ROWS = { { "1", "2", "3" }, { "4", "5", "6" }, { "7", "8", "9" },
			{ DELETE, "0", ENTER } };

	private OnKeyboardListener listener;

	public KeyboardView(Context context) {
		this(context, null);
	}

	public KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (String[] keys : ROWS) {
			LinearLayout row = new LinearLayout(context);
			for (String key : keys) {
				Button button = new Button(context);
				button.setText(key);
				button.setOnClickListener(this);
				row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public void setOnKeyboardListener(OnKeyboardListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		String key = ((Button) v).getText().toString();
		if (DELETE.equals(key)) {
			listener.onCancleListener();
		} else if (ENTER.equals(key)) {
			listener.onEnterListener();
		} else {
			listener.onListener(key);
		}
	}
}
