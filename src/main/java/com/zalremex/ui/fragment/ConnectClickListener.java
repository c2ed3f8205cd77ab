/*
 * Click handler whose only action is to call startBinding on the CarBodyguardFragment it was
 * created with.
 */
package com.zalremex.ui.fragment;

import android.view.View;

class ConnectClickListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    ConnectClickListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startBinding();
    }
}
