/*
 * Title bar that inflates a fixed layout and adds it as its only child, then exposes that layout's
 * title, left and right text buttons, right image button, device-info button and user avatar
 * through getters. The back arrow closes the hosting Activity. Background setters are redirected
 * to the inner container, so callers style the bar without reaching into its layout.
 */
package com.zalremex.ui.view.chemi;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.ui.view.CircleImageView;

/**
 * [ 自定义顶部控件 ]
 * 
 */
public class TopView extends RelativeLayout {
    /**
     * Kept for inflation and for the back arrow, which casts it to Activity.
     */
    Context context = null;
    private RelativeLayout rl_container_top;
    private TextView tv_top_title;
    private TextView tv_btn_left;
    private TextView tv_btn_right;
    private CircleImageView civ_img_user;
    private TextView tv_btn_device_info;
    private ImageView iv_btn_back_left_arrow;

    public ImageView getIv_btn_right() {
        return iv_btn_right;
    }

    public TextView getTv_btn_left() {
        return tv_btn_left;
    }

    private ImageView iv_btn_right;

    public TopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public TopView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Inflating with a null parent drops the layout root's own layout params; the view is then
     * added to this RelativeLayout with default params.
     */
    private void init() {
        View viewTemp = LayoutInflater.from(context).inflate(
                R.layout.activity_topview, null);
        rl_container_top = (RelativeLayout) viewTemp
                .findViewById(R.id.rl_container_top);
        civ_img_user = (CircleImageView) viewTemp
                .findViewById(R.id.civ_img_user);
        iv_btn_back_left_arrow = (ImageView) viewTemp
                .findViewById(R.id.iv_btn_back_left_arrow);
        // Each tap finishes the context as an Activity, so the bar must be created with an
        // Activity context or the cast fails.
        iv_btn_back_left_arrow.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        tv_btn_left = (TextView) viewTemp.findViewById(R.id.tv_btn_left);
        tv_top_title = (TextView) viewTemp.findViewById(R.id.tv_top_title);
        tv_btn_right = (TextView) viewTemp.findViewById(R.id.tv_btn_right);
        tv_btn_device_info = (TextView) viewTemp
                .findViewById(R.id.tv_btn_device_info);
        iv_btn_right = (ImageView) viewTemp.findViewById(R.id.iv_btn_right);
        this.addView(viewTemp);
    }

    public TextView getDeviceInfoButton() {
        return tv_btn_device_info;
    }

    /**
     * Sends the drawable to the inner container instead of this view; View.setBackground exists
     * from API 16, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setBackground(Drawable background) {
        rl_container_top.setBackground(background);
    }

    public ImageView getIconBackButton() {
        return iv_btn_back_left_arrow;
    }

    public TextView getRightTxtButton() {
        return tv_btn_right;

    }

    /**
     * Colours the inner container, not this wrapper.
     */
    @Override
    public void setBackgroundColor(int color) {
        rl_container_top.setBackgroundColor(color);
    }

    /**
     * Writes to whatever view tv_top_title currently refers to, which setTv_top_title can replace.
     */
    public void setTitle(String title) {
        tv_top_title.setText(title);
    }

    public TextView getTv_top_title() {
        return tv_top_title;
    }

    /**
     * Only swaps the reference; the inflated title view stays in the layout and no longer receives
     * setTitle text.
     */
    public void setTv_top_title(TextView tv_top_title) {
        this.tv_top_title = tv_top_title;
    }

    public TextView getTv_btn_right() {
        return tv_btn_right;
    }

    public CircleImageView getUserImageView() {
        return this.civ_img_user;
    }

}
