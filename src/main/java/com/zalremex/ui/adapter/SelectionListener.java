package com.zalremex.ui.adapter;

/**
 * 选择监听
 */
public interface SelectionListener {
    /**
     * size is the number of selected photos after each toggle.
     */
    void onSelectionChanged(int size);
}
