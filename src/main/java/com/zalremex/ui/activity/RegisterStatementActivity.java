/*
 * Shows the registration statement page: a titled screen whose web view loads a configured address
 * with JavaScript on. The web view sits inside a pull-to-refresh layout, and refresh handling is
 * handed to a separate listener.
 */
package com.zalremex.ui.activity;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.ui.view.pullToReferesh.PullableWebView;

/**
 * 描述：用户协议声明
 */
public class RegisterStatementActivity extends BaseSwipeActivity {

    @Bind(R.id.view_title)
    TitleView view_Title;

    @Bind(R.id.webView)
    PullableWebView webView;

    @Bind(R.id.refreshView)
    PullToRefreshLayout refreshView;

    @Override
    protected int getLayoutId() {
        return R.layout.statement_need_show;
    } 

    @Override
    protected void initViews() {
        view_Title.setImageBack();
    }

    @Override
    protected void initData() {
        view_Title.setTitle(getString(R.string.title_statement));

        // JavaScript is switched on before loadUrl, so the first page load already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.loadUrl(AppConfig.softDownloadUrl);
        webView.setWebViewClient(new StatementWebViewClient(this));

        // The listener is constructed with this activity, so it holds a reference back to the
        // screen whose views it serves.
        refreshView.setOnRefreshListener(new StatementRefreshListener(this));
    }

}
