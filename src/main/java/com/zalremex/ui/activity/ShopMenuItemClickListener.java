/*
 * Handles the WeChat share menu opened by ShopMoreClickListener. It calls shareToWeChat with 1 for
 * the menu_wechat_times item and 0 for the menu_wechat_friends item, each with the
 * share_page_title_format string.
 */
package com.zalremex.ui.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zalremex.R;

class ShopMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final ShopMoreClickListener clickListener;

    ShopMenuItemClickListener(ShopMoreClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_wechat_times:
                clickListener.activity.shareToWeChat(1, clickListener.activity.getString(R.string.share_page_title_format));
                break;

            case R.id.menu_wechat_friends:
                clickListener.activity.shareToWeChat(0, clickListener.activity.getString(R.string.share_page_title_format));
                break;

            default:
                break;
        }
        // true is returned for every item, unknown ones included, so the click always counts as
        // handled.
        return true;
    }
}
