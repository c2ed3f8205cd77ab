/*
 * A dialog with a loading icon and hint, an ok text and an error text, switched by showState.
 * onCreateDialog stores the four views in fields, so showState only works after the dialog has
 * been created. showState then shows the dialog if it is hidden.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;

public class StatusDialogFragment extends DialogFragment{
    TextView okText;
    TextView errorText;
    ImageView iconImage;
    TextView hintText;

    /**
     * 设置状态
     * 0. loading
     * 1. ok
     * -1. error
     * @param state
     */
    public void showState(int state){
        // After a known state, exactly one group is visible: icon and hint for 0, ok text for 1,
        // error text for -1.
        switch (state) {
        case 0:
            iconImage.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            okText.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            break;
        case 1:
            iconImage.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            okText.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            break;
        case -1:
            iconImage.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            okText.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            break;
        // Any other value leaves visibility unchanged but still reaches the show call below.
        default:
            break;
        }
        // The dialog is shown only when hidden, so repeated calls just swap views. getDialog() is
        // null before onCreateDialog, so call this only after the fragment is shown.
        if(!getDialog().isShowing()){
            getDialog().show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_status, null);

        okText = (TextView)view.findViewById(R.id.ok_text);
        errorText = (TextView)view.findViewById(R.id.error_text);
        iconImage = (ImageView)view.findViewById(R.id.image_icon);
        hintText = (TextView)view.findViewById(R.id.text_hint);

        dialog.setContentView(view);
        return dialog;
    }
}
