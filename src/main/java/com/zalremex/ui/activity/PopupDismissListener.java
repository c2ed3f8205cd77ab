/*
 * Restores full window opacity when its popup closes, undoing the 0.3 alpha that
 * SelectPicPopupClickListener sets when it shows dirPopup.
 */
package com.zalremex.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final SelectPicActivity activity;

    PopupDismissListener(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
