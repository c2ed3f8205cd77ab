/*
 * Bottom popup of share targets. The constructor inflates the panel and gives one caller-supplied
 * listener to the cancel button and to all five target texts, so that listener must tell them
 * apart by view id. The panel does not dismiss itself on a click. The caller closes it through
 * hidePicPopupWindow.
 */
package com.zalremex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.ScreenUtil;

public class SharePanel extends PopupWindow {

	private RelativeLayout mMenuView;
	private Button mBtnCancel;
	private TextView mTvWeixin;
    private TextView mTvWeixinPyq;
    private TextView mTvQQ;
    private TextView mTvQqSpace;
    private TextView mTvSinlangWeibo;

	public SharePanel(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = (RelativeLayout) inflater.inflate(
				R.layout.popupwindow_share, null);
		mBtnCancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        mTvWeixin = (TextView) mMenuView.findViewById(R.id.tv_weixin);
        mTvWeixinPyq = (TextView) mMenuView.findViewById(R.id.tv_weixin_pyq);
        mTvQQ = (TextView) mMenuView.findViewById(R.id.tv_qq);
        mTvQqSpace = (TextView) mMenuView.findViewById(R.id.tv_qq_space);
        mTvSinlangWeibo = (TextView) mMenuView.findViewById(R.id.tv_sinlang_weibo);

        // The same listener instance serves all six views.
        mBtnCancel.setOnClickListener(itemsOnClick);
        mTvWeixin.setOnClickListener(itemsOnClick);
        mTvWeixinPyq.setOnClickListener(itemsOnClick);
        mTvQQ.setOnClickListener(itemsOnClick);
        mTvQqSpace.setOnClickListener(itemsOnClick);
        mTvSinlangWeibo.setOnClickListener(itemsOnClick);

		this.setContentView(mMenuView);
		// The panel fills the width. Its height is 200 dp as converted by ScreenUtil.dip2px.
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ScreenUtil.dip2px(context,200));
		// Focusable so the popup takes key events such as back while shown.
		this.setFocusable(true);
		this.setFocusable(true);
		// The empty BitmapDrawable gives the window a background, which PopupWindow needs on older
		// platforms before an outside touch or back press dismisses it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.AnimBottom);

	}

	/**
	 * Callers close the panel here after handling a share or cancel click.
	 */
	public void hidePicPopupWindow() {
		dismiss();
	}
}
