/*
 * Lets the user build a plate number from a province part, taken from the province button, and a
 * typed detail part, then submit it from the title bar's right button. initViews connects the
 * province button, the detail input and the province keyboard to their listener classes. The
 * server reply arrives as a raw string in onResponse. For tag 1000, a "success" value of "true"
 * stores the combined plate on the current user, and either outcome is shown in a
 * ResultDialogFragment.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseActivity;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.dialog.ResultDialogFragment;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定车牌号界面
 */
public class BindCarNumActivity extends BaseActivity
		implements StringResultListener {
    @Bind(R.id.titleview) TitleView titleview;
    @Bind(R.id.btn_car_number_province) Button btn_car_number_province;
    @Bind(R.id.et_car_number_detail) EditText et_car_number_detail;
    @Bind(R.id.provinceKeyboardView) RelativeLayout provinceKeyboardView;
    @Bind(R.id.provinceKeyboard) KeyboardProvinceView provinceKeyboard;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_car_number;
	}

	@Override
	protected void initViews() {
        titleview.setTitleBackgroundColor(getResources().getColor(R.color.f7f9f8));
        titleview.setImageBack(R.drawable.ic_arrow_back);
        titleview.setTitleColor(getString(R.string.plate_number), getResources().getColor(
                R.color.white));
        // The first call sets the button's text and colour; the second sets the same text and
        // attaches the submit listener.
        titleview.setRightTextBtn(getString(R.string.ok), getResources().getColor(R.color.white));
        titleview.setRightTextBtn(getString(R.string.ok), new PlateNumberSubmitListener(this));

        btn_car_number_province.setOnClickListener(new ProvinceKeyboardClickListener(this));
        et_car_number_detail.setOnClickListener(new HideProvinceKeyboardListener(this));
        provinceKeyboard.setOnKeyboardListener(new ProvinceKeyboardListener2(this));
	}

	@Override
	protected void initData() {

	}


  @Override
  public void onCode(int code) {
    
  }

  @Override
  public void onFailure(com.a.a.c.b error, String errMsg, int tag) {
    // Failures are only logged, so the user sees no message from this path.
    Logger.logDebug("BindCarNumActivity", "error == " + errMsg);
  }

  @Override
  public void onSuccess(ResponseData response, int tag) {
    
  }

  @Override
  public void onResult(ResponseData response, int tag) {
    
  }

  @Override
  public void onResponse(String jsonResponse, int tag) {
    Logger.logDebug("BindCarNumActivity", "jsonResponse == " + jsonResponse);
    // An empty or null reply stops here with an internal-error toast, whatever its tag.
    if(TextUtils.isEmpty(jsonResponse)){
      Toast.makeText(getApplicationContext(), R.string.internal_error, Toast.LENGTH_LONG).show();
      return;
    }
    switch (tag) {
      case 1000:
        if(!TextUtils.isEmpty(jsonResponse)){
          try {
            JSONObject resultObject = new JSONObject(jsonResponse);
            // optString gives "" for an absent key, which falls into the failure branch. A JSON
            // boolean true becomes "true" and passes, but a value such as "True" does not.
            String isSuccess = resultObject.optString("success");
            ResultDialogFragment resultDialog=new ResultDialogFragment();
            Bundle args = new Bundle();
            if(!TextUtils.isEmpty(isSuccess) && "true".equals(isSuccess)){
              args.putInt("resultCode", 1);
              args.putString("msg", getString(R.string.bind_plate_number_success));
              // The stored plate is the trimmed province text joined directly to the trimmed
              // detail, with no separator. For example, a province label followed by "A12345" is
              // stored as that label immediately followed by A12345.
              TApplication.getCurrentUser().setLicenseNoCipher(btn_car_number_province.getText().toString()
                  .trim().concat(et_car_number_detail.getText().toString().trim()));
            }else{
              args.putInt("resultCode", 0);
              args.putString("msg", getString(R.string.bind_plate_number_failure));
            }
            // The dialog reads resultCode (1 or 0) and msg from its arguments. The tag names it
            // within the fragment manager.
            resultDialog.setArguments(args);
            resultDialog.show(getFragmentManager(), "BindCarNumResultDialog");
          } catch (JSONException e) {
            // Malformed JSON shows no dialog to the user; it is only logged.
            e.printStackTrace();
            Logger.logDebug("BindCarNumActivity", "JSONException");
          }
        }else{
          Logger.logDebug("BindCarNumActivity", "服务器返回为空");
          Toast.makeText(getApplicationContext(), "服务器没有返回响应数据", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  @Override
  public void onEnd() {
    
  }
}
