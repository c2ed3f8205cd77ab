/*
 * Runs the traffic violation query form. The user picks a province and city through
 * ProvinceListActivity, a plate prefix through an on-screen province keyboard, and a car type from
 * a list read out of a raw JSON resource, then types the rest of the plate, a frame code and an
 * engine code. initData refills the form from a "##"-joined string kept in preferences, then from
 * the current user's stored numbers. Submit checks the fields in a fixed order, sends one request
 * with task id 100, and rewrites the cached string. onResult then opens TrafficQueryResultActivity
 * with the response, while onFailure only dismisses the progress dialog and shows a toast.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.a.a.c.b;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.ViolationList;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.RawResourceReader;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违章查询
 */
public class TrafficQueryActivity extends BaseSwipeActivity implements
		View.OnClickListener, ResultListener {

	/**
	 * Filled by the view binder's bind and set to null by its unbind, so these views are only
	 * usable between the two calls.
	 */
	@Bind(R.id.userinfo_txt_user_address)
	TextView userinfo_txt_user_address;

	@Bind(R.id.titleview)
	TitleView titleview;

	@Bind(R.id.userinfo_relative_user_address)
	RelativeLayout userinfo_relative_user_address;

	@Bind(R.id.carNumbertext_car_numver)
	Button carNumberBtnCarNumver;

	@Bind(R.id.et_car_number)
	EditText etCarNumber;

	@Bind(R.id.tv_car_type)
	TextView tv_car_type;

	@Bind(R.id.et_car_shelf_number)
	EditText etCarShelfNumber;

	@Bind(R.id.et_car_engine_number)
	EditText etCarEngineNumber;

	@Bind(R.id.tv_query_submit)
	TextView tvQuerySubmit;
	// 省份键盘
	@Bind(R.id.keyboardPronvice)
	KeyboardProvinceView provinceKeyboard;
	@Bind(R.id.keyboardViewPronvice)
	RelativeLayout provinceKeyboardView;
	@Bind(R.id.pop_xsz)
	FrameLayout popXSZ;
	@Bind(R.id.chejia)
	ImageView icoChejia;

	@Bind(R.id.engine)
	ImageView icoEngineNumber;

	@Bind(R.id.carNotice)
	TextView tv_beiyongxianlu;

	/**
	 * Set from the result extras in onActivityResult just before the handler is sent message 0.
	 */
	String cityName;
	String carOrg;

	/**
	 * Created lazily the first time showCarTypePopup runs and reused on every later show.
	 */
	View popupView = null;
	PopupWindow popupWindow = null;
	/**
	 * Holds one CarTypeItem per entry of the car_type resource, in file order, and is handed to
	 * the popup's adapter.
	 */
	List carTypes = new ArrayList();

	/**
	 * Receives message 0 from onActivityResult; it is built around this activity.
	 */
	Handler handler = new CityResultHandler(this);

	/**
	 * 查询
	 */
	private void submitQuery(String uuid, String carOrg, String myCarNumber,
			String type, String carNumber, String boxCode, String engineCode) {

		// The dialog opened here is closed by onResult for task 100 or by onFailure.
		// queryIllegalRecord receives carNumber before type, the reverse of this method's
		// parameter order, so keep that mapping if either signature changes. The final 100 is the
		// task id that onResult switches on.
		CommonUtil.showProgressDialog(this, getString(R.string.loading_data));
		ApiRequest.getInstance(getApplicationContext()).queryIllegalRecord(
				this, uuid, carOrg, myCarNumber, carNumber, type, boxCode,
				engineCode, 100);
	}

	/**
	 * 初始化视图
	 */
	@Override
	protected void initViews() {
		titleview.setImageBack();
		titleview.setTitle("违章查询");

		// Every view registered here is routed through onClick by its id.
		userinfo_relative_user_address.setOnClickListener(this);
		carNumberBtnCarNumver.setOnClickListener(this);
		etCarNumber.setOnClickListener(this);
		etCarShelfNumber.setOnClickListener(this);
		etCarEngineNumber.setOnClickListener(this);
		tvQuerySubmit.setOnClickListener(this);
		tv_car_type.setOnClickListener(this);
		icoChejia.setOnClickListener(this);
		icoEngineNumber.setOnClickListener(this);
		tv_beiyongxianlu.setOnClickListener(this);

		// The text fields get their own focus listeners and text watchers, each built around this
		// activity so it can reach the views and setProvinceKeyboardVisibility.
		popXSZ.setOnTouchListener(new PopupTouchDismissListener(this));
		etCarNumber.setOnFocusChangeListener(new ProvinceKeyboardFocusListener(
				this));
		etCarNumber.addTextChangedListener(new CarNumberTextWatcher2(this));
		etCarShelfNumber.setOnFocusChangeListener(new PlateFocusListener(this));
		etCarShelfNumber.addTextChangedListener(new ShelfNumberTextWatcher(
				this));
		etCarEngineNumber.setOnFocusChangeListener(new ShelfFocusListener(this));
		etCarEngineNumber.addTextChangedListener(new EngineNumberTextWatcher(
				this));
		provinceKeyboard
				.setOnKeyboardListener(new ProvinceKeyboardListener3(this));
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// The cache holds eight values joined with "##": city code (tag), city label, plate
		// prefix, car type code (tag), car type label, plate remainder, frame code and engine
		// code. Each index is guarded because String.split drops trailing empty pieces. For
		// example, "a##b##c##d##e##B12345####" yields only six pieces, so the frame and engine
		// fields get "".
		if (!TextUtils.isEmpty(PrefsUtil.getString("cache_data", ""))) {
			String cacheData = PrefsUtil.getString("cache_data", "");
			Logger.logDefault("cachedata = " + cacheData);
			String[] cachesArray = cacheData.split("##");

			userinfo_txt_user_address
					.setTag(cachesArray.length > 0 ? cachesArray[0] : "");
			userinfo_txt_user_address
					.setText(cachesArray.length > 1 ? cachesArray[1] : "");

			carNumberBtnCarNumver
					.setText(cachesArray.length > 2 ? cachesArray[2] : "");

			tv_car_type
					.setTag(cachesArray.length > 3 ? cachesArray[3] : "");
			tv_car_type
					.setText(cachesArray.length > 4 ? cachesArray[4] : "");

			etCarNumber.setText(cachesArray.length > 5 ? cachesArray[5] : "");

			etCarShelfNumber
					.setText(cachesArray.length > 6 ? cachesArray[6] : "");
			etCarEngineNumber
					.setText(cachesArray.length > 7 ? cachesArray[7] : "");
		}

		// Values from the current user override whatever the cache restored. The licence value is
		// split after its first character, so "粤B12345" puts "粤" on the prefix button and "B12345"
		// in the plate field. The plate value goes to the frame field and the frame value to the
		// engine field.
		if (TApplication.getCurrentUser() != null) {
			if (!StringUtils.isEmptyOrNull(TApplication.getCurrentUser()
					.getLicenseNoCipher())) {
				carNumberBtnCarNumver.setText(TApplication.getCurrentUser()
						.getLicenseNoCipher().substring(0, 1));
				etCarNumber.setText(TApplication.getCurrentUser()
						.getLicenseNoCipher()
						.substring(1, TApplication.getCurrentUser()
								.getLicenseNoCipher().length()));
			}
			if (!StringUtils.isEmptyOrNull(TApplication.getCurrentUser()
					.getPlateNoCipher())) {
				etCarShelfNumber.setText(TApplication.getCurrentUser()
						.getPlateNoCipher());
			}
			if (!StringUtils.isEmptyOrNull(TApplication.getCurrentUser()
					.getFrameNoCipher())) {
				etCarEngineNumber.setText(TApplication.getCurrentUser()
						.getFrameNoCipher());
			}
		}
	}

	@Override
	protected void initListeners() {
		// Expects an object whose "result" array holds entries with "name" and "code". Each entry
		// becomes a CarTypeItem appended to carTypes. An entry labelled 小型汽车号牌 becomes the shown
		// car type, with its code as the tag, replacing whatever tv_car_type showed before. Only
		// the parse can throw here; on malformed text the stack trace is printed and carTypes
		// stays empty.
		String jsonStr = RawResourceReader.readRawResource(this,
				R.raw.car_type);
		if (!StringUtils.isEmptyOrNull(jsonStr)) {
			try {
				JSONObject carResult = new JSONObject(jsonStr);
				if (carResult != null) {
					JSONArray jsonArray = carResult.optJSONArray("result");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.optJSONObject(i);
							CarTypeItem carTypeItem = new CarTypeItem(this);
							carTypeItem.setLabel(jsonObject.optString("name"));
							carTypeItem.setCode(jsonObject.optString("code"));
							carTypes.add(carTypeItem);
							if ("小型汽车号牌".equals(carTypeItem.getLabel())) {
								tv_car_type.setText(carTypeItem.getLabel());
								tv_car_type.setTag(carTypeItem.getCode());
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void showCarTypePopup() {
		if (popupView == null) {
			popupView = LayoutInflater.from(this).inflate(
					R.layout.popup_top_map_type, null);
		}

		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// With a background drawable set and outside touch enabled, a tap outside the popup
		// dismisses it; being focusable lets the list take key events.
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The offset uses the popup's width before the setWidth call below. On the first call that
		// width is MATCH_PARENT, which is -1, and -1 / 2 is 0 in integer math, so a 1080-pixel
		// screen gives 540. On later calls it is the car type view's width from the previous show,
		// so a width of 600 gives 540 - 300 = 240.
		int windowPos = windowManager.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		int[] location = new int[2];
		tv_car_type.getLocationOnScreen(location);
		popupWindow.setWidth(tv_car_type.getWidth());
		popupWindow
				.showAsDropDown(tv_car_type, windowPos, 0);

		// A new adapter and item listener are attached on every show, both built over the shared
		// carTypes list.
		ListView carTypeListView = (ListView) popupView
				.findViewById(R.id.list_cartype);
		CarTypeAdapter carTypeAdapter = new CarTypeAdapter(this, carTypes);
		carTypeListView.setAdapter(carTypeAdapter);
		carTypeListView.setOnItemClickListener(new CarTypeItemClickListener(
				this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 1 with data is handled, whatever the requestCode. The city name and org
		// code from the extras are passed on through the handler.
		if (data != null && resultCode == 1) {
			Bundle bundleName = data.getExtras();

			cityName = bundleName.getString("city_name");
			carOrg = bundleName.getString("carorg");

			handler.sendEmptyMessage(0);

		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes the province keyboard if it is showing; only a second press leaves the
		// screen.
		if (provinceKeyboardView.isShown()) {
			provinceKeyboardView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Package-level so the listener and runnable classes built around this activity can show or
	 * hide the province keyboard.
	 */
	final void setProvinceKeyboardVisibility(int visibility) {
		provinceKeyboardView.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userinfo_relative_user_address:
			// When TApplication.isUmengEnabled is true, the city picker is not opened and only the
			// default toast appears. Otherwise ProvinceListActivity is started with request code
			// 1.
			if (TApplication.isUmengEnabled) {
				ToastUtils.showDefaultToast();
			} else {
				IntentUtil.startActivityForResult(this,
						ProvinceListActivity.class, 1);
			}
			break;
		case R.id.car_number_btn_car_numver:
			// Nothing happens if the province keyboard is already visible. Otherwise the system
			// keyboard is hidden from whichever view has focus, and KeyboardRefreshRunnable runs
			// 200 ms later.
			if (!provinceKeyboardView.isShown()) {
				View view = this.getCurrentFocus();
				if (view != null) {
					InputMethodManager manager = (InputMethodManager) this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}

				carNumberBtnCarNumver.postDelayed(new KeyboardRefreshRunnable(
						this), 200);
			}
			break;
		case R.id.ico_chejia:
		case R.id.ico_engine_number: {
			// Both icons close the province keyboard and the soft input of all three fields before
			// showing the popXSZ overlay.
			provinceKeyboardView.setVisibility(View.GONE);
			CommonUtil.hideSoftInput(etCarNumber);
			CommonUtil.hideSoftInput(etCarShelfNumber);
			CommonUtil.hideSoftInput(etCarEngineNumber);
			popXSZ.setVisibility(View.VISIBLE);

		}
			break;
		case R.id.et_car_number:
			if (provinceKeyboardView.isShown())
				provinceKeyboardView.setVisibility(View.GONE);
			break;
		case R.id.et_car_engine_number:
			if (provinceKeyboardView.isShown())
				provinceKeyboardView.setVisibility(View.GONE);
			break;
		case R.id.et_car_shelf_number:
			if (provinceKeyboardView.isShown())
				provinceKeyboardView.setVisibility(View.GONE);
			break;
		case R.id.tv_car_type:
			if (provinceKeyboardView.isShown())
				provinceKeyboardView.setVisibility(View.GONE);
			// After all keyboards are closed, ActivityRefreshRunnable runs 500 ms later on
			// tv_car_type's queue.
			CommonUtil.hideSoftInput(etCarNumber);
			CommonUtil.hideSoftInput(etCarShelfNumber);
			CommonUtil.hideSoftInput(etCarEngineNumber);

			tv_car_type.postDelayed(new ActivityRefreshRunnable(this), 500);
			break;
		case R.id.tv_query_submit:
			// The city code comes from the address view's tag, not its text. The plate prefix and
			// remainder are trimmed, but the frame and engine codes are used untrimmed.
			String carOrg = (String) userinfo_txt_user_address.getTag();
			String myNumber = carNumberBtnCarNumver.getText().toString()
					.trim();
			String carNumber2 = etCarNumber.getText().toString().trim();
			String carNumber = myNumber.concat(carNumber2);
			String carOrgNumber = (String) tv_car_type.getTag();
			String engineCode = etCarEngineNumber.getText().toString();
			String boxCode = etCarShelfNumber.getText().toString();

			// Without a city code, the label decides the message: "请选择" means no city was chosen,
			// and any other label means the chosen city has no code.
			if(StringUtils.isEmptyOrNull(carOrg)){
				if(userinfo_txt_user_address.getText().toString().equals("请选择")){
					ToastUtils.showShortToast("请选择省市");
				}else{
					ToastUtils.showShortToast("暂不支持该城市查询");
				}
				return;
			}
			// An empty plate prefix skips every check and sends nothing, with no message.
			// Otherwise the checks stop at the first failure, in this order: car type, plate
			// remainder, full plate pattern, six-character frame code, six-digit engine code.
			if (!StringUtils.isEmptyOrNull(myNumber)) {
				if (StringUtils.isEmptyOrNull(carOrgNumber)) {
					ToastUtils.showShortToast("请选择车型");

				} else if (StringUtils.isEmptyOrNull(carNumber2)) {
					ToastUtils.showShortToast("请输入车牌剩余部分");

				} else if (!CommonUtil.isPlateNumber(carNumber)) {
					ToastUtils.showShortToast(getString(R.string.car_number_error));
				} else if (StringUtils.isEmptyOrNull(boxCode)) {
					ToastUtils.showShortToast("请输入车架号后6位");
				} else if (!CommonUtil.isSixCharCode(boxCode)) {
					ToastUtils.showToast("车架号不正确",Toast.LENGTH_SHORT);
				} else if (StringUtils.isEmptyOrNull(engineCode)) {
					ToastUtils.showShortToast("请输入发动机号后6位");
				} else if (!CommonUtil.isSixDigits(engineCode)) {
					ToastUtils.showToast("发动机号不正确",Toast.LENGTH_SHORT);
				} else {
					submitQuery(
							getResources().getString(
									R.string.violation_query_uuid), carOrg,
							myNumber, carOrgNumber, carNumber2, boxCode,
							engineCode);

					// The cache is rewritten as soon as the request is sent, before any response,
					// in the same eight-slot order that initData reads back.
					PrefsUtil.putString	(
							"cache_data",carOrg + "##"
									+ userinfo_txt_user_address.getText()
									+ "##" + myNumber + "##"+ carOrgNumber + "##" + tv_car_type.getText()+ "##" + carNumber2
									+ "##" + boxCode + "##"+ engineCode );
				}
			}
			break;
		case R.id.tv_beiyongxianlu:
			IntentUtil.startActivity(this, CheshoyeActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 查询结果返回后打开结果页面
	 */
	@Override
	public void onResult(ResponseData responseData, int taskId) {
		// Only task 100, the query sent by submitQuery, is handled. The progress dialog is
		// dismissed whether or not the response succeeded.
		switch (taskId) {
		case 100:
			CommonUtil.dismissProgressDialog();
			
			if (responseData.isSuccess()) {
				ViolationList violationList = (ViolationList) responseData
						.getData();
				// These four keys are the ones TrafficQueryResultActivity reads from its intent
				// extras.
				Bundle bundle = new Bundle();
				bundle.putSerializable("result", violationList);
				bundle.putString("resultDataStr", responseData.getBody());
				bundle.putString("resultCode", responseData.getStatus());
				bundle.putString("resultMsg", responseData.getMessage());
				IntentUtil.startActivity(this, TrafficQueryResultActivity.class,bundle);
			}else{

				ToastUtils.showShortToast(responseData.getMessage());
			}

		default:
			break;
		}
	}

	@Override
	public void onSuccess(ResponseData responseData, int taskId) {
	}

	@Override
	public void onFailure(b error, String msg, int taskId) {
		// A failed request closes the progress dialog and shows the default toast. The form keeps
		// its values, and the cache has already been written.
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
		
	}

	@Override
	public void onCode(int code) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_traffic_query;
	}

}
