/*
 * Shows a title-less confirm dialog with a message and two buttons whose texts come from the
 * arguments. An empty or missing text keeps the layout's own text. The answer goes to a
 * ConfirmCallback passed to the constructor or, failing that, to the host activity. The positive
 * button reports position when it is 0 or more, and the plain positive event otherwise.
 */
package com.zalremex.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalremex.R;

@SuppressLint("ValidFragment")
public class ConfirmDialogFragment extends DialogFragment {
    String message;
    String positiveText;
    String negativeText;
    ConfirmCallback callback;
    int position;

    public ConfirmDialogFragment() {
    }

    public ConfirmDialogFragment(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            // A missing key gives -1, meaning no index; the positive handler tests position > -1.
            // For example, 3 leads to onPositiveWithIndex(3).
            position = bundle.getInt("position", -1);
            message = bundle.getString("msg");
            positiveText = bundle.getString("positiveButton");
            negativeText = bundle.getString("negativeButton");
        }
        // The host activity is used only when no callback was passed, which covers a fragment
        // rebuilt through the empty constructor.
        if (callback == null && getActivity() instanceof ConfirmCallback) {
            callback = (ConfirmCallback) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        TextView tv_text = (TextView)view.findViewById(R.id.tv_text);
        if(!TextUtils.isEmpty(message))
            tv_text.setText(message);
        TextView tv_positive = (TextView)view.findViewById(R.id.tv_positive);
        if(!TextUtils.isEmpty(positiveText))
            tv_positive.setText(positiveText);
        // Both buttons report through callback, so it must be non-null by the time either is
        // tapped.
        tv_positive.setOnClickListener(new PositiveClickListener(this));
        TextView tv_negative = (TextView)view.findViewById(R.id.tv_negative);
        if(!TextUtils.isEmpty(negativeText))
            tv_negative.setText(negativeText);
        tv_negative.setOnClickListener(new NegativeClickListener(this));

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
