/*
 * Confirm/cancel dialog with a prompt text. The constructor inflates the layout and sizes the
 * window. Clicks from both buttons go to onClick, which forwards them to the listener set by
 * setListener. Neither button dismisses the dialog, so the listener has to.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.ScreenUtil;

public class PromptDialog extends Dialog implements View.OnClickListener {
    private Button btnConfirm;
    private Button btnCancel;
    private TextView tvPrompt;
    private PromptDialogListener listener;

    public PromptDialog(Context context) {
        // The theme argument is not used by the other constructor. The style is always
        // dialog_bg_dark.
        this(context, 0);
    }

    public PromptDialog(Context context, int theme) {
        super(context, R.style.dialog_bg_dark);
        setView(context);

        // Both sizes come from the screen width: 1080 px gives a 648 x 432 px window.
        int width = ScreenUtil.getScreenWidth(context) * 3 / 5;
        int height = ScreenUtil.getScreenWidth(context) * 2 / 5;
        getWindow().setLayout(width, height);
    }

    private void setView(Context context) {
        // The title feature has to be requested before content is set, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(context, R.layout.dialog_promt, null);

        btnConfirm = (Button) v.findViewById(R.id.btn_confirm);
        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        tvPrompt = (TextView) v.findViewById(R.id.tv_prompt);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        super.setContentView(v);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. Without a listener, taps do nothing.
        switch (v.getId()) {

            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirmClick();
                break;

            case R.id.btn_cancel:
                if (listener != null)
                    listener.onCancelClick();

                break;

            default:
                break;
        }
    }
    public void setCancelTxt(String txt) {
        this.btnCancel.setText(txt);
    }
    public void setConfirmTxt(String txt) {
        this.btnConfirm.setText(txt);
    }
    public void setListener(PromptDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Each setter writes straight to the views bound in setView, so it works before or after show.
     */
    public void setPromptTxt(String txt) {
        this.tvPrompt.setText(txt);
    }

    public interface PromptDialogListener {
        public void onCancelClick();
        public void onConfirmClick();
    }
}
