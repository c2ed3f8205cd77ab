/*
 * Callback for a picked date, where monthOfYear is 1-based and flag echoes the picker's argument.
 */
package com.zalremex.dialog;

public interface DateSelectListener {
	public void onDatePicked(int year, int monthOfYear, int dayOfMonth, boolean flag);
}
