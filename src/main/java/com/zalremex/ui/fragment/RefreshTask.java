/*
 * Runnable that only calls hideLoading on the owning fragment.
 */
package com.zalremex.ui.fragment;

class RefreshTask implements Runnable {
    final CarBodyguardFragment fragment;

    RefreshTask(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.hideLoading();
    }
}
