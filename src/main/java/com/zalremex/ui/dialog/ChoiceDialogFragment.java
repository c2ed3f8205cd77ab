/*
 * Lists a DeviceListAdapter in an AlertDialog and hands clicks to an IndexClickListener built on
 * this fragment, which also holds the IndexCallback.
 */
package com.zalremex.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zalremex.ui.adapter.DeviceListAdapter;

/**
 * The lint check is silenced for the argument constructor. A fragment that the framework recreates
 * through the empty constructor has a null adapter and a null callback.
 */
@SuppressLint("ValidFragment")
public class ChoiceDialogFragment extends DialogFragment {

    DeviceListAdapter adapter;
    IndexCallback callback;

    public ChoiceDialogFragment() {
    }

    /**
     * Each row of the adapter becomes a selectable item.
     */
    public ChoiceDialogFragment(DeviceListAdapter adapter, IndexCallback listener) {
        this.adapter = adapter;
        this.callback = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(adapter, new IndexClickListener(this));
        return builder.create();
    }
}
