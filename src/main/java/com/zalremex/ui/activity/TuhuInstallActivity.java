/*
 * Screen that sends one fixed installation order and shows the server's reply. A click on the
 * submit button leads to submitInstall, which builds the request body from a constant JSON literal
 * and hands it to ApiRequest.submitDaijiaOrder with request code 100, with this activity as the
 * listener. The reply comes back through onResult, which shows the body both as a toast and in
 * content_view. Errors arrive in onFailure and only show the message as a toast.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TuhuInstallActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {

    @Bind(R.id.installSubmit)
    Button installSubmit;
    @Bind(R.id.content_view)
    TextView content_view;

    @Override
    public void onCode(int nCode) {

    }

    /**
     * Only the message is shown; the error object and the request code are not used.
     */
    @Override
    public void onFailure(com.a.a.c.b error, String msg, int code) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onSuccess(ResponseData tData, int code) {

    }

    /**
     * The code is not checked, so any result delivered here goes to the screen. The body appears
     * twice: once briefly as a toast and once kept in content_view.
     */
    @Override
    public void onResult(ResponseData result, int code) {
        ToastUtils.showShortToast(result.getBody());
        content_view.setText(result.getBody());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tuhu_activity_submit;
    }

    @Override
    protected void initViews() {
        // The activity is its own click handler, and onClick chooses the action by view id.
        installSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    public void submitInstall() {
        // If the literal fails to parse, the exception is only printed and param stays null, and
        // that null is still passed on to the request below.
        JSONObject param = null;
        try {
            param = new JSONObject("{\"Name\":\"13800000000\",\"PhoneNo\":\"13800000000\",\"RegionId\":4,\"Address\":\"\",\"VehicleBrand\":\"\",\"VehicleId\":\"\",\"VehicleSeries\":\"\",\"Remarks\":\"\",\"Services\":[{\"ServiceId\":\"FU-XCJLY-AZD|\",\"ShopId\":-1,\"Quantity\":1},{\"ServiceId\":\"FU-XCJLY-AZD|\",\"ShopId\":-1,\"Quantity\":2}]}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest request = ApiRequest.getInstance(getApplicationContext());
        // Request code 100 is returned with the result, but onResult does not read it.
        request.submitDaijiaOrder(this, param, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.install_submit:
                submitInstall();
                break;
            default:
                break;
        }
    }
}
