/*
 * Caches the one label of a folder list row so rebinding skips view lookups.
 */
package com.zalremex.ui.adapter;

import android.widget.TextView;

class FolderViewHolder {
	TextView label;
}
