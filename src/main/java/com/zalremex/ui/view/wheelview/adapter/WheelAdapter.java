/*
 * Subclasses give only the bare value; getItemText adds the label.
 */
package com.zalremex.ui.view.wheelview.adapter;

/**
 * Items of a wheel: their count and the text of each, with the label appended.
 */
public abstract class WheelAdapter {
	/**
	 * Empty by default, and setLabel turns null into empty, so the text always has a plain suffix.
	 */
	private String label = "";

	public void setLabel(String label) {
		this.label = label == null ? "" : label;
	}

	public abstract int getItemsCount();

	protected abstract String getItemValue(int index);

	public String getItemText(int index) {
		return getItemValue(index) + label;
	}
}
