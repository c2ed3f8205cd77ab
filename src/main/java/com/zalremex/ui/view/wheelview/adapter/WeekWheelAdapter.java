/*
 * Looks up names by index shifted by minValue.
 */
package com.zalremex.ui.view.wheelview.adapter;

import android.content.Context;

import java.util.List;

/**
 * The entries minValue..maxValue of a list of names. The format is for numbers and is not
 * applied to the names.
 */
public class WeekWheelAdapter extends WheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final List<String> items;

	public WeekWheelAdapter(Context context, int minValue, int maxValue, List<String> items) {
		this(context, minValue, maxValue, items, null);
	}

	public WeekWheelAdapter(Context context, int minValue, int maxValue, List<String> items, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		// Both ends count, as in NumericWheelAdapter.
		return maxValue - minValue + 1;
	}

	@Override
	protected String getItemValue(int index) {
		// Index 0 reads the list at minValue, so the list needs at least maxValue + 1 entries.
		return items.get(minValue + index);
	}
}
