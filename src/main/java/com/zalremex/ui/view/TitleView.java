/*
 * Title bar that inflates common_title_2 into this RelativeLayout. Its setters reveal and
 * configure the bar's parts: the back and close areas, the left and right text buttons, the centre
 * title, the centre search text and the background. Each setter makes its target visible, and a
 * part that is never configured keeps its visibility from the layout. The built-in back handlers
 * cast the constructor's context to Activity and finish it through IntentUtil, so those setters
 * require the view to be created with an Activity context.
 */
package com.zalremex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.StringUtils;

public class TitleView extends RelativeLayout {

    /**
     * Callback for setImageBack(int, OnTitleImageBackClick), used instead of a
     * View.OnClickListener.
     */
    public interface OnTitleImageBackClick {
        void onTitleImageBackClick();
    }

    private TextView txt_back;
    private TextView txt_center;
    private TextView txt_right;
    private TextView txt_center_search_navi;
    private ImageView img_left;
    private View view;
    private RelativeLayout relative_back;
    private RelativeLayout relative_back_close;
    private RelativeLayout relative_bg;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Each constructor assigns this field before calling init, because init inflates the layout
     * with it.
     */
    Context context;

    private void init() {
        // The layout is inflated with no parent, so the layout attributes on its root element are
        // not applied.
        view = LayoutInflater.from(context).inflate(R.layout.common_title_2, null);
        txt_back = (TextView) view.findViewById(R.id.txt_back);
        txt_center_search_navi = (TextView) view.findViewById(R.id.txt_center_search_navi);
        relative_back = (RelativeLayout) view.findViewById(R.id.relative_back);
        relative_bg = (RelativeLayout) view.findViewById(R.id.relative_bg);
        relative_back_close = (RelativeLayout) view.findViewById(R.id.relative_back_close);
        txt_center = (TextView) view.findViewById(R.id.txt_center);
        txt_right = (TextView) view.findViewById(R.id.txt_right);
        img_left = (ImageView) view.findViewById(R.id.img_left);
        addView(view);
    }

    /**
     * The value goes straight to View.setAlpha on the background container, so it is expected in
     * the range 0 (transparent) to 1 (opaque).
     */
    public void setAlphaTitle(float totalDy) {
        relative_bg.setAlpha(totalDy);
    }

    public void setCloseBack() {
        relative_back_close.setVisibility(VISIBLE);
        relative_back_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is not an Activity, this cast throws ClassCastException on click.
                IntentUtil.finishActivity((Activity) context);
            }
        });
    }

    public void setImageBack() {
        relative_back.setVisibility(VISIBLE);
        relative_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.finishActivity((Activity) context);
            }
        });
    }

    /**
     * Same as setImageBack() but also swaps the back icon for the given drawable resource.
     */
    public void setImageBack(int resourceId) {
        relative_back.setVisibility(VISIBLE);
        img_left.setImageResource(resourceId);
        relative_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.finishActivity((Activity) context);
            }
        });
    }

    /**
     * 设置图标返回键事件
     *
     * @param onClickListener
     */

    public void setImageBack(OnClickListener onClickListener) {
        // The caller's listener replaces the default finish-on-click behaviour.
        relative_back.setVisibility(VISIBLE);
        relative_back.setOnClickListener(onClickListener);
    }

    public void setImageBack(int resourceId, OnClickListener onClickListener) {
        relative_back.setVisibility(VISIBLE);
        img_left.setImageResource(resourceId);
        relative_back.setOnClickListener(onClickListener);

    }

    /**
     * Wraps the callback in a click listener; onBack must not be null, or a click throws
     * NullPointerException.
     */
    public void setImageBack(int resourceId, final OnTitleImageBackClick onBack) {
        setImageBack(resourceId, new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack.onTitleImageBackClick();
            }
        });
    }

    /** Shows the back arrow, which closes the screen. */
    public void showBack() {
        setImageBack();
    }

    /**
     * 左边按钮文字
     *
     * @param txt
     * @param onClickListener
     */
    public void setLeftTextBtn(String txt, OnClickListener onClickListener) {
        txt_back.setVisibility(VISIBLE);
        txt_back.setText(txt);
        txt_back.setOnClickListener(onClickListener);
    }

    /**
     * This overload leaves any existing click listener in place. A null or empty txt keeps the
     * current text but still shows the button.
     */
    public void setRightTextBtn(String txt, int color) {
        txt_right.setVisibility(VISIBLE);
        if (!StringUtils.isEmptyOrNull(txt)) {
            txt_right.setText(txt);
        }
        txt_right.setTextColor(color);
    }

    /**
     * 右边按钮文字
     *
     * @param txt
     * @param onClickListener
     *            仅当该按钮有要处理的事件的时候设置不为Null,其他情况传递值为null
     */
    public void setRightTextBtn(String txt, OnClickListener onClickListener) {
        txt_right.setVisibility(VISIBLE);
        if (!StringUtils.isEmptyOrNull(txt)) {
            txt_right.setText(txt);
        }
        txt_right.setOnClickListener(onClickListener);
    }

    /**
     * 右边按钮文字
     *
     * @param txt
     * @param onClickListener
     *            仅当该按钮有要处理的事件的时候设置不为Null,其他情况传递值为null
     */
    public void setRightTextBtn(String txt, OnClickListener onClickListener, int color) {
        // Unlike the other two overloads, this one sets the text even when it is null or empty.
        txt_right.setVisibility(VISIBLE);
        txt_right.setText(txt);
        txt_right.setTextColor(color);
        txt_right.setOnClickListener(onClickListener);
    }

    public void setTextBack() {
        txt_back.setVisibility(VISIBLE);

        txt_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.finishActivity((Activity) context);
            }
        });
    }

    public void setTextCenterSearchNavi(OnClickListener onClickListener) {
        txt_center_search_navi.setVisibility(VISIBLE);
        txt_center_search_navi.setOnClickListener(onClickListener);
    }

    /**
     * Only changes the text; call setTextCenterSearchNavi to make the view visible.
     */
    public void setTextCenterSearchNaviText(String txt) {
        txt_center_search_navi.setText(txt);
    }

    public void setTitle(String mTitle) {
        txt_center.setVisibility(VISIBLE);
        txt_center.setText(mTitle);
    }

    /**
     * Takes a colour int, which is passed to the background container as is.
     */
    public void setTitleBackgroundColor(int mTitle) {
        relative_bg.setBackgroundColor(mTitle);
    }

    public void setTitleColor(String mTitle, int color) {
        txt_center.setVisibility(VISIBLE);
        txt_center.setText(mTitle);
        txt_center.setTextColor(color);
    }

}
