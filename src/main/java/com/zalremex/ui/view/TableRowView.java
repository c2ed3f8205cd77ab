/*
 * Table row that inflates item_table_row, holding a title, a content text and an arrow image, and
 * adds it as a child of this LinearLayout. Its setters pass values straight to those inflated
 * child views.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalremex.R;

/**
 * @ClassName: TableRowView
 * @Function: 表格行公共View
 */
public class TableRowView extends LinearLayout {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 根view
     */
    private View rootView;
    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 内容
     */
    public TextView mTvContent;
    /**
     * 箭头切换
     */
    private ImageView mIvArrow;

    public TableRowView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public TableRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated with no parent, so addView gives it this LinearLayout's default
        // layout parameters instead of its own.
        rootView = View.inflate(mContext, R.layout.item_table_row, null);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvContent = (TextView) rootView.findViewById(R.id.tv_title_content);
        mIvArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
        addView(rootView);
    }

    /**
     * 设置箭头显示or隐藏(View.VISIBLE or View.GONE)
     *
     * @param visibility
     */
    public void setArrowVisibility(int visibility) {
        mIvArrow.setVisibility(visibility);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * 0: 显示内容并隐藏箭头; 1: 显示箭头
     *
     * @param show
     */
    public void setShow(int show) {
        // Any value other than 0 or 1 changes nothing. Case 1 shows the arrow but leaves the
        // content's visibility as it was.
        switch (show) {
            case 0:
                mTvContent.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.GONE);
                break;
            case 1:
                mIvArrow.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
