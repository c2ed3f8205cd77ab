/*
 * Answers from the confirm dialog: negative, plain positive, or positive carrying the stored
 * index.
 */
package com.zalremex.ui.dialog;

public interface ConfirmCallback {
    void onNegative();

    void onPositive();

    void onPositiveWithIndex(int position);
}
