/*
 * Runnable that clears the fragment's warningSent flag when run and touches nothing else.
 */
package com.zalremex.ui.fragment;

class ClearLoadingFlagRunnable implements Runnable {
    final CarBodyguardFragment fragment;

    ClearLoadingFlagRunnable(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.warningSent = false;
    }
}
