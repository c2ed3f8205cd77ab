/*
 * Copies each rating change into the score text while rating is enabled. SubmitClickListener later
 * parses that text as the score to send.
 */
package com.zalremex.ui.dialog;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener{
    final RatingDialogFragment dialog;
    RatingChangeListener(final RatingDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (dialog.ratingEnabled) {
            dialog.scoreText.setText("" + rating);
            ratingBar.setRating(rating);
        }
    }
}
