package com.zalremex.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.zalremex.model.Settings;
import com.zalremex.ui.view.SOSPlayDialog;

import java.util.ArrayList;

class SosDialItemClickListener implements SOSPlayDialog.onSOSListItemClick {
    final CarManagerFragment fragment;
    final ArrayList contacts;

    SosDialItemClickListener(CarManagerFragment fragment, ArrayList contacts) {
        this.fragment = fragment;
        this.contacts = contacts;
    }

    @Override
    public void onItemClick(int position) {
        // ACTION_DIAL only fills in the dialer and does not place the call. The number comes from
        // getPhone().
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                + ((Settings) contacts.get(position)).getPhone()));
        fragment.startActivity(intent);
    }
}
