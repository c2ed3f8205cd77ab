/*
 * Asks, using the shared confirm layout, whether to turn on location. The positive button opens
 * the system location settings. The negative one stores a time one day ahead under checkGpsTime.
 * The preferences helper is fetched in onCreate, before any click can happen, so the negative
 * listener can write to it.
 */
package com.zalremex.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.PrefsManager;

public class GpsSettingDialogFragment extends DialogFragment {

    PrefsManager locationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GpsTimeClickListener writes through this field, so it must be set before the dialog is
        // shown.
        locationHelper = PrefsManager.getInstance(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The confirm layout is reused unchanged, so the message and button texts are whatever
        // that layout holds.
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        TextView positive = (TextView)view.findViewById(R.id.tv_positive);
        positive.setOnClickListener(new GpsSettingsClickListener(this));
        TextView negative = (TextView)view.findViewById(R.id.tv_negative);
        negative.setOnClickListener(new GpsTimeClickListener(this));

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
