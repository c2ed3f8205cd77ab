/*
 * Binds the title bar and the local download row of FirmWareUpgradeActivity as required views by
 * resource id, and unbind sets both back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FirmWareUpgradeActivity$$ViewBinder implements ViewBinder<FirmWareUpgradeActivity> {
  @Override public void bind(final Finder finder, final FirmWareUpgradeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
    view = finder.findRequiredView(source, 2131361999, "field 'rl_download_local'");
    target.rl_download_local = finder.castView(view, 2131361999, "field 'rl_download_local'");
  }

  @Override public void unbind(FirmWareUpgradeActivity target) {
    target.titleV_top = null;
    target.rl_download_local = null;
  }
}
