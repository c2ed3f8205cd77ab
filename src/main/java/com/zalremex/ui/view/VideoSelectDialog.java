/*
 * Dialog in the chemiDialog style whose content is a fixed layout with a title and positive and
 * negative text buttons. Every constructor runs setCustomView, so the title and button fields are
 * set before callers use setDialog_Title or attach click listeners.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalremex.R;

public class VideoSelectDialog extends Dialog {

    private TextView tv_center_title, negativeTxv, positiveTxv, contens;
    private ScrollView content_view;
    private Context context;

    public VideoSelectDialog(Context context) {
        super(context, R.style.chemiDialog);
        this.context = context;
        setCustomView();
    }

    public VideoSelectDialog(Context context, int theme) {
        super(context, R.style.chemiDialog);
        setCustomView();
    }

    public VideoSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.chemiDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setCustomView();
    }

    public void setDialog_Title(String title) {
        tv_center_title.setText(title);
    }

    /**
     * Installs the inflated layout through super.setContentView, because this class's own
     * setContentView(View) does nothing.
     */
    private void setCustomView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_share, null);
        tv_center_title= (TextView) view.findViewById(R.id.tv_center_title);
        positiveTxv = (TextView) view.findViewById(R.id.org_positive);
        negativeTxv = (TextView) view.findViewById(R.id.org_negative);
        super.setContentView(view);
    }

    /**
     * Calls with another view have no effect, so the layout from setCustomView always stays as the
     * content.
     */
    @Override
    public void setContentView(View view) {

    }

    public void setOnPositiveListener(View.OnClickListener listener){
        // Clicks go straight to the caller's listener; this class does not dismiss the dialog
        // itself.
        positiveTxv.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener){
        negativeTxv.setOnClickListener(listener);
    }
}
