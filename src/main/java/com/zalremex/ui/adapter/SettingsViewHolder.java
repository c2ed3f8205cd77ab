/*
 * Caches the name, phone and status icon views of one SettingsAdapter row, so a recycled row skips
 * findViewById.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SettingsViewHolder { 
    TextView nameView;
    TextView phoneView;
    ImageView     statusIcon;
    final SettingsAdapter owner; 
    SettingsViewHolder(SettingsAdapter inOwner) {
        this.owner = inOwner;
    }
}
