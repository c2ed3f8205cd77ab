/*
 * Builds a title-less dialog on a transparent window from the dismiss layout. Its close icon and
 * its text button each get a listener that only dismisses it, so no choice is reported back.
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

public class DismissDialogFragment extends DialogFragment{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_dismiss, null);
        ImageView imageview = (ImageView) view.findViewById(R.id.imageview_close);
        TextView text_message = (TextView)view.findViewById(R.id.tv_btn_dialog_soon);
        // Two listener classes do the same thing, so a tap on either view closes the dialog.
        imageview.setOnClickListener(new ImageDismissListener(this));
        text_message.setOnClickListener(new TextDismissListener(this));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
