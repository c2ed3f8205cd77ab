/*
 * Opens the team-member shop page. The title comes from the team_member_shop string, and the URL
 * comes from lookupTable under that same title. A built-in default URL is used when the lookup is
 * empty.
 */
package com.zalremex.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.Logger;

class WeidianClickListener implements View.OnClickListener {
    final CarLifeFragment fragment;

    WeidianClickListener(CarLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        String daijiagarenUrl = "http://shop.example/?userid=1000000002&wfr=wx_profile&code=PLACEHOLDER_CODE&state=H5WXshare";

        // 获取配置中的url链接
        if (!TextUtils.isEmpty(fragment.lookupTable.lookup(fragment.getString(R.string.team_member_shop)))) {
            daijiagarenUrl = fragment.lookupTable.lookup(fragment.getString(R.string.team_member_shop));
            Logger.logDefault("get url = " + daijiagarenUrl);
        }

        fragment.openShopPage(fragment.getString(R.string.team_member_shop), daijiagarenUrl);
    }
}
