/*
 * Closes the SOS contact dialog, then opens SOSActivity.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.ui.activity.SOSActivity;
import com.zalremex.util.IntentUtil;

class SosButtonClickListener implements View.OnClickListener {
    final CarManagerFragment fragment;

    SosButtonClickListener(CarManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sosDialog.dismiss();
        IntentUtil.startActivity(fragment.getActivity(), SOSActivity.class);
    }
}
