/*
 * Maps index i to the number minValue + i.
 */
package com.zalremex.ui.view.wheelview.adapter;

import android.content.Context;

/**
 * The numbers minValue..maxValue, each written with the given format ("%02d") or plainly.
 */
public class NumericWheelAdapter extends WheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// Both ends count; 1 to 12 gives 12 items.
		return maxValue - minValue + 1;
	}

	@Override
	protected String getItemValue(int index) {
		int value = minValue + index;
		return format == null ? Integer.toString(value) : String.format(format, value);
	}
}
