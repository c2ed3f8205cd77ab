/*
 * Rejects an inserted chunk outright when any character in it is not a letter or digit, so pasting
 * "ab!" inserts nothing, while returning null keeps the edit as typed.
 */
package com.zalremex.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 修改密码
 *
 */
class AlphanumericInputFilter2 implements InputFilter {
	
	final AlterPasswordActivity activity;
	
	AlphanumericInputFilter2(AlterPasswordActivity act){
		activity = act;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		for(int i = start; i < end; i++){
			if (!Character.isLetterOrDigit(source.charAt(i))) {
				return "";
			}
		}
		return null;
	}
}
