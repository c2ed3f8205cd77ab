/*
 * Hosts a WebView with a title bar and a progress bar, and loads the "loadurl" intent extra only
 * when its scheme is http or https. onCreate runs initViews, then configureWebView, then
 * loadUrlFromIntent. This order puts the views, clients and settings in place before the first
 * load. The back key steps through the WebView's history before it closes the screen.
 */
package com.zalremex.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.ui.view.TitleView;

public class BrowserActivity extends BaseActivity{
	/**
	 * web视图
	 */
	private WebView webView;
	
	ProgressBar progressBar;
	
	private TitleView titleView;

	/**
	 * A missing or non-web extra leaves the WebView blank, because the method returns before
	 * loading.
	 */
	private void loadUrlFromIntent() {
		String stringExtra = getIntent().getStringExtra("loadurl");
		if (!isWebUrl(stringExtra)) {
			return;
		}
		
		webView.loadUrl(stringExtra);
	}

	/**
	 * The URL is trimmed first and its scheme compared case-insensitively, so an upper-case HTTPS
	 * scheme passes. Null, a string without a scheme (for which getScheme returns null), or any
	 * other scheme such as file returns false.
	 */
	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url.trim()).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
	private void configureWebView() {
		// Skipped when findViewById found no webview in the layout.
		if (webView != null) {
			webView.setWebViewClient(new BrowserWebViewClient(this));
			webView.setWebChromeClient(new BrowserChromeClient(this));
			WebSettings webSettings = webView.getSettings();
			// 支持缩放。
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setJavaScriptEnabled(true);
			// 显示缩放控制条。
			webSettings.setBuiltInZoomControls(true);
			// 使用webview提供的排列方法。
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			// 使用wide viewport
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			// 支持保存数据。保存表单数据。
			webSettings.setSavePassword(true);
			webSettings.setSaveFormData(true);
			// 启用地理定位。
			webSettings.setGeolocationEnabled(true);
			
			webSettings.setDomStorageEnabled(true);
			
			webView.requestFocus();
			webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			webView.requestFocus();
		}
	}
	

	@Override
	protected int getLayoutId() {
		return R.layout.browser_activity;
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.browser_activity);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		// A maximum of 100 matches the range WebView reports for loading progress, 0 to 100.
		progressBar.setMax(100);
		webView = (WebView) findViewById(R.id.webview);
		
		titleView = (TitleView) findViewById(R.id.titleview);
		titleView.setImageBack();
		titleView.setTitle("找代驾");
	}

	@Override
	protected void initData() {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		configureWebView();
		loadUrlFromIntent();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventCosned = false;
		// With history, back goes one page back and the event is consumed. Without history, back
		// finishes the activity and returns false. Any other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			eventCosned = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			eventCosned = super.onKeyDown(keyCode, event);
		}
		return eventCosned;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
