/*
 * Receives the index of the item picked in a choice dialog.
 */
package com.zalremex.ui.dialog;

public interface IndexCallback {
    void onIndexSelected(int index);
}
