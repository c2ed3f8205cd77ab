/*
 * Shows and edits the current user's vehicle details as a list of labelled fields backed by one
 * VehicleDetail. initData builds the empty record and adapter, then loadCarInfo fills the record
 * from cached JSON when that cache belongs to the current user. Otherwise it asks the server,
 * whose reply arrives in onResult and goes through fillCarInfo. The title bar's right button
 * toggles editMode: one press enters edit mode, the next submits carInfo, and a successful save
 * flips it back. Fields also change through the select popup, the date picker and the results
 * handled in onActivityResult.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CarEntry;
import com.zalremex.model.VehicleDetail;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.BottomDialog;
import com.zalremex.ui.view.MyCarSelectPopwindow;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.wheelview.OnWheelScrollListener;
import com.zalremex.ui.view.wheelview.WheelView;
import com.zalremex.ui.view.wheelview.adapter.NumericWheelAdapter;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.DateUtil;
import com.zalremex.util.JsonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarActivity extends BaseSwipeActivity implements
		View.OnClickListener, ResultListener {
	private static final String TAG = MyCarActivity.class.getSimpleName();

	private TitleView titleView;
	private ListView listView;

	/**
	 * 0 means viewing and 1 means editing. onClick sets it to 1, and a successful save reply flips
	 * it back.
	 */
	int editMode = 0;

	MyCarAdapter adapter;

	VehicleDetail carInfo;

	/**
	 * carInfoLabels and fieldTypes are parallel, with 17 entries each, indexed by list position.
	 * The positions whose type is 1 (4, 7, 8 and 9) are exactly the ones loadOptions has option
	 * arrays for.
	 */
	String[] carInfoLabels = { "车牌号", "品牌", "车型", "车款", "颜色", "发动机排量",
			"变速箱类型", "燃油类型", "排放标准", "登记车型", "车主姓名", "车主电话", "生产时间", "车辆上牌时间",
			"登记的机构", "当前里程", "车架号"
	};

	int[] fieldTypes = { 5, 4, 4, 4, 1, 0, 0, 1, 1, 1, 2, 2, 3, 3, 2, 2, 2 };

	private List options;

	/**
	 * REQUEST_GET_CAR and REQUEST_SAVE_CAR serve both as network request types in onResult and as
	 * activity request codes in onActivityResult.
	 */
	private final int REQUEST_GET_CAR = 100;
	private final int REQUEST_SAVE_CAR = 101;
	private final int REQUEST_EDIT_FIELD = 102;

	// Lets the helper classes in this package reach the private methods.
	static String maskPlateNumberOf(MyCarActivity activity, String plateNumber) {
		return activity.maskPlateNumber(plateNumber);
	}

	static void showDatePickerFor(MyCarActivity activity, String field) {
		activity.showDatePicker(field);
	}

	@Override
	public void onCode(int code) {
	}

	@Override
	public void onSuccess(ResponseData json, int types) {

	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg, int types) {
		// Any failed request shows the default toast and closes the progress dialog, whatever
		// types is.
		ToastUtils.showDefaultToast();
		CommonUtil.dismissProgressDialog();

	}

	@Override
	public void onResult(ResponseData json, int requestCode) {
		switch (requestCode) {
		case REQUEST_GET_CAR:
			if (json.isSuccess()) {
				JSONObject jsonObject = null;
				Logger.logInfo(TAG, json.getBody() + " = datastr");
				try {
					jsonObject = new JSONObject(json.getBody());
					fillCarInfo(jsonObject);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				CommonUtil.dismissProgressDialog();
			} else {
				// A failed fetch whose status is "201" closes the progress dialog without showing
				// the network toast.
				if (!"201".equals(json.getStatus())) {
					ToastUtils.showToast("获取失败,请检查您的网络是否可用", 0);
				}
				CommonUtil.dismissProgressDialog();
			}

			break;
		case REQUEST_SAVE_CAR:
			if (json.isSuccess()) {
				// editMode is read before it is flipped. After a save from edit mode (1), the
				// button returns to black "编辑" and editMode becomes 0.
				titleView.setRightTextBtn(editMode == 1 ? "编辑" : "保存",
						editMode == 1 ? Color.parseColor("#000000") : Color
								.parseColor("#04d151"));
				adapter.notifyDataSetChanged();
				editMode = editMode == 1 ? 0 : 1;

				ToastUtils.showToast("保存成功", 0);
			} else {
				ToastUtils.showToast("保存失败,请检查您的网络是否可用", 0);
			}

			CommonUtil.dismissProgressDialog();

			break;
		}
	}

	OnWheelScrollListener dateWheelScrollListener = new DateWheelScrollListener(this);
	BottomDialog dateDialog = null;
	private View dialogView = null;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	NumericWheelAdapter dayAdapter;
	TextView dialogTitleText;

	private void showDatePicker(String field) {

		// The dialog, its wheels and its title text are built only on the first call. Later calls
		// reuse them and just show the dialog.
		if (dateDialog == null) {
			dateDialog = new BottomDialog(this);
			Calendar calendar = Calendar.getInstance();

			int currentYear = calendar.get(Calendar.YEAR);
			int defaultYear = 2000;
			int defaultMonth = 1;
			int defaultDay = 1;
			if (carInfo != null) {
				if (!StringUtils.isEmptyOrNull(carInfo.getAttribute(field))) {
					Logger.logInfo(TAG, "获取已经设置的日期");
					defaultYear = DateUtil.getYear(carInfo.getAttribute(field));
					defaultMonth = DateUtil.getMonth(carInfo.getAttribute(field));
					defaultDay = DateUtil.getDayOfMonth(carInfo.getAttribute((field)));

				}
			}

			dialogView = LayoutInflater.from(this).inflate(
					R.layout.dialog_date, null);
			dialogTitleText = (TextView) dialogView.findViewById(R.id.dialog_title);
			dialogTitleText.setText(field);
			dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(
					new DismissPopupListener(this));
			dialogView.findViewById(R.id.dialog_enter).setOnClickListener(
					new DateConfirmListener(this, field));

			yearWheel = (WheelView) dialogView.findViewById(R.id.wv_year);
			// Years run from 1950 to the current year, so year Y sits at index Y - 1950, which the
			// setCurrentItem calls below rely on.
			NumericWheelAdapter adapter = new NumericWheelAdapter(this, 1950,
					currentYear);
			adapter.setLabel("");
			yearWheel.setViewAdapter(adapter);
			yearWheel.setCyclic(true);
			yearWheel.addScrollingListener(dateWheelScrollListener);
			monthWheel = (WheelView) dialogView.findViewById(R.id.wv_month);
			NumericWheelAdapter adapter2 = new NumericWheelAdapter(this, 1, 12,
					"%02d");
			adapter2.setLabel("");
			monthWheel.setViewAdapter(adapter2);
			monthWheel.setCyclic(true);
			monthWheel.addScrollingListener(dateWheelScrollListener);
			dayWheel = (WheelView) dialogView.findViewById(R.id.wv_day);

			// The day wheel's length comes from the default year and month. For example, with no
			// stored date the fallback month 1 gives 31 days.
			dayAdapter = new NumericWheelAdapter(this, 1, DateUtil
					.daysInMonth(defaultYear, defaultMonth),
					"%02d");
			dayAdapter.setLabel("");
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.setCyclic(true);
			yearWheel.setVisibleItems(3);
			monthWheel.setVisibleItems(3);
			dayWheel.setVisibleItems(3);

			if (!StringUtils.isEmptyOrNull(carInfo.getAttribute(field))) {
				Logger.logInfo(TAG, "显示已经设置的日期");
				// Stored values map to zero-based indexes, e.g. month 3 and day 15 become indexes
				// 2 and 14.
				yearWheel.setCurrentItem(defaultYear - 1950);

				monthWheel.setCurrentItem(defaultMonth - 1);

				dayWheel.setCurrentItem(defaultDay - 1);

			} else {
				// calendar.get(1) reads the YEAR field. Calendar.MONTH is already zero-based, so
				// only the day needs the -1.
				yearWheel.setCurrentItem(calendar.get(1) - 1950);
				monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
				dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
			}

			dateDialog
					.setOnDismissListener(new ClearPopupOnDismissListener(this));

			dateDialog.addContentView(dialogView);
		}
		dateDialog.show();
	}

	private void fillCarInfo(JSONObject jsonObject) {
		if (jsonObject != null) {
			// optString gives "" for a missing key and optInt gives 0, so a missing brand_id
			// becomes "0". cur_mileage, engin_disp and uid are set only when present, so earlier
			// values stay.
			carInfo.setBrandId(jsonObject.optInt("brand_id") + "");
			carInfo.setBoardOrg(jsonObject.optString("board_org"));
			carInfo.setBoardTime(jsonObject.optString("board_time"));
			carInfo.setCarNum(jsonObject.optString("car_num"));
			carInfo.setColor(jsonObject.optString("color"));
			if (jsonObject.has("cur_mileage")) {
				carInfo.setCurMileage(jsonObject.optLong("cur_mileage") + "");
			}

			carInfo.setExhaust(jsonObject.optString("exhaust"));
			if (jsonObject.has("engin_disp")) {
				carInfo.setEnginDisp(jsonObject.optInt("engin_disp") + "");
			}
			carInfo.setGearbox(jsonObject.optString("gearbox"));
			carInfo.setModelDetail(jsonObject.optString("model_detail"));
			carInfo.setRegver(jsonObject.optString("regver"));

			carInfo.setFuel(jsonObject.optString("fuel"));
			carInfo.setOwnerTel(jsonObject.optString("owner_tel"));
			carInfo.setProTime(jsonObject.optString("pro_time"));
			carInfo.setFrameNum(jsonObject.optString("frame_num")); // 车架号
			carInfo.setOwnerName(jsonObject.optString("owner_name"));
			if (jsonObject.has("uid")) {
				carInfo.setUid(jsonObject.optInt("uid"));
			}
			carInfo.setOutYear(jsonObject.optString("out_year"));
			carInfo.setBrandName(jsonObject.optString("brand_name"));
			carInfo.setModelName(jsonObject.optString("model_name"));

			adapter.notifyDataSetChanged();
		}
	}

	private String maskPlateNumber(String plateNumber) {

		// Characters at indexes 2 to 4 become '*'. For example, "AB12345" gives "AB***45", and a
		// string of two characters or fewer comes back unchanged.
		char[] chars = new String(plateNumber).toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (i >= 2 && i <= 4) {
				chars[i] = '*';
			}
		}
		return new String(chars);
	}

	private void loadOptions(int selectIndex) {
		String[] rawTexts = null;
		// options is replaced on every call. Any position other than 4, 7, 8 or 9 leaves it empty.
		options = new ArrayList();
		switch (selectIndex) {
		case 4:
			rawTexts = getResources().getStringArray(R.array.change_types);
			break;
		case 7:
			rawTexts = getResources().getStringArray(R.array.fuels);
			break;
		case 8:
			rawTexts = getResources().getStringArray(R.array.exhausts);
			break;
		case 9:
			rawTexts = getResources().getStringArray(R.array.board_types);
			break;
		}

		for (int i = 0; rawTexts != null && i < rawTexts.length; i++) {
			options.add(rawTexts[i]);
		}
	}

	final void showSelectPopup(final int position) {
		loadOptions(position);

		MyCarSelectPopwindow selectPopwindow = new MyCarSelectPopwindow(this,
				options, carInfoLabels[position]);
		Logger.logInfo(TAG, ScreenUtil.getScreenWidth(this) + "");
		// The popup drops from the title bar shifted right by a quarter of the screen width, e.g.
		// 270 px on a 1080 px screen.
		selectPopwindow.showAsDropDown(titleView,
				(ScreenUtil.getScreenWidth((Context) this) * 1) / 4, 0);
		selectPopwindow
				.setOnSelectFinish(new CarSelectListener(this, position));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.aty_my_car_new;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.titileview);
		listView = (ListView) findViewById(R.id.listview_my_car);
	}

	@Override
	protected void initData() {
		titleView.setTitleColor("我的车辆", Color.parseColor("#202020"));
		titleView.setImageBack(R.drawable.cl_common_back);
		titleView.setRightTextBtn("编辑", this, Color.parseColor("#000000"));
		titleView.setTitleBackgroundColor(Color.parseColor("#ffffff"));

		carInfo = new VehicleDetail();
		adapter = new MyCarAdapter(this);
		listView.setAdapter(adapter);

		loadCarInfo();

	}

	/**
	 * The cached JSON is used only when its uid, read through JsonUtil.getLongSafe, matches the
	 * current user's uid as text. An empty cache or a cache for a different uid triggers
	 * queryMyCars with a progress dialog. Parse errors are printed and leave carInfo as it was.
	 */
	private void loadCarInfo() {
		long uid = Long.parseLong(TApplication.getCurrentUser().getUid());
		if (!TextUtils.isEmpty(PrefsUtil.getString(
				getString(R.string.cache_car), ""))) {
			JSONObject jsonObject = null;
			try {

				jsonObject = new JSONObject(PrefsUtil.getString(
						getString(R.string.cache_car), ""));
				Logger.logInfo(TAG, jsonObject.toString() + "uid = " + uid
						+ "jsonguid = "
						+ JsonUtil.getLongSafe("uid", jsonObject));

				if (!TextUtils.isEmpty(uid + "")
						&& (uid + "").equals(""
								+ JsonUtil.getLongSafe("uid", jsonObject))) {
					fillCarInfo(jsonObject);
				} else {
					CommonUtil.showProgressDialog(this, "正在获取我的车辆信息...");
					ApiRequest.getInstance(getApplicationContext()).queryMyCars(
							this, uid, REQUEST_GET_CAR);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			CommonUtil.showProgressDialog(this, "正在获取我的车辆信息...");

			ApiRequest.getInstance(getApplicationContext()).queryMyCars(this,
					uid, REQUEST_GET_CAR);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String value = null;
			switch (requestCode) {
			case REQUEST_GET_CAR:
				// For a model-picker result, both entries must be present. outYear joins the
				// model's out year and detail with a space.
				CarEntry parentBean = (CarEntry) data
						.getSerializableExtra("parent_bean");
				CarEntry bean = (CarEntry) data.getSerializableExtra("bean");
				if (parentBean != null && bean != null) {
					carInfo.setModelName(bean.getName());
					carInfo.setBrandName(parentBean.getName());
					carInfo.setOutYear(bean.getOutYear() + " " + bean.getModelDetail());
					carInfo.setGearbox(bean.getGearbox());
					carInfo.setEnginDisp(bean.getEnginDisp());
					carInfo.setBrandId(String.valueOf(parentBean.getBrandId()));
					carInfo.setModelId(bean.getModelId());
					adapter.notifyDataSetChanged();
				}

				break;
			case REQUEST_SAVE_CAR:
				// An empty or null car_number leaves the plate unchanged.
				value = data.getStringExtra("car_number");
				if (!StringUtils.isEmptyOrNull(value)) {
					carInfo.setCarNum(value);
					adapter.notifyDataSetChanged();
				}

				break;
			case REQUEST_EDIT_FIELD:

				// title names the attribute that setAttribute fills with the returned value.
				String title = data.getStringExtra("title");
				data.getIntExtra("position", -1);
				value = data.getStringExtra("value");

				carInfo.setAttribute(title, value);
				adapter.notifyDataSetChanged();
				break;
			}
		}
		// super is called for every result, including when data is null.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_right:
			// The first press only switches to edit mode and redraws. The next press submits
			// carInfo and waits for onResult to flip editMode back.
			if (editMode == 1) {
				ApiRequest.getInstance(getApplicationContext()).submitCarInfo(
						this,
						Long.parseLong(TApplication.getCurrentUser().getUid()),
						carInfo,
						REQUEST_SAVE_CAR);
				CommonUtil.showProgressDialog(this, "正在保存数据...");
			} else {
				titleView.setRightTextBtn("保存",
						Color.parseColor("#04d151"));
				adapter.notifyDataSetChanged();
				editMode = 1;
			}

			break;
		default:
			break;
		}

	}

}
