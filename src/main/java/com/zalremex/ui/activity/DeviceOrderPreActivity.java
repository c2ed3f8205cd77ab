/*
 * Runs an installation order form: the user enters a name, phone and SMS code, a plate number or
 * VIN, then picks a car type, an install location and a future date, and submits. onClick either
 * validates and sends requests through ApiRequest or opens other screens. Every server reply comes
 * back to onSuccess or onFailure, keyed by request code: 4000 SMS, 2000 channels, 1000 order, 3000
 * devices. carInputMode, the locally generated smsCode and the picker results from
 * onActivityResult are shared state that the submit branch checks in a fixed order. The custom
 * province keyboard is hidden whenever the system keyboard is in use.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.api.ApiListener;
import com.zalremex.api.ApiResult;
import com.zalremex.base.AppBaseActivity;
import com.zalremex.dialog.DatePickerFragment;
import com.zalremex.dialog.DateSelectListener;
import com.zalremex.model.CityIndexItem;
import com.zalremex.model.IndexedContact;
import com.zalremex.model.NamedRecord;
import com.zalremex.model.RecordItem;
import com.zalremex.model.ShopItem;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.ui.adapter.CarListAdapter;
import com.zalremex.ui.adapter.DeviceListAdapter;
import com.zalremex.ui.dialog.AdapterChoiceDialogFragment;
import com.zalremex.ui.dialog.AutoDismissDialogFragment;
import com.zalremex.ui.dialog.ChoiceCallback;
import com.zalremex.ui.dialog.ChoiceDialogFragment;
import com.zalremex.ui.dialog.IndexCallback;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.MaterialTextView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.TextInputUtil;
import com.zalremex.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity implements the date, choice-dialog and API callback interfaces itself, so the date
 * picker, both choice dialogs and ApiRequest all report back to this instance.
 */
