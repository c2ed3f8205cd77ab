/*
 * Gives install-order screens a shared progress dialog and default JSON-service callbacks. Every
 * outcome closes the dialog: success, either failure, or onEnd. Failures also toast their message.
 * A subclass that overrides a callback should call super, or the dialog stays open.
 */
package com.zalremex.base;

import com.zalremex.api.ApiResult;
import com.zalremex.callback.JsonCallback;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

/**
 * Base of the install-order screens: a loading dialog, and the JSON-service callback, which
 * closes that dialog on every outcome and shows a failure's message.
 */
public abstract class AppBaseActivity extends BaseSwipeActivity implements JsonCallback {

    /** Runs once on creation, after initData; a new intent does not run it again. */
    protected void markPreOrderPending() {
    }

    @Override
    public void afterCreate() {
        // Calls markPreOrderPending from BaseSwipeActivity's afterCreate hook; a subclass adds
        // work here by overriding markPreOrderPending.
        markPreOrderPending();
    }

    protected void showLoading(String text) {
        CommonUtil.showProgressDialog(this, text);
    }

    /**
     * Shows the same dialog as showLoading.
     */
    protected void showProgress(String text) {
        showLoading(text);
    }

    protected void dismissLoading() {
        CommonUtil.dismissProgressDialog();
    }

    public void showToast(String text) {
        ToastUtils.showShortToast(this, text);
    }

    @Override
    public void onSuccess(ApiResult result, int requestCode) {
        dismissLoading();
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void onFailure(Exception error, String msg, int requestCode) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void onEnd() {
        dismissLoading();
    }
}
