/*
 * Shows a help page in a WebView under a title bar with a back button, loading the address from
 * AppConfig.helpPageUrl.
 */
package com.zalremex.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;

public class QuestionHelpActivity extends BaseSwipeActivity {

	@Bind(R.id.titleview)
	TitleView view_Title;

	@Bind(R.id.webview)
	WebView webview;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_questionhelp_layout;
	}

	@Override
	protected void initViews() {
		view_Title.setImageBack();
	}

	@Override
	protected void initData() {
		view_Title.setTitle(getString(R.string.questionhelpname));

		// JavaScript is enabled, and pinch zoom is allowed with the on-screen zoom controls
		// hidden.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.requestFocus();
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		// A wide viewport with overview mode starts the page zoomed out to fit the screen width,
		// and the single-column layout reflows content into one column.
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setLoadWithOverviewMode(true);

		webview.loadUrl(AppConfig.helpPageUrl);
	}

}
