/*
 * Receives the zero-based index of the row chosen in a list dialog.
 */
package com.zalremex.ui.dialog;

public interface ChoiceCallback {
    void onChoice(int index);
}
