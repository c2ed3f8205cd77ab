/*
 * Handles a tap on a brand row. It records the brand on the activity, prepares the request
 * signature, shows a wait dialog and asks for that brand's model years. The reply is routed by
 * code 200.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.model.CarEntry;
import com.zalremex.request.ApiRequest;
import com.zalremex.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CarBrandSelectClickListener implements AdapterView.OnItemClickListener {

    final SelectCarBrandActivity2 activity;

    CarBrandSelectClickListener(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only rank-zero rows start a request, and taps on other rows are ignored.
        if (activity.brandItems.get(position).getRank() == 0) {
            CarEntry entry = activity.brandItems.get(position);
            if (entry != null) {
                // CarModelItemClickListener and CarModelResultListener later read this field, so
                // it must be set before any model is picked.
                activity.selectedBrand = entry;
                String brandId = entry.getBrandId();
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run. The value is stored before prepareSignature is called.
                    activity.encodedName = URLEncoder.encode(AppConfig.supportEmail, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                activity.prepareSignature(brandId);
                // The dialog stays up until a handler message dismisses it.
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.pls_wait));
                // The brand id must parse as an integer or NumberFormatException is thrown
                // before the request. 200 is the code CarBrandHandler2 uses to refresh the model
                // list.
                ApiRequest.getInstance(TApplication.context).queryModelYears(this.activity, Integer.parseInt(brandId),
                        200);
            }
        }
    }
}
