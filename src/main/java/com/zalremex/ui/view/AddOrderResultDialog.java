/*
 * Custom dialog built from the dialog_result_three_btn layout, showing a title, a logo, a message
 * and two clickable text buttons. Each constructor inflates the layout through setCustomView, and
 * every setter then changes only text, images, visibility or click listeners on the views that
 * call stored. Only the single-argument constructor sizes the window; the other two keep the size
 * the theme gives.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;

public class AddOrderResultDialog extends Dialog {
    private LinearLayout content_view;
    /**
     * Assigned only in the single-argument constructor, so it stays null with the other
     * constructors.
     */
    private Context context;
    private int dialog_width = 0;
    public TextView contens;
    private ImageView img_dialog_logo;
    private TextView negativeTxv;
    private TextView positiveTxv;
    private TextView tv_center_title;
    private TextView tv_service;
    public TextView tv_engineer;

    public AddOrderResultDialog(Context context) {
        super(context, R.style.Dialog_NoTitle_ResultDialog);
        this.context = context;
        setCustomView();
        // Width is four fifths of the screen width and height is six fifths of it: a 1080 px wide
        // screen gives 864 by 1296, since 1080 / 5 = 216 and 216 * 6 = 1296.
        this.dialog_width = (ScreenUtil.getScreenWidth(context) * 4) / 5;
        getWindow().setLayout(this.dialog_width, (ScreenUtil.getScreenWidth(context) / 5) * 6);
    }

    public AddOrderResultDialog(Context context, int theme) {
        super(context, R.style.Dialog_NoTitle_ResultDialog);
        setCustomView();
    }

    public AddOrderResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, R.style.Dialog_NoTitle_ResultDialog);
        setCancelable(cancelable);
        setOnCancelListener(onCancelListener);
        setCustomView();
    }

    private void setCustomView() {
        // Inflating with a null parent drops the root's layout params, so the window size, where a
        // constructor sets one, controls the dialog size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_result_three_btn, null);
        content_view = (LinearLayout) view.findViewById(R.id.content_view);
        contens = (TextView) view.findViewById(R.id.contens);
        img_dialog_logo = (ImageView) view.findViewById(R.id.img_dialog_logo);
        negativeTxv = (TextView) view.findViewById(R.id.negativeTxv);
        positiveTxv = (TextView) view.findViewById(R.id.positiveTxv);
        tv_center_title = (TextView) view.findViewById(R.id.tv_center_title);
        tv_service = (TextView) view.findViewById(R.id.tv_service);
        tv_engineer = (TextView) view.findViewById(R.id.tv_engineer);
        super.setContentView(view);
    }

    public void setCenterLogo(int resId) {
        this.img_dialog_logo.setImageResource(resId);
    }

    /**
     * Writes to tv_service; no setter here touches the public contens and tv_engineer views.
     */
    public void setContent(String content) {
        this.tv_service.setText(content);
    }

    public void setContent_view_hideOrVisible(int visibility) {
        this.content_view.setVisibility(visibility);
    }

    public void setCenterLogo_HidenOrVisible(int visibility) {
        this.img_dialog_logo.setVisibility(visibility);
    }

    public void setNegativeText(CharSequence text) {
        this.negativeTxv.setText(text);
    }

    public void setNegativeText_GoneOrVisible(int visibility) {
        this.negativeTxv.setVisibility(visibility);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        this.negativeTxv.setOnClickListener(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        this.positiveTxv.setOnClickListener(listener);
    }

    public void setPositiveText(CharSequence text) {
        this.positiveTxv.setText(text);
    }

    public void setPositiveTextt_GoneOrVisible(int visibility) {
        this.positiveTxv.setVisibility(visibility);
    }

    public void setContent(String content, String name_color_rgb) {
        // content is a format string whose first placeholder gets
        // StringUtils.wrapWithColor(name_color_rgb, "#2cb828"), and the formatted text is then
        // parsed as HTML before display.
        this.tv_service.setText(Html.fromHtml(String.format(content, new Object[]{StringUtils.wrapWithColor(name_color_rgb, "#2cb828")})));
    }

    public void setTv_center_title(String tv_center_title) {
        this.tv_center_title.setText(tv_center_title);
    }
}
