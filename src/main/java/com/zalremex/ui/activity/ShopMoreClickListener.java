/*
 * Shows a popup menu with the WeChat share options, handled by ShopMenuItemClickListener, or a
 * short toast when WeChat is not installed.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zalremex.R;
import com.zalremex.util.ToastUtils;

class ShopMoreClickListener implements View.OnClickListener {

    final ShopActivity activity;

    ShopMoreClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null wxApi skips the install check and still shows the menu. The toast appears only
        // when the API exists and reports WeChat missing.
        if (activity.wxApi != null && !activity.wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.wechat_not_installed), Toast.LENGTH_SHORT);
        } else {
            PopupMenu popupMenu = new PopupMenu(activity.getApplicationContext(), v);
            popupMenu.inflate(R.menu.common_wechat_menu);
            popupMenu.setOnMenuItemClickListener(new ShopMenuItemClickListener(this));
            popupMenu.show();
        }
    }
}
