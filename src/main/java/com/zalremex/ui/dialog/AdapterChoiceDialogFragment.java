/*
 * Shows an alert dialog titled for choosing a car, with rows drawn from a CarListAdapter. A tapped
 * row's index reaches the ChoiceCallback through ItemChoiceClickListener.
 */
package com.zalremex.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zalremex.R;
import com.zalremex.ui.adapter.CarListAdapter;

@SuppressLint("ValidFragment")
public class AdapterChoiceDialogFragment extends DialogFragment{

    CarListAdapter adapter;
    ChoiceCallback listener;

    public AdapterChoiceDialogFragment(){
    }

    /**
     * Both values are kept only in fields, not in arguments, so a fragment rebuilt through the
     * empty constructor has neither of them.
     */
    public AdapterChoiceDialogFragment(CarListAdapter adapter, ChoiceCallback listener){
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_car);
        builder.setAdapter(adapter, new ItemChoiceClickListener(this));
        return builder.create();
    }
}
