package com.zalremex.ui.activity;

import android.widget.TextView;

/**
 * Per-row cache of the TextView found in a LetterSectionAdapter item, stored in the view's tag.
 */
class LetterSectionViewHolder {

    final LetterSectionAdapter adapter;

    TextView textView;

    LetterSectionViewHolder(LetterSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
