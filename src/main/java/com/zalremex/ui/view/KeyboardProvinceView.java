package com.zalremex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * On-screen keyboard of the province abbreviations that start a plate number, with cancel, blank
 * and enter keys. A province key reports its text through onListener.
 */
public class KeyboardProvinceView extends LinearLayout implements View.OnClickListener {

	public interface OnKeyboardListener {
		void onListener(String key);

		void onEnterListener();

		void onCancleListener();

		void onBlankListener();
	}

	private static final String CANCEL = "取消";
	private static final String BLANK = "空格";
	private static final String ENTER = "确定";
	private static final String[][] ROWS = { { "京", "津", "沪", "渝", "冀", "豫", "云", "辽" },
			{ "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣" }, { "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽" },
			{ "贵", "粤", "青", "藏", "川", "宁", "琼" }, { CANCEL, BLANK, ENTER } };

	private OnKeyboardListener listener;

	public KeyboardProvinceView(Context context) {
		this(context, null);
	}

	public KeyboardProvinceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (String[] keys : ROWS) {
			LinearLayout row = new LinearLayout(context);
			for (String key : keys) {
				Button button = new Button(context);
				button.setText(key);
				button.setMinWidth(0);
				button.setMinimumWidth(0);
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
		if (CANCEL.equals(key)) {
			listener.onCancleListener();
		} else if (BLANK.equals(key)) {
			listener.onBlankListener();
		} else if (ENTER.equals(key)) {
			listener.onEnterListener();
		} else {
			listener.onListener(key);
		}
	}
}
