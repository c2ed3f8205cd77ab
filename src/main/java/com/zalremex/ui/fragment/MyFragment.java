/*
 * Shows the user's "me" page: a pull-to-zoom scroll view with a header holding avatar and name, a
 * zoomable background, and content rows for help, about and settings. initViews inflates the three
 * parts, hands them to the scroll view, sizes the header to the screen width and routes clicks to
 * onClick, which opens the matching screen. refreshUserInfo fills the avatar, background and name
 * from the current user when a last user id is saved, and shows defaults otherwise. It runs from
 * initData and again whenever the update_userinfo broadcast arrives. onResume shows or hides the
 * red dot from a stored flag.
 */
package com.zalremex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseFragment;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ImageBlur;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.zalremex.ui.activity.AboutActivity;
import com.zalremex.ui.activity.MySettingActivity;
import com.zalremex.ui.activity.QuestionHelpActivity;
import com.zalremex.ui.activity.UserInfoActivity;
import com.zalremex.ui.view.PullToZoomScrollView.PullToZoomScrollViewEx;

/**
 * 我
 * 
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
	/* 滑动控件 */
	private PullToZoomScrollViewEx scrollView;
	/* 滑动控件的主体布局 */
	private View contentView;
	/* 滑动控件的头部控件 */
	private View headerView;
	/* 滑动控件的头部放大控件所对应的布局 */
	private View zoomView;
	/* 头像 */
	private ImageView avatarImage;
	/* 用户名 */
	private TextView nameText;
	/* 背景 */
	private ImageView backgroundImage;
	/* 问题帮助面板 */
	private RelativeLayout questionHelpLayout;
	/* 关于chemi面板 */
	private RelativeLayout aboutLayout;
	/* 设置面板 */
	private RelativeLayout settingLayout;
	/* 拿到当前屏幕宽度 */
	private int screenWidth;
	private ImageView redDot; // 小红点

	/** 更新用户信息方法 */
	private void refreshUserInfo() {
		// A saved last id decides between the user's own data and the default look; with an id but
		// no current user, nothing is changed.
		if (!StringUtils.isEmptyOrNull(PrefsUtil.getString(TApplication.appContext.getString(R.string.prf_last_id), ""))) {
			if (TApplication.getCurrentUser() != null) {
				if (backgroundImage != null && avatarImage != null) {
					// ImageBlur loads the same head URL into both the avatar and the background.
					ImageBlur.loadImage(avatarImage, backgroundImage, TApplication.getCurrentUser().getHeadUrlCipher()); // 显示头像
				}
				// An empty nickname falls through to the no_nick text.
				if (nameText != null && !StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getNicknameCipher())) {
					nameText.setText(TApplication.getCurrentUser().getNicknameCipher());
					nameText.setTextColor(getResources().getColor(R.color.chemi_dark_blue));
				} else {
					nameText.setText(getString(R.string.no_nick));
					nameText.setTextColor(getResources().getColor(R.color.chemi_dark_blue));
				}
			}
		} else {
			// Without a saved id, each view is reset to default text and images, so a logged-out
			// page shows no stale user data.
			if (nameText != null) {
				nameText.setText(getString(R.string.default_chemi));
				nameText.setTextColor(getResources().getColor(R.color.chemi_dark_blue));
			}
			if (backgroundImage != null) {
				backgroundImage.setImageResource(R.mipmap.complete_userinfo_bg);
			}
			if (avatarImage != null) {
				avatarImage.setImageResource(R.mipmap.head);
			}
		}
	}

	@Override
	protected void onActionReceived(Context context, Intent intent) {
		super.onActionReceived(context, intent);
		// Only this action refreshes the header; other actions are left to the base class handling
		// above.
		if (intent.getAction().equals("com.zalremex.ui.activity.update_userinfo")) {
			refreshUserInfo();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my; // 返回"我"所对应的界面
	}

	@Override
	protected void initViews() { // 初始化控件
		scrollView = (PullToZoomScrollViewEx) findView(R.id.scrollView);
		// Inflated without a parent because the scroll view places each part itself through its
		// setters.
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_header, null, false);
		zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_zoomview, null, false);
		contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_content, null, false);
		redDot = (ImageView) contentView.findViewById(R.id.menu_item_my_reddot);
		/* 设置各个控件的内容 */
		scrollView.setHeaderView(headerView);
		scrollView.setZoomView(zoomView);
		scrollView.setScrollContentView(contentView);
		scrollView.setParallax(false);
		/* 取得对应布局内的控件 */
		avatarImage = (ImageView) headerView.findViewById(R.id.img_my_avatar);
		nameText = (TextView) headerView.findViewById(R.id.text_my_name);
		backgroundImage = (ImageView) zoomView.findViewById(R.id.img_my_background);
		questionHelpLayout = (RelativeLayout) contentView.findViewById(R.id.layout_my_questionhelp);
		aboutLayout = (RelativeLayout) contentView.findViewById(R.id.layout_my_about);
		settingLayout = (RelativeLayout) contentView.findViewById(R.id.layout_my_setting);
		screenWidth = ScreenUtil.getScreenWidth(TApplication.appContext); // 拿到当前屏幕宽度
		// Height is four fifths of the width: a 1080-pixel-wide screen gives 4 × 216 = 864 pixels,
		// a 5:4 header.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) (4.0F * (screenWidth / 5.0F)));
		scrollView.setHeaderLayoutParams(params);
		/* 各个布局控件的设置监听事件 */
		nameText.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		questionHelpLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() { // 初始化数据
		refreshUserInfo();
	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_my_questionhelp:
			// Help needs the network, so with none only the default toast is shown.
			if (TApplication.networkUnavailable) {
				ToastUtils.showDefaultToast();
			} else {
				IntentUtil.startActivity(getActivity(), QuestionHelpActivity.class);
			}
			break;
		case R.id.layout_my_about:
			IntentUtil.startActivity(getActivity(), AboutActivity.class);
			break;
		case R.id.layout_my_setting:
			IntentUtil.startActivity(getActivity(), MySettingActivity.class);
			break;
		// Avatar and name clicks share one destination, the user info screen.
		case R.id.img_my_avatar:
			IntentUtil.startActivity(getActivity(), UserInfoActivity.class);
			break;
		case R.id.text_my_name:
			IntentUtil.startActivity(getActivity(), UserInfoActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check skips the update if initViews has not yet set redDot.
		if (redDot != null) {
			// The flag defaults to false, so the dot stays hidden until it is set.
			if (PrefsUtil.getBoolean(getString(R.string.user_has_bind), false)) { // 用户添加了新的设备时显示小红点
				redDot.setVisibility(View.VISIBLE);
			} else {
				redDot.setVisibility(View.GONE);
			}
		}
	}
}
