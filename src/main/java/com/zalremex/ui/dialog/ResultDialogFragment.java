/*
 * Shows a result dialog whose icon and message come from the arguments. resultCode 1 picks the
 * success icon, and any other value picks the fail icon. The confirm button goes to
 * OrderPreClickListener, which reads the same resultCode to decide whether to open the order
 * screen.
 */
package com.zalremex.ui.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;

/**
 *1：预约成功
 */
public class ResultDialogFragment extends DialogFragment {

    /**
     * This stays 1 when no arguments are set. A bundle without resultCode yields 0, which shows
     * the fail icon and skips the navigation.
     */
    int resultCode = 1;
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            resultCode = bundle.getInt("resultCode");
            message = bundle.getString("msg");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_result, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_show);
        // For example, 0 and -1 both show the fail icon; only 1 counts as success.
        if(resultCode == 1){
            imageView.setImageResource(R.mipmap.ic_result_success);
        }else{
            imageView.setImageResource(R.mipmap.ic_result_fail);
        }

        TextView textView = (TextView)view.findViewById(R.id.text_message);
        // An empty or missing message keeps the text set in the layout.
        if(!TextUtils.isEmpty(message))
            textView.setText(message);
        TextView tv_confirm = (TextView)view.findViewById(R.id.tv_sure);
        tv_confirm.setOnClickListener(new OrderPreClickListener(this));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