public class DeviceOrderPreActivity extends AppBaseActivity implements View.OnClickListener,DateSelectListener,
		ApiListener, IndexCallback, ChoiceCallback {
	public static final String TAG =DeviceOrderPreActivity.class.getSimpleName();
	@Bind(R.id.titleview)
	TitleView titleview;
	@Bind(R.id.et_order_username)
	EditText et_order_username;
	@Bind(R.id.et_order_phone)
	EditText et_order_phone;
	@Bind(R.id.tv_btn_sms_check)
	TextView tv_btn_sms_check;
	@Bind(R.id.et_order_sms_code)
	EditText et_order_sms_code;
	@Bind(R.id.rl_sms_code_container)
	RelativeLayout rl_sms_code_container;
	@Bind(R.id.cb_new_car)
	CheckBox cb_new_car;
	@Bind(R.id.rl_order_car_shelf)
	RelativeLayout rl_order_car_shelf;
	@Bind(R.id.et_order_car_shelf)
	EditText et_order_car_shelf;
	@Bind(R.id.rl_order_car_num)
	RelativeLayout rl_order_car_num;
	@Bind(R.id.et_order_car_province)
	Button et_order_car_province;
	@Bind(R.id.et_order_car_number)
	EditText et_order_car_number;
	@Bind(R.id.tv_order_car_type)
	TextView tv_order_car_type;// 车型
	@Bind(R.id.rl_order_source)
	RelativeLayout rl_order_source;
	@Bind(R.id.et_order_source)
	MaterialTextView et_order_source;// 来源
	@Bind(R.id.et_order_device)
	MaterialTextView et_order_device;// 业务类型
	@Bind(R.id.tv_order_install_city)
	TextView tv_order_install_city;
	@Bind(R.id.et_order_install_address)
	MaterialTextView et_order_install_address;
	@Bind(R.id.et_order_install_time)
	MaterialTextView et_order_install_time;// 安装时间
	@Bind(R.id.et_order_install_msg)
	EditText et_order_install_msg;
	@Bind(R.id.bt_order_submit)
	Button bt_order_submit;
	@Bind(R.id.provinceKeyboardView)
	RelativeLayout provinceKeyboardView;
	@Bind(R.id.provinceKeyboard)
	KeyboardProvinceView provinceKeyboard;
	
	CountDownTimer smsCountDownTimer;
	String beforeCarNumber;
	String afterCarNumber;
	/**
	 * Set only by the cb_new_car listener; the submit request also passes this value through
	 * unchanged as an argument.
	 */
	int carInputMode = 1; /* 车牌键盘输入为1，输入架构号为2 */
	private boolean isSmsSent = false;
	/**
	 * Captured from the phone field when the SMS button is tapped and used by sendSmsCode; the
	 * submit branch reads the field again itself.
	 */
	private String phoneNumber;
	private boolean isSubmitBlocked = false;
	private String channelCode = "101";
	/**
	 * Brand and model returned by SelectCarBrandActivity under request 100; both must be non-null
	 * to submit, and the parent id is sent as a string.
	 */
	CityIndexItem parentCarType = null;
	CityIndexItem carType = null;
	/**
	 * Install area returned by SelectInstallCityActivity under request 200; province, city and
	 * county are assigned only when a location came back, and all five must be set to submit.
	 */
	IndexedContact installCityBean = null;
	ShopItem installLocation = null;
	String province = null;
	String city = null;
	String county = null;
	/**
	 * The four-digit code made by sendSmsCode; it stays null until the SMS button is first used,
	 * which blocks submission, and the typed code must equal it exactly.
	 */
	private String smsCode;
	/**
	 * Filled from the 3000 (device) and 2000 (channel) replies; the choice callbacks index
	 * straight into these lists with the dialog position.
	 */
	private List deviceList = new ArrayList();
	private List sourceList = new ArrayList();
	private String sourceId;
	private String locationId;
	
	
	/**
	 * Drives the resend countdown on tv_btn_sms_check. The activity is held only weakly, so a
	 * running timer does not keep a closed activity reachable, and each callback does nothing once
	 * the activity has been collected.
	 */
	private static class SmsCountDownTimer extends CountDownTimer{
		private WeakReference<DeviceOrderPreActivity> mWR;
		public SmsCountDownTimer(DeviceOrderPreActivity activity, long millisInFuture, long countDownInterval){
			super(millisInFuture, countDownInterval);
			mWR=new WeakReference<DeviceOrderPreActivity>(activity);
		}
		/**
		 * Re-enables the button so a new code can be requested; the label keeps its last countdown
		 * text because nothing resets it here.
		 */
		@Override
		public void onFinish() {
			if (mWR != null) {
				DeviceOrderPreActivity activity=mWR.get();
				if(activity != null){
					activity.tv_btn_sms_check.setEnabled(true);
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (mWR != null) {
				DeviceOrderPreActivity activity=mWR.get();
				if(activity != null){
					// Shows whole seconds left, rounded down: with 29400 ms remaining the label
					// starts with 29.
					activity.tv_btn_sms_check.setText((int) millisUntilFinished / 1000 + "秒后再次获取");
				}
			}
		}
	} 

	
	/**
	 * Wires all listeners once the layout is bound; every field given this as listener, including
	 * et_order_install_time at the end, routes its taps to onClick.
	 */
	@Override
	protected void initViews() {
		titleview.setTitleBackgroundColor(getResources().getColor(R.color.base_blue));
		titleview.setImageBack(R.drawable.title_back, new TitleView.OnTitleImageBackClick() {
			@Override
			public void onTitleImageBackClick() {
				DeviceOrderPreActivity.this.finish();
			}
		});
		titleview.setTitleColor(getString(R.string.device_order), getResources().getColor(R.color.white));
		
		et_order_username.setOnClickListener(this);
		et_order_phone.setOnClickListener(this);
		et_order_sms_code.setOnClickListener(this);
		tv_btn_sms_check.setOnClickListener(this);
		et_order_car_province.setOnClickListener(this);
		et_order_car_number.setOnClickListener(this);
		et_order_device.setOnClickListener(this);
		et_order_device.setText(getString(R.string.device_order_default));
		et_order_source.setOnClickListener(this);
		tv_order_car_type.setOnClickListener(this);
		tv_order_install_city.setOnClickListener(this);
		et_order_install_address.setOnClickListener(this);
		et_order_install_msg.setOnClickListener(this);
		bt_order_submit.setOnClickListener(this);
		
		provinceKeyboard.setOnKeyboardListener(new DeviceOrderPreProvinceKeyboardListener(this));
		
		// Focus on an ordinary text field hides the province keyboard, so it does not stay up
		// while the system keyboard is in use.
		et_order_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					setProvinceKeyboardVisibility(View.GONE);
				}

			}
		});

		TextInputUtil.applyInputFilters(getApplicationContext(), et_order_username, 15);
		et_order_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					setProvinceKeyboardVisibility(View.GONE);
				}
			}
		});

		et_order_car_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					setProvinceKeyboardVisibility(View.GONE);
				}
			}
		});
		// Plate characters are forced to upper case and capped at six. The first character comes
		// from the province button, so a full plate is that one character plus up to six more.
		et_order_car_number.setFilters(new InputFilter[] { new InputFilter.AllCaps(),
				new InputFilter.LengthFilter(6) });

		et_order_car_number.addTextChangedListener(new TextWatcher() {

			// A channel query is sent only when the field is non-empty, the text differs from what
			// beforeTextChanged captured, and province plus text passes isPlateNumber. Deleting
			// back to empty, or typing an invalid plate, sends nothing.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String newStr = s.toString();
				afterCarNumber = newStr;
				if (TextUtils.isEmpty(et_order_car_number.getText().toString().trim()))
					return;
				if (newStr.equals(beforeCarNumber))
					return;
				if (!CommonUtil.isPlateNumber(et_order_car_province.getText().toString().trim().concat(newStr))) {
					return;
				}
				querySourceAndCheckCar();
			}

			// Saved so that onTextChanged can skip a change that leaves the text as it was.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforeCarNumber = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		rl_order_source.setVisibility(View.GONE);

		// Checking the box switches to VIN entry and hides the province keyboard. Unchecking it
		// returns to plate entry and shows the province keyboard at once.
		cb_new_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					carInputMode = 2;
					rl_order_car_shelf.setVisibility(View.VISIBLE);
					rl_order_car_num.setVisibility(View.GONE);
				} else {
					carInputMode = 1;
					rl_order_car_shelf.setVisibility(View.GONE);
					rl_order_car_num.setVisibility(View.VISIBLE);
				}
				setProvinceKeyboardVisibility(carInputMode == 1 ? View.VISIBLE : View.GONE);
			}
		});
		
		et_order_install_time.setOnClickListener(this);
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so the no-argument Handler
	 * constructor binds it to the main looper and handleMessage may touch views.
	 */
	private Handler uiHandler = new DeviceOrderPreMessageHandler(DeviceOrderPreActivity.this);
	
	/**
	 * Moves SMS-reply outcomes onto the UI thread. Message 0 replaces smsCountDownTimer with a
	 * fresh 30-second, one-second-tick timer and marks the code as sent; message 1 shows the
	 * send-failure toast. The weak reference lets messages that arrive after the activity is gone
	 * do nothing.
	 */
	private static class DeviceOrderPreMessageHandler extends Handler{
		private WeakReference<DeviceOrderPreActivity> mWR;
		public DeviceOrderPreMessageHandler(DeviceOrderPreActivity activity){
			super();
			mWR = new WeakReference<DeviceOrderPreActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			final  DeviceOrderPreActivity activity;
			if (mWR==null) {
				return;
			}
			activity=mWR.get();
			if (activity==null) {
				return;
			}
			
			switch (msg.what) {
			case 0:
				activity.smsCountDownTimer = new SmsCountDownTimer(activity, 30000,1000);
				activity.smsCountDownTimer.start();
				activity.isSmsSent = true;
				break;
			case 1:
				Toast.makeText(activity, activity.getString(R.string.error_6), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	}
	
	
	/**
	 * Dispatches every registered tap by view id; the submit branch is the only one that sends an
	 * order.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.et_order_username:
		case R.id.et_order_phone:
		case R.id.et_order_sms_code:
		case R.id.et_order_car_number:
		case R.id.et_order_install_address:
		case R.id.et_order_install_msg:
			// Plain text fields only close the province keyboard; their own input goes through the
			// system keyboard.
			if (provinceKeyboardView.isShown()) {
				setProvinceKeyboardVisibility(View.GONE);
			}
			break;
		case R.id.tv_btn_sms_check:
			// An empty phone field means no code is generated or sent, and the button stays
			// enabled.
			phoneNumber = et_order_phone.getText().toString().trim();
			if(!TextUtils.isEmpty(phoneNumber)){
				sendSmsCode();
			}
			break;
		case R.id.et_order_car_province:
			// Opens the province keyboard only if it is not already visible. The system keyboard
			// is hidden for the focused view first, and the custom one is shown 200 ms later.
			if (!provinceKeyboardView.isShown()) {
				View view2=getCurrentFocus();
				if(view2 != null){
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							view2.getWindowToken(), 0);
				}
				
				// 等输入法收起后再显示省份键盘
				provinceKeyboardView.postDelayed(new Runnable() {
					@Override
					public void run() {
						setProvinceKeyboardVisibility(View.VISIBLE);
					}
				}, 200);
			}
			break;
		case R.id.tv_order_car_type:
			if (provinceKeyboardView.isShown()) {
				setProvinceKeyboardVisibility(View.GONE);
			}
			// Request 100 returns the brand and model to onActivityResult.
			IntentUtil.startActivityForResult(DeviceOrderPreActivity.this, SelectCarBrandActivity.class, 100);
			break;
		case R.id.et_order_install_time:// 选择安装时间
			showInstallDatePicker();
			break;
		// Tapping source or device only records which picker is wanted. The matching dialog opens
		// when a 2000 or 3000 reply arrives in onSuccess, which then resets pendingPickerId to 0.
		case R.id.et_order_source:
			pendingPickerId = R.id.et_order_source;
			break;
		case R.id.et_order_device:
			pendingPickerId = R.id.et_order_device;
			break;
		case R.id.tv_order_install_city:
			if (provinceKeyboardView.isShown()) {
				setProvinceKeyboardVisibility(View.GONE);
			}
			Intent intent=new Intent();
			intent.setClass(DeviceOrderPreActivity.this, SelectInstallCityActivity.class);
			// Request 200 returns the city, location and region names to onActivityResult.
			startActivityForResult(intent, 200);
			break;
		case R.id.bt_order_submit:
			
			// Any accepted tap resets the three-second throttle, even one that then fails
			// validation. Retrying within 3 s of a failed check therefore shows the too-frequent
			// toast instead.
			if (isClickTooFrequent()) {
				String text=getString(R.string.toast_450002);
				ToastUtils.showShortToast(text);
				return;
			}
			NamedRecord orderSource;
			RecordItem orderDevice;
			String insCityName;
			String orderInsDate;
			
			// Checks run in a fixed order and stop at the first failure, each with its own toast:
			// name, phone presence and format, SMS code, vehicle id, source, device, car type,
			// location, date. Every early exit calls dismissLoading first.
			String orderNickName = et_order_username.getText().toString();
			if (TextUtils.isEmpty(orderNickName)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_14, Toast.LENGTH_SHORT).show();
				return;
			}
			String orderPhone = et_order_phone.getText().toString();
			if (TextUtils.isEmpty(orderPhone)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_8, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!CommonUtil.isPlateNumberPhone(orderPhone)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_9, Toast.LENGTH_SHORT).show();
				return;
			}
			
			final String codeTmp = et_order_sms_code.getText().toString().trim();
			Log.d(TAG, "checking sms code");
			// A null smsCode means no code was generated yet, and this is reported before the
			// typed code is looked at. The typed code must then match exactly, leading zeros
			// included.
			if (TextUtils.isEmpty(smsCode)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_13, Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(codeTmp)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_11, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!smsCode.equals(codeTmp)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_12, Toast.LENGTH_SHORT).show();
				return;
			}
			
			String orderCardNum = "";
			// Mode 1 (carIdentifier) validates province plus plate. Otherwise the VIN field
			// replaces orderCardNum entirely and the plate fields are ignored.
			final  int carIdentifier = 1;
			
			orderCardNum = et_order_car_province.getText().toString().trim()
					.concat(et_order_car_number.getText().toString().trim());
			Log.d(TAG, "car_flag == " + carInputMode);
			if (carInputMode == carIdentifier) {
				if (TextUtils.isEmpty(et_order_car_number.getText().toString().trim())) {
					dismissLoading();
					Toast.makeText(getApplicationContext(), R.string.error_1, Toast.LENGTH_SHORT).show();
					return;
				}
				if (!CommonUtil.isPlateNumber(orderCardNum)) {
					dismissLoading();
					Toast.makeText(getApplicationContext(), R.string.error_2, Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				orderCardNum = et_order_car_shelf.getText().toString().trim();
				if (TextUtils.isEmpty(orderCardNum)) {
					dismissLoading();
					Toast.makeText(getApplicationContext(), R.string.error_3, Toast.LENGTH_SHORT).show();
					return;
				}
				if (!CommonUtil.isVinCode(orderCardNum)) {
					dismissLoading();
					Toast.makeText(getApplicationContext(), R.string.error_4, Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			// The field's tag is set to this fixed record (channel id 1) and then read back, so
			// the source sent with the order is always this record.
			orderSource=new NamedRecord();
			orderSource.setChannelId(1);
			orderSource.setChannelName("示例渠道");
			orderSource.setLabel("示例渠道");
			
			et_order_source.setTag(orderSource);
			orderSource = (NamedRecord) et_order_source.getTag();
			
			if (orderSource == null) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_28, Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Likewise, the product sent is a fixed record with type 1 and the localized product
			// name.
			orderDevice=new RecordItem();
			orderDevice.setProdType(1);
			orderDevice.setProdName(getString(R.string.uoh_order_product));
			
			et_order_device.setTag(orderDevice);
			orderDevice = (RecordItem) et_order_device.getTag();
			
			
			if (orderDevice == null) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_27, Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Brand and model failures share one message.
			final int brandErrorMessage = R.string.brand_error;
			if (parentCarType == null) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), brandErrorMessage, Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (carType == null) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), brandErrorMessage, Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The address sent is province, city, county and the location's street address joined
			// with no separator; for example, parts A, B, C and D give ABCD.
			if (installLocation == null || TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
					|| TextUtils.isEmpty(county) || installCityBean == null) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_30, Toast.LENGTH_SHORT).show();
				return;
			} else {
				String address = province.concat(city).concat(county).concat(installLocation.getAddress());
				insCityName = address;
			}
			
			String insDate = et_order_install_time.getText().toString().trim();
			if (TextUtils.isEmpty(insDate)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_29, Toast.LENGTH_SHORT).show();
				return;
			}
			// The date text, already zero-padded by onDatePicked, gets 00:00:00 appended as a
			// midnight time.
			orderInsDate = insDate.concat(" ").concat("00").concat(":").concat("00").concat(":").concat("00");
			final String orderMessage = et_order_install_msg.getText().toString().trim();
			
			// Sends the order under request code 1000; onSuccess shows the result dialog. The
			// loading indicator appears only after the call has been issued.
			ApiRequest.getInstance(getApplicationContext()).submitServiceOrder("abcdefg", 1,
					TApplication.getCurrentUser().getUid(),
					orderDevice.getProdType(), orderNickName, orderPhone, carInputMode, orderCardNum,
					String.valueOf(parentCarType.getId()), carType.getId(), carType.getName(),
					installCityBean.getCode(), installCityBean.getName(), installLocation.getPointCode(),
					insCityName, orderSource.getChannelId(), orderSource.getChannelName(), orderInsDate, orderMessage,
					1000, this);
			showLoading("订单提交中...");
			
			break;
		default:
			break;
		}
	}

	/**
	 * Toggles the container, not the keyboard widget inside the layout.
	 */
	final  void setProvinceKeyboardVisibility(int visibility) {
		provinceKeyboardView.setVisibility(visibility);
	}

	/**
	 * Validates the vehicle id for the current mode the same way submit does, then requests the
	 * channel list under code 2000. If validation fails it shows a toast and sends nothing. It is
	 * called from the plate text watcher and from initData.
	 */
	final  void querySourceAndCheckCar() {
		String carData = et_order_car_province.getText().toString().trim();
		
		carData = carData.concat(et_order_car_number.getText().toString().trim());
		if (carInputMode == 1) {
			if (TextUtils.isEmpty(et_order_car_number.getText().toString().trim())) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_1, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!CommonUtil.isPlateNumber(carData)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_2, Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			carData = et_order_car_shelf.getText().toString().trim();
			
			if (TextUtils.isEmpty(carData)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_3, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!CommonUtil.isVinCode(carData)) {
				dismissLoading();
				Toast.makeText(getApplicationContext(), R.string.error_4, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		ApiRequest.getInstance(getApplicationContext()).queryChannels("abcdefg", 2000, this);
		showLoading("正在获取当前车牌号订单来源信息...");
	}

	/**
	 * Draws four independent digits from 0 to 9 with SecureRandom and joins them as text, so
	 * leading zeros survive: digits 0, 4, 7, 3 give 0473. smsCode is stored before the send
	 * request (code 4000) goes out. The button is disabled and a 30-second countdown starts at
	 * once, without waiting for the reply. A failed request re-enables the button in onFailure.
	 */
	private void sendSmsCode() {
		final  int size = 4;
		final  int randomNumber = 10;
		SecureRandom random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		int[] sms = new int[size];
		for (int i = 0; i < sms.length; i++) {
			sms[i] = random.nextInt(randomNumber);
			sb.append(sms[i]);
		}
		smsCode = sb.toString();

		ApiRequest.getInstance(getApplicationContext()).sendTemplateSms("abcdefg", phoneNumber, "14988", smsCode, 4000, this);
		Toast.makeText(this, "即将发送短信验证码到你的手机,请注意查收", Toast.LENGTH_SHORT).show();
		tv_btn_sms_check.setEnabled(false);
		smsCountDownTimer = new SmsCountDownTimer(this, 30000, 1000);
		smsCountDownTimer.start();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_device_order_pre;
	}

	/**
	 * Opens the date picker with the boolean argument flag set to true; the chosen date returns
	 * through onDatePicked.
	 */
	public void showInstallDatePicker() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("flag", true);
		DatePickerFragment datePickerFragment = new DatePickerFragment();
		datePickerFragment.setArguments(bundle);
		datePickerFragment.show(getFragmentManager(), "datePicker");
	}


	private long lastClickTime;
	/**
	 * Returns true when less than 3000 ms have passed since the last accepted call. lastClickTime
	 * starts at 0 and moves only on accepted calls, so the first tap always passes. For example,
	 * if a tap is accepted at t, one at t+2000 is rejected, and one at t+3500 is accepted and
	 * becomes the new reference.
	 */
	public synchronized boolean isClickTooFrequent(){
		final  long OrderPreMinCLickTimeInterval = 3000L;
		long currentTime=System.currentTimeMillis();
		boolean result=false;
		
		
		long timeD = currentTime - lastClickTime;
		if (timeD < OrderPreMinCLickTimeInterval) {
			result=true;
		}else {
			result=false;
			lastClickTime=currentTime;
		}
		return result;
	}

	/**
	 * Prefills the phone field, and when CommonUtil.containsChinese accepts the stored licence it
	 * splits it: the first character goes to the province button, the rest to the plate field, and
	 * a channel query follows. Setting the plate text also runs the text watcher from initViews,
	 * which may send its own query.
	 */
	@Override
	protected void initData() {
		UserInfo userInfo=TApplication.getCurrentUser();
		if (userInfo != null) {
			et_order_phone.setText(userInfo.getUsernameCipher());
			String licenseNo=userInfo.getLicenseNoCipher();
			if (!TextUtils.isEmpty(licenseNo)&&licenseNo.length()>0 && CommonUtil.containsChinese(licenseNo)) {
				et_order_car_province.setText(licenseNo.substring(0,1));
				et_order_car_number.setText(licenseNo.substring(1,licenseNo.length()));
				// 获取订单渠道
				querySourceAndCheckCar();
			}
		}
	}
	
	/**
	 * Dispatches each reply by the code it was sent with: 4000 from sendSmsCode, 2000 from
	 * querySourceAndCheckCar, 1000 from submit.
	 */
	@Override
	public void onSuccess(ApiResult response, int requestCode) {
		super.onSuccess(response, requestCode);
		switch (requestCode) {
		case 4000:// 短信验证码
			// Only a successful reply whose resp object carries the expected respCode counts as
			// sent. Every other shape, including a missing resp, goes to message 1.
			if (response.isSuccess()) {
				JSONObject object = response.getJsonObject().optJSONObject("resp");
				if (object != null) {
					final  String mobileCodeSendSuccess = "000000";
					if (mobileCodeSendSuccess.equals(object.optString("respCode"))) {
						uiHandler.sendEmptyMessage(0);
					} else {
						uiHandler.sendEmptyMessage(1);
					}
				} else {
					uiHandler.sendEmptyMessage(1);
				}
			} else {
				uiHandler.sendEmptyMessage(1);
			}
			break;
		case 2000:
			if (response.isSuccess()) {
				JSONArray jsonArray = response.getData();
				// An empty or missing array leaves sourceList as it was and shows the error text.
				// Otherwise the list is rebuilt, skipping non-object entries, with the channel
				// name also used as the label.
				if (jsonArray != null && jsonArray.length() > 0) {
					sourceList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.optJSONObject(i);
						if (object == null) {
							continue;
						}
						NamedRecord source = new NamedRecord();
						source.setChannelId(object.optInt("ch_id"));
						source.setChannelName(object.optString("ch_name"));
						source.setLabel(object.optString("ch_name"));
						sourceList.add(source);
					}
					// The dialog opens only if the source field was tapped earlier; a query
					// started by the plate watcher just refreshes the list.
					if (pendingPickerId == R.id.et_order_source) {
						CarListAdapter adapter = new CarListAdapter(
								getApplicationContext(), sourceList);
						AdapterChoiceDialogFragment sourceDialog = new AdapterChoiceDialogFragment(
								adapter, this);
						sourceDialog.show(getFragmentManager(),"OrderSourceListDialog");
						pendingPickerId = 0;
					}
				} else {
					et_order_source.setText(getString(R.string.device_order_source_default_error));
				}
			}
			break;
		case 1000:
			// The result dialog gets resultCode 0 on success, 1 when the server code is 201 (order
			// already exists), and -1 for any other failure, which also toasts the server message.
			Bundle bundle=new Bundle();
			AutoDismissDialogFragment resultDialog=new AutoDismissDialogFragment();
			if (response.isSuccess()) {
				bundle.putInt("resultCode", 0);
			} else if (201 == response.getCode()) {
				bundle.putInt("resultCode", 1);
				Toast.makeText(getApplicationContext(), R.string.order_exists, Toast.LENGTH_SHORT).show();
			} else {
				bundle.putInt("resultCode", -1);
				Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
			}
			resultDialog.setArguments(bundle);
			resultDialog.show(getFragmentManager(), "PostOrderResultDialog");
			break;
		case 3000:
			// Same pattern for devices: a single entry is shown directly without setting the
			// field's tag, while two or more open a dialog that answers through onIndexSelected.
			if (response.isSuccess()) {
				JSONArray jsonArray = response.getData();
				if (jsonArray != null && jsonArray.length() > 0) {
					deviceList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.optJSONObject(i);
						if (object == null) {
							continue;
						}
						RecordItem device = new RecordItem();
						device.setProdName(object.optString("prodName"));
						device.setProdType(object.optInt("prodType"));
						device.setState(object.optInt("state"));
						deviceList.add(device);
					}
					if (pendingPickerId == R.id.et_order_device) {
						if (deviceList.size() == 1) {
							RecordItem device = (RecordItem) deviceList.get(0);
							et_order_device.setText(device.getProdName());
						}else if(deviceList.size() > 0) {
							DeviceListAdapter adapter = new DeviceListAdapter(
									getApplicationContext(), deviceList);
							ChoiceDialogFragment deviceDialog = new ChoiceDialogFragment(
									adapter, this);
							deviceDialog.show(getFragmentManager(),"OrderDeviceListDialog");
						}
						pendingPickerId = 0;
					}
				} else {
					et_order_source.setText(getString(R.string.device_order_default_error));
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * When the SMS request fails, the button is enabled again so the user can retry; the countdown
	 * started in sendSmsCode keeps running.
	 */
	@Override
	public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
		super.onFailure(error, msg, requestCode);
		if (requestCode == 4000) {
			tv_btn_sms_check.setEnabled(true);
		}
	}
	
	/**
	 * The same handling for failures reported as exceptions.
	 */
	@Override
	public void onFailure(Exception e, String msg, int requestCode) {
		super.onFailure(e, msg, requestCode);
		if (requestCode == 4000) {
			tv_btn_sms_check.setEnabled(true);
		}
	}

	/**
	 * month arrives 1-based and is shifted for Calendar. The built date keeps the current time of
	 * day, so picking today gives a moment no later than now and is rejected; only dates from
	 * tomorrow on pass. Accepted dates are zero-padded: month 5 and day 3 are written as 05 and
	 * 03.
	 */
	@Override
	public void onDatePicked(int year, int month, int day, boolean isLimit) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		Date mDate = calendar.getTime();
		Date d = new Date();
		if (d.before(mDate)) {
			String addZeroM = String.valueOf(month);
			String addZeroD = String.valueOf(day);
			if (month < 10) {
				addZeroM = "0" + addZeroM;
			}
			if (day < 10) {
				addZeroD = "0" + addZeroD;
			}

			et_order_install_time.setText(String.valueOf(year).concat("-").concat(addZeroM).concat("-")
					.concat(addZeroD));
		} else {
			Toast.makeText(getApplicationContext(), R.string.error_15, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * position indexes deviceList as filled by the last 3000 reply, and the chosen record is
	 * stored on the field's tag.
	 */
	@Override
	public void onIndexSelected(int position) {
		RecordItem item = (RecordItem) deviceList.get(position);
		if (item != null) {
			et_order_device.setText(item.getProdName());
			et_order_device.setTag(item);
		}
	}

	/**
	 * If a different source label is already shown, the install city text and address are reset to
	 * their defaults first. sourceId keeps the channel name.
	 */
	@Override
	public void onChoice(int position) {
		NamedRecord item = (NamedRecord) sourceList.get(position);
		if (item != null) {
			String selectedSourceName = et_order_source.getText().toString().trim();
			if (!TextUtils.isEmpty(selectedSourceName) && !selectedSourceName.equals(item.getLabel())) {
				tv_order_install_city.setText(getString(R.string.device_order_install_city_default));
				et_order_install_address.setText("");
			}
			sourceId = item.getChannelName();
			et_order_source.setText(item.getLabel());
			et_order_source.setTag(item);
		}
	}
	
	/**
	 * Request 100 assigns both car types even if one extra is missing, but updates the label only
	 * when both are present. Request 200 always replaces the city bean and location. province,
	 * city, county and locationId change only when a location came back, and the label colour
	 * changes either way.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && data != null) {
			parentCarType = (CityIndexItem) data.getSerializableExtra("parent_bean");
			carType = (CityIndexItem) data.getSerializableExtra("bean");
			if(parentCarType != null && carType != null){
				tv_order_car_type.setText(parentCarType.getName().concat(" ").concat(carType.getName()));
				tv_order_car_type.setTextColor(getResources().getColor(R.color.font_color_second));
			}
		}
		if(requestCode == 200 && data != null){
			installCityBean = (IndexedContact) data.getSerializableExtra("cityBean");
			installLocation = (ShopItem)data.getSerializableExtra("location");
			if (installLocation != null) { 
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				county = data.getStringExtra("county");
				tv_order_install_city.setText(province.concat(city).concat(county));
				et_order_install_address.setText(installLocation.getAddress());
				locationId = installLocation.getRegionCode();
			}
			tv_order_install_city.setTextColor(getResources().getColor(R.color.font_color_second));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Back first closes the province keyboard, and leaves the screen only when it is already
	 * hidden.
	 */
	@Override
	public void onBackPressed() {
		if (provinceKeyboardView.isShown()) {
			provinceKeyboardView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 0 means no picker is waiting; otherwise it holds the id of the field whose dialog should
	 * open when its list arrives.
	 */
	int pendingPickerId = 0;

}
