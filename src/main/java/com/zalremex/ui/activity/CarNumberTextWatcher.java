/*
 * Keeps the real plate characters in activity.carNumberText while the edit box shows a starred
 * copy held in carMessageText. Each edit's removed and inserted ranges are replayed on the real
 * string, then the mask is rebuilt and written back. A full six-character entry is then checked
 * together with the province prefix.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class CarNumberTextWatcher implements TextWatcher {

	final CarMessageActivity activity;
	
	CarNumberTextWatcher(CarMessageActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Only indices 1 to 3 are starred and the length is kept, so "A12345" becomes "A***45" and
	 * positions in the shown text match positions in carNumberText.
	 */
	private String maskCarNumber(String char1) {
		char[] chars = new String(char1).toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (i >= 1 && i <= 3) {
				chars[i] = '*';
			}
		}
		return new String(chars);
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, int count) {
		// The setText call below fires this watcher again with the masked text; this check turns
		// that echo into a no-op instead of replaying it.
		if(!s.toString().trim().equals(activity.carMessageText.trim())){
			if (before > 0) {
				activity.carNumberText = activity.carNumberText.substring(0, start)
						+ activity.carNumberText.substring(start + before);
			}
			if (count > 0) {
				CharSequence csCurCarNumberText = s.subSequence(start, start
						+ count);
				StringBuilder builder = new StringBuilder(activity.carNumberText);
				builder.insert(start, csCurCarNumberText);
				activity.carNumberText = builder.toString();
			}
			activity.carMessageText = maskCarNumber(activity.carNumberText);
			activity.edit_carnum.setText(activity.carMessageText);
			activity.edit_carnum.setSelection(activity.carMessageText.length());
			String no = activity.btn_carnum.getText().toString().trim()
					.concat(activity.carNumberText);
			Logger.logDefault("no = " + no);
			if (!TextUtils.isEmpty(activity.carNumberText)
					&& activity.carNumberText.length() == 6) {
				if (!CommonUtil
						.isPlateNumber(no)) {
					ToastUtils.showShortToast(activity.getString(R.string.input_plate_num));
				}
			}
		}
	}

}
