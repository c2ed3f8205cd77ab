/*
 * Shows a web page (AppConfig.wapMenuUrl unless the intent gives a url) inside a pull-to-refresh
 * layout with a title bar. initArguments reads title, url and pull settings from the extras;
 * initViews wires the title bar; initData configures and loads the web view. Pull-down reloads the
 * current page, and back steps through web history before leaving. shareToWeChat sends the current
 * url to WeChat through the wxApi created in onPreCreate.
 */
package com.zalremex.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout.OnRefreshListener;
import com.zalremex.ui.view.pullToReferesh.PullableWebView;
import com.zalremex.util.BitmapUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;

/**
 * 商城webview
 * 
 */
public class ShopActivity extends BaseSwipeActivity implements OnRefreshListener {
	/**
	 * Decoded from the launcher icon on each share.
	 */
	private Bitmap shareThumb;
	String title = "";
	/**
	 * Default page, replaced by a non-empty "url" extra in initArguments.
	 */
	String url = AppConfig.wapMenuUrl;
	boolean needRefresh = true;
	@Bind(R.id.title)
	TitleView view_Title;
	@Bind(R.id.webView)
	PullableWebView webView;
	@Bind(R.id.refreshView)
	PullToRefreshLayout refreshView;
	/**
	 * Created and registered in onPreCreate; shareToWeChat uses it and assumes that has already
	 * happened.
	 */
	IWXAPI wxApi;

	void shareToWeChat(int scene, String shareContent) {

		// 分享到朋友圈需要微信客户端支持的API版本不低于 0x21020001
		if (scene == SendMessageToWX.Req.WXSceneTimeline && wxApi.getWXAppSupportAPI() < 0x21020001) {
			Toast.makeText(getApplicationContext(), "你当前的微信版本过低,不支持朋友圈分享", Toast.LENGTH_SHORT).show();
			return;
		}

		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webPage);
		// Timeline shares put the text in the title; any other scene puts it in the description.
		if (scene == SendMessageToWX.Req.WXSceneTimeline) {
			msg.title = shareContent;
		} else
			msg.description = shareContent;
		shareThumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		msg.thumbData = BitmapUtils.toJpegBytes(shareThumb, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.scene = scene;
		// Current time in milliseconds serves as the request's transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		wxApi.sendReq(req);
	}

	@Override
	public void onPreCreate() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	@SuppressLint("NewApi")
	@Override
	protected void initArguments(Bundle bundle) {
		// App name is the fallback title; an empty "title" extra keeps it.
		title = getString(R.string.app_name);
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			if (!TextUtils.isEmpty(extra.getString("title")))
				title = extra.getString("title");
			if (!TextUtils.isEmpty(extra.getString("url"))) {
				url = extra.getString("url");
			}

			// Both pull directions stay enabled when the extras omit "up" or "down".
			refreshView.setCanPullUp(extra.getBoolean("up", true));
			refreshView.setCanPullDown(extra.getBoolean("down", true));
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop;
	}

	@Override
	protected void initViews() {

		view_Title.setImageBack(new ShopBackClickListener(this));
		view_Title.setCloseBack();
		view_Title.setAlpha(1f);

		String shareUrls[] = getResources().getStringArray(R.array.shareUrls);
		// The share button appears only when the page title equals the second entry of the
		// shareUrls array.
		if (shareUrls != null && shareUrls.length > 0 && shareUrls[1].equals(title)) {
			view_Title.setRightTextBtn("分享", new ShopMoreClickListener(this));
		}
		refreshView.setOnRefreshListener(this);

	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initData() {
		view_Title.setTitle(title);

		/**
		 * 设置webview参数
		 */
		webView.getSettings().setJavaScriptEnabled(true);
		// 允许JS自动打开新窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Focus is requested so the page can take keyboard input.
		webView.requestFocus();
		// 加载需要显示的网页
		webView.loadUrl(url);
		// 启用数据库
		webView.getSettings().setDatabaseEnabled(true);
		// A private app directory holds the geolocation database.
		String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		// 设置定位的数据库路径
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setUseWideViewPort(true);
		// 设置布局宽度自适应屏幕大小
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Page navigation and key handling go to ShopWebViewClient and ShopKeyListener.
		webView.setWebViewClient(new ShopWebViewClient(this));
		webView.setOnKeyListener(new ShopKeyListener(this));
	}

	@Override
	protected void onDestroy() {
		// The web view is destroyed after the base class cleanup; any exception is printed and
		// ignored so teardown continues.
		super.onDestroy();
		if (webView != null) {
			try {
				webView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous web page while there is one; only then does it fall through to
		// normal handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * pulltofresh载入更多回调
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Pull-up loads nothing and ends the pull-up straight away.
		pullToRefreshLayout.loadmoreFinish(0);
	}

	/**
	 * pulltofresh下拉刷新回调
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Reloads whatever page the web view is on now, which may differ from url after in-page
		// navigation.
		webView.loadUrl(webView.getUrl());
		needRefresh = true;
	}

	@SuppressLint("NewApi")
	public void setZoomControlGone(View view) {
		Field mZoomButtonsController;
		try {
			// Reflection sets the web view's private mZoomButtonsController to a new controller
			// whose zoom controls are hidden. If the field is missing or cannot be set, the
			// exception is printed and nothing changes.
			mZoomButtonsController = WebView.class.getDeclaredField("mZoomButtonsController");
			mZoomButtonsController.setAccessible(true);
			ZoomButtonsController mZoomButtonsControllerIstance = new ZoomButtonsController(view);
			mZoomButtonsControllerIstance.getZoomControls().setVisibility(View.GONE);
			try {
				mZoomButtonsController.set(view, mZoomButtonsControllerIstance);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
}
