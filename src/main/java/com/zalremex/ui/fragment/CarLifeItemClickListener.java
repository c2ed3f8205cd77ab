/*
 * Handles taps on the car-life grid by position. Each of the first three entries takes its title
 * from the car_life_grid string array and looks up a URL under that title in the fragment's
 * lookupTable. When the lookup is empty, it keeps a built-in default URL. Positions 0 and 1 open
 * through openShopPage. Position 2 launches ShopActivity with its own bundle, and position 3 shows
 * a coming-soon dialog. Other positions do nothing.
 */
package com.zalremex.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.zalremex.R;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.ui.dialog.DismissDialogFragment;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class CarLifeItemClickListener implements AdapterView.OnItemClickListener {
    final CarLifeFragment fragment;

    CarLifeItemClickListener(CarLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions must follow this array's order, because indexes 0 to 2 are read below as
        // page titles.
        String[] pageTitles = fragment.getResources().getStringArray(R.array.car_life_grid);

        switch (position) {
            case 0:
                // 默认url
                String defaultUrl = "http://shop.example/item.html?itemID=1000000001";
                // 获取配置中的url链接
                if (!TextUtils.isEmpty(fragment.lookupTable.lookup(pageTitles[0]))) {
                    defaultUrl = fragment.lookupTable.lookup(pageTitles[0]);
                    Logger.logDefault("get url = " + defaultUrl);
                }
                fragment.openShopPage(pageTitles[0], defaultUrl);
                break;
            case 1:
                // 默认url
                String daijiaUrl = "http://page.kuaidadi.com/m/dj.html?sc=42";
                // 获取配置中的url链接
                if (!TextUtils.isEmpty(fragment.lookupTable.lookup(pageTitles[1]))) {
                    daijiaUrl = fragment.lookupTable.lookup(pageTitles[1]);
                    Logger.logDefault("get url = " + daijiaUrl);
                }
                // 附加当前定位坐标
                AMapLocation mapLocation = ((MainActivity) fragment.getActivity()).locationService.getLastLocation();
                if (mapLocation != null) {
                    // The coordinates are appended with '&', which needs the URL to already carry
                    // a query string, as the default does; latitude 31.2 and longitude 121.5 add
                    // &daijia_lat=31.2&daijia_lng=121.5.
                    daijiaUrl = daijiaUrl + "&daijia_lat=" + mapLocation.getLatitude() + "&daijia_lng=" + mapLocation.getLongitude();
                    fragment.openShopPage(pageTitles[1], daijiaUrl);
                } else {
                    // Without a location fix no page opens; only a short toast asks the user to
                    // check that location is on.
                    ToastUtils.showToast("请检查您的定位是否开启", Toast.LENGTH_SHORT);
                }
                break;
            case 2:
                // 默认url
                String certificateUrl = "https://valuation.example/partner";
                // 获取配置中的url链接
                if (!TextUtils.isEmpty(fragment.lookupTable.lookup(pageTitles[2]))) {
                    certificateUrl = fragment.lookupTable.lookup(pageTitles[2]);
                    Logger.logDefault("get url = " + certificateUrl);
                }
                // Unlike positions 0 and 1, this branch builds the ShopActivity bundle itself so
                // that it can also pass down and up as false.
                Bundle bundle = new Bundle();
                bundle.putString("title", pageTitles[2]);
                bundle.putString("url", certificateUrl);
                bundle.putBoolean("down", false);
                bundle.putBoolean("up", false);
                IntentUtil.startActivity(fragment.getActivity(), ShopActivity.class, bundle);
                break;
            case 3:
                // Shown through the activity's platform FragmentManager, not a support one.
                new DismissDialogFragment().show(fragment.getActivity().getFragmentManager(), "ComingSoonDialog");
                break;
            default:
                break;
        }
    }
}
