/*
 * Opens dirPopup below the clear button with the bottom-in animation and dims the window to 0.3
 * alpha. PopupDismissListener sets the alpha back to 1.0.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.WindowManager;

import com.zalremex.R;

class SelectPicPopupClickListener implements View.OnClickListener {

    final SelectPicActivity activity;

    SelectPicPopupClickListener(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The style is set before the popup is shown, because PopupWindow applies a new animation
        // style only on the next show.
        activity.dirPopup.setAnimationStyle(R.style.popupWindowBottomInAnim);
        activity.dirPopup.showAsDropDown(activity.clearButton, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }
}
