/*
 * Shows a title-less dialog that acts on its own one second after it is built. resultCode from the
 * arguments picks both the layout and the timed action. A value of 0 closes the dialog and opens
 * the device order list; any other value only closes it.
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

public class AutoDismissDialogFragment extends DialogFragment {

    /**
     * This stays 1 when no arguments are set. A bundle without the key gives 0, which selects the
     * jump to the order list.
     */
    private int resultCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            resultCode = bundle.getInt("resultCode");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(resultCode == 0){
            View view = inflater.inflate(R.layout.dialog_auto_dismiss, null);
            TextView tv_redirect = (TextView)view.findViewById(R.id.tv_sure);
            // The task is posted on a view of the content, so it runs on the main thread about
            // 1000 ms later.
            tv_redirect.postDelayed(new OrderListJumpTask(this), 1000);
            dialog.setContentView(view);
        }else{
            View view = inflater.inflate(R.layout.dialog_result, null);
            TextView tv_redirect = (TextView)view.findViewById(R.id.tv_sure);
            tv_redirect.postDelayed(new DismissTask(this), 1000);
            dialog.setContentView(view);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
