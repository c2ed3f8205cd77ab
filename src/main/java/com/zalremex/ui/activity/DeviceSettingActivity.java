/*
 * Shows a device's timed wake and sleep settings, opens a bottom wheel picker for each, and sends
 * a time to the server when the wake or sleep checkbox is tapped. onClick routes clicks from all
 * bound views. The wake and sleep sends use request codes 100 and 200, and onResult and onFailure
 * switch on the same codes to set each checkbox to the outcome. sendWakeOrSleepTime stores every
 * sent time in preferences in the yyyyMMddHHmm form that initViews parses when the screen is next
 * built. A receiver registered in initListeners is unregistered in onDestroy, which also
 * broadcasts a browse flag.
 */
package com.zalremex.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.BottomDialog;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.wheelview.WheelView;
import com.zalremex.ui.view.wheelview.adapter.NumericWheelAdapter;
import com.zalremex.ui.view.wheelview.adapter.WeekWheelAdapter;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceSettingActivity extends BaseSwipeActivity implements
        View.OnClickListener, ResultListener {

	@Bind(R.id.title_Layout) TitleView titleview;
	@Bind(R.id.tv_bodyguard_setting_wake_day) TextView tvBodyguardSettingWakeDay;
	@Bind(R.id.tv_bodyguard_setting_wake_time) TextView tvBodyguardSettingWakeTime;
	@Bind(R.id.bodyguard_setting_wake_timer) LinearLayout bodyguardSettingWakeTimer;
	@Bind(R.id.bodyguard_setting_wake) RelativeLayout bodyguardSettingWake;
	@Bind(R.id.tv_bodyguard_setting_sleep_day) TextView tvBodyguardSettingSleepDay;
	@Bind(R.id.tv_bodyguard_setting_sleep_time) TextView tvBodyguardSettingSleepTime;
	@Bind(R.id.bodyguard_setting_sleep_timer) LinearLayout bodyguardSettingSleepTimer;
	@Bind(R.id.bodyguard_setting_sleep) RelativeLayout bodyguardSettingSleep;
	@Bind(R.id.tv_bodyguard_setting_wake_select) CheckBox tvBodyguardSettingWakeSelect;
	@Bind(R.id.tv_bodyguard_setting_sleep_select) CheckBox tvBodyguardSettingSleepSelect;
	@Bind(R.id.check_bodyguard_setting_delayed_sleep) CheckBox checkBodyguardSettingDelayedSleep;
	@Bind(R.id.bodyguard_setting_delayed_sleep) RelativeLayout bodyguardSettingDelayedSleep;
	@Bind(R.id.bodyguard_setting_tf) RelativeLayout bodyguardSettingTf;
	@Bind(R.id.bodyguard_setting_device_version) RelativeLayout bodyguardSettingDeviceVersion;

	/**
	 * Stays null until initListeners registers it, which is why onDestroy unregisters it only when
	 * non-null.
	 */
	private BroadcastReceiver receiver2 = null;

	BottomDialog bottomDialog = null;
	/**
	 * showTimePickerDialog reads these as the wheel positions it opens on. With these defaults the
	 * week and hour wheels start at item 0, and the minute wheel also starts at item 0, because
	 * its index is reduced by one.
	 */
	private int selectedWeekIndex = 0;
	private int selectedHourIndex = 0;
	private int selectedMinuteIndex = 1;
	WheelView wheelWeek, wheelHour, wheelMinute;
	List weekLabels;
	private NumericWheelAdapter minuteAdapter;
	/**
	 * Built once by showConfirmDialog and then reused. showDelayedSleepDialog declares a local of
	 * the same name and leaves this field alone.
	 */
	CustomerDialog customerDialog;

	/**
	 * Builds a new BottomDialog around a freshly inflated picker layout on every call. returnCode
	 * (1 for wake, 2 for sleep, from onClick) goes only to the confirm button's listener. The two
	 * flags are cleared first, so the repeat value later sent by either checkbox is false unless
	 * something sets it again.
	 */
	private void showTimePickerDialog(String timeName, int returnCode) {
		isSleepSetting = false;
		isDelayedSleepChecked = false;
		bottomDialog = new BottomDialog(this);

		int targetDayIndex = selectedWeekIndex;
		// The +1 here and the -1 at setCurrentItem cancel, so the hour wheel opens at
		// selectedHourIndex. The minute wheel gets no +1, so it opens one item before
		// selectedMinuteIndex; for example, the default 1 gives item 0.
		int targetHourIndex = selectedHourIndex + 1;
		int targetMinuteIndex = selectedMinuteIndex;

		dialogView = LayoutInflater.from(this).inflate(
				R.layout.dialog_timer_picker, null);
		TextView tvTimePickerTitle = (TextView) dialogView
				.findViewById(R.id.tv_timer_picker_title);
		tvTimePickerTitle.setText(timeName);

		// 重复按钮
		final TextView tvRepeatContent = (TextView) dialogView
				.findViewById(R.id.tv_timer_picker_repeat_content);
		// The repeat label is reset to its initial text on each opening and handed to its click
		// listener.
		tvRepeatContent.setText("不重复");
		tvRepeatContent.setOnClickListener(new DeviceSettingRepeatToggleListener(this, tvRepeatContent));

		// 确定按钮
		dialogView.findViewById(R.id.btn_timer_picker_sure).setOnClickListener(new WakeSleepConfirmListener(this,returnCode));

		// week
		wheelWeek = (WheelView) dialogView.findViewById(R.id.wheel_week);
		WeekWheelAdapter weekWheelAdapter = new WeekWheelAdapter(this, 0, 7,
				weekLabels, "%02d");
		weekWheelAdapter.setLabel("");
		wheelWeek.setViewAdapter(weekWheelAdapter);
		wheelWeek.setCyclic(true);

		// hour
		wheelHour = (WheelView) dialogView.findViewById(R.id.wheel_hour);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this,
				1, 24, "%02d");
		numericWheelAdapter1.setLabel("");
		wheelHour.setViewAdapter(numericWheelAdapter1);
		wheelHour.setCyclic(true);

		// minute
		wheelMinute = (WheelView) dialogView.findViewById(R.id.wheel_minute);
		minuteAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
		minuteAdapter.setLabel("");
		wheelMinute.setViewAdapter(minuteAdapter);
		wheelMinute.setCyclic(true);

		wheelWeek.setVisibleItems(3);
		wheelHour.setVisibleItems(3);
		wheelMinute.setVisibleItems(3);

		wheelWeek.setCurrentItem(targetDayIndex);
		wheelHour.setCurrentItem(targetHourIndex - 1);
		wheelMinute.setCurrentItem(targetMinuteIndex - 1);
		bottomDialog.addContentView(dialogView);
		bottomDialog.show();
	}

	@Override
	public void onCode(int code) {
	}
	
	/**
	 * Read by sendWakeOrSleepTime to pick the target date. It starts at 0, which the modulo there
	 * treats the same as 7.
	 */
	int targetWeekDay;
	int targetHour;
	int targetMinute;

	/**
	 * status is 1 for wake and 0 for sleep. type (100 or 200) is passed as the last argument to
	 * sendDeviceCommand and matches the request codes handled in onResult and onFailure.
	 */
	public void sendWakeOrSleepTime(int status, boolean repeat, int type) {

		// Builds the stored value as the yyyyMMdd date of the next target weekday followed by the
		// HHmm of the shown time. For a shown 07:30, the date part is followed by 0730.
		SimpleDateFormat dateSdf = new SimpleDateFormat("yyyyMMdd");

		Calendar calendar = Calendar.getInstance();
		String timeStr = "";
		String dateStr = "";
		Date date = new Date(System.currentTimeMillis());
		calendar.setTime(date);
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); targetWeekDay is the week
		// wheel item + 1, so Monday 2 .. Saturday 7 match it and Sunday is 8.
		int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
		// Adds the days until the next targetWeekDay, wrapping into next week. On a Friday (6)
		// with targetWeekDay 2 (Monday), this adds 3 days.
		calendar.add(Calendar.DAY_OF_MONTH, (targetWeekDay - day_of_week + 7) % 7);
		// When targetWeekDay equals today's weekday the offset is 0 and today's date is kept. For
		// any targetWeekDay from 0 to 8, the sum before the modulo is never negative, so the
		// offset stays within 0 to 6.
		dateStr = dateSdf.format(calendar.getTime());

		// Only types 100 and 200 fill timeStr and save it. For any other type timeStr stays empty
		// and no preference is written.
		if (type == 100) {
			timeStr = dateStr
					+ tvBodyguardSettingWakeTime.getText().toString().trim()
							.replace(":", "");
			// The value is saved before the request is sent, so the stored time changes even when
			// the server rejects the request or it fails.
			PrefsUtil
					.putString(
							TApplication.context
									.getString(R.string.bodyguard_wake_date),
							timeStr);

		} else if (type == 200) {
			timeStr = dateStr
					+ tvBodyguardSettingSleepTime.getText().toString().trim()
							.replace(":", "");
			PrefsUtil
					.putString(
							TApplication.context
									.getString(R.string.bodyguard_sleep_date),
							timeStr);
		}

		ApiRequest.getInstance(getApplicationContext()).sendDeviceCommand(this,
				status, CommonUtil.dateStringToMillis(timeStr), repeat, type);

	}

	@Override
	public void onFailure(com.a.a.c.b error, String content, int requestCode) {
		// Dismisses the progress dialog that onClick showed before sending. It then unchecks the
		// box for the failed request, because tapping a CheckBox has already toggled it by the
		// time onClick runs.
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
		switch (requestCode) {

		case 100:
			tvBodyguardSettingWakeSelect.setChecked(false);
			break;

		case 200:
			tvBodyguardSettingSleepSelect.setChecked(false);
			break;

		default:
			break;
		}

	}

	@Override
	public void onSuccess(ResponseData response, int requestCode) {
	}
	
	/**
	 * Shows the tip dialog only while isDialogEnabled is true. The first call builds and sizes the
	 * dialog; later calls only reshow the same instance when it is hidden. The tips text from the
	 * first call is therefore kept, and later values are ignored.
	 */
	public void showConfirmDialog(String tips) {
		if (customerDialog == null && isDialogEnabled) {
			customerDialog = new CustomerDialog(this);
			customerDialog.setCenterLogo(R.drawable.tip_icon);
			customerDialog.setPositiveText("确定");
			customerDialog.setTv_center_title(getString(R.string.switch_device_tip));
			customerDialog
					.setContent(tips);
			customerDialog
					.setOnPositiveListener(new DeviceDialogCancelListener(this));
			customerDialog
					.setOnCloseListener(new DeviceDialogDismissListener(this));

			DisplayMetrics d = new DisplayMetrics();
			this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
			int x = d.widthPixels;
			// Width is four fifths of the screen width in pixels, multiplied before the integer
			// division; for example, a 1080-pixel screen gives 864. Height wraps the content.
			customerDialog.getWindow().setLayout(x * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
			customerDialog.show();
		} else if (customerDialog != null && !customerDialog.isShowing() && isDialogEnabled) {
			customerDialog.show();
		}
	}

	@Override
	public void onResult(ResponseData result, int requestCode) {
		// Always dismisses the progress dialog first. Then, for codes 100 and 200, sets the
		// matching checkbox to the server's answer, overriding the toggle made by the tap. Any
		// other code changes nothing.
		CommonUtil.dismissProgressDialog();

		switch (requestCode) {
		case 100:
			// 定时唤醒
			if (result.isSuccess()) {
				ToastUtils.showShortToast("设置成功");
				tvBodyguardSettingWakeSelect.setChecked(true);
			} else {
				ToastUtils.showShortToast(result.getMessage());
				tvBodyguardSettingWakeSelect.setChecked(false);
			}
			break;

		case 200:
			// 定时休眠
			if (result.isSuccess()) {
				ToastUtils.showShortToast("设置成功");
				tvBodyguardSettingSleepSelect.setChecked(true);
			} else {
				ToastUtils.showShortToast(result.getMessage());
				tvBodyguardSettingSleepSelect.setChecked(false);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_device_setting;
	}

	@Override
	protected void initViews() {
		titleview.setTitle("设置信息");
		titleview.setImageBack();
		// onClick tells these views apart by ID, so any new clickable view needs both a listener
		// here and a case there.
		tvBodyguardSettingWakeSelect.setOnClickListener(this);
		tvBodyguardSettingSleepSelect.setOnClickListener(this);
		bodyguardSettingWake.setOnClickListener(this);
		bodyguardSettingSleep.setOnClickListener(this);
		bodyguardSettingTf.setOnClickListener(this);
		bodyguardSettingDeviceVersion.setOnClickListener(this);
		checkBodyguardSettingDelayedSleep.setOnClickListener(this);
		bodyguardSettingDelayedSleep.setOnClickListener(this);

		// 定时休眠
		String sleepDate = PrefsUtil.getString(TApplication.context
				.getString(R.string.bodyguard_sleep_date), "201511010000");
		// The day label is set before parsing. A stored value that fails to parse still updates
		// the day, while the time text keeps its layout value and the exception is only printed.
		tvBodyguardSettingSleepDay.setText(CommonUtil.getWeekdayName(sleepDate));
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmm");

		Date date;
		try {
			date = sdf2.parse(sleepDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// Pads hour and minute to two digits; hour 7 and minute 5 become 07:05. This is the
			// HH:mm text whose colon sendWakeOrSleepTime strips before storing.
			String strHour = c.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
					+ c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR_OF_DAY)
					+ "";
			String strMin = ":"
					+ (c.get(Calendar.MINUTE) < 10 ? "0"
							+ c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE)
							+ "");

			tvBodyguardSettingSleepTime.setText(strHour + strMin);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// 定时唤醒
		String wakeDate = PrefsUtil.getString(TApplication.context
				.getString(R.string.bodyguard_wake_date), "201511010000");
		tvBodyguardSettingWakeDay.setText(CommonUtil.getWeekdayName(wakeDate));
		SimpleDateFormat sdf4 = new SimpleDateFormat("yyyyMMddHHmm");

		Date date2;
		try {
			date2 = sdf4.parse(wakeDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date2);
			String strHour = c.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
					+ c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR_OF_DAY)
					+ "";
			String strMin = ":"
					+ (c.get(Calendar.MINUTE) < 10 ? "0"
							+ c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE)
							+ "");

			tvBodyguardSettingWakeTime.setText(strHour + strMin);
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
		// showTimePickerDialog hands this list to the week wheel adapter, so it must exist before
		// any picker opens. Entry 0 is the every-day label, followed by the seven weekdays.
		weekLabels = new ArrayList();
		weekLabels.add("每天");
		weekLabels.add("周一");
		weekLabels.add("周二");
		weekLabels.add("周三");
		weekLabels.add("周四");
		weekLabels.add("周五");
		weekLabels.add("周六");
		weekLabels.add("周日");

		receiver2 = new DeviceSettingVersionReceiver(this);
		IntentFilter intentFilter2 = new IntentFilter(MySettingActivity.receiveAction);
		registerReceiver(receiver2, intentFilter2);

	}

	/**
	 * Builds a new dialog on every call and passes that instance to both of its listeners. The
	 * dialog is held in a local that hides the customerDialog field, and is sized to four fifths
	 * of the screen width.
	 */
	public void showDelayedSleepDialog() {

		CustomerDialog customerDialog = new CustomerDialog(this);

		customerDialog
				.setOnPositiveListener(new DismissAndNotifyListener(this, customerDialog));

		customerDialog
				.setOnCloseListener(new DismissDialogListener(this, customerDialog));
		DisplayMetrics d = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高度
		int x = d.widthPixels;
		customerDialog.getWindow().setLayout(x * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
		customerDialog.setContent(
				getString(R.string.device_delayed_sleep_dialog_content), "4");
		customerDialog.show();
	}

	/**
	 * Also builds a new dialog on every call and passes that instance to both of its listeners.
	 */
	public void showDeviceVersionDialog() {

		CustomerDialog dialog = new CustomerDialog(this);
		dialog.setCenterLogo(R.drawable.icon_app);
		dialog.setTv_center_title(getString(R.string.device_version_dialog_title));
		dialog.setContent(getString(R.string.device_version_dialog_content));
		dialog.setOnPositiveListener(new DismissAndBroadcastListener(this, dialog));
		dialog.setOnCloseListener(new DismissDeviceDialogListener(this, dialog));
		DisplayMetrics d = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
		int x = d.widthPixels;
		dialog.getWindow().setLayout(x * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}
	
    /**
     * Receives the empty messages that onClick posts for the bodyguardSettingTf and device version
     * rows. sendEmptyMessage only queues them, so the handler's work runs after onClick returns.
     */
    Handler handler = new DeviceSettingMessageHandler(this);

	@Override
	public void onClick(View v) {

		// The wake and sleep rows open the picker. The wake and sleep checkboxes show a progress
		// dialog and send at once, with isDelayedSleepChecked as the repeat value.
		switch (v.getId()) {
		case R.id.bodyguard_setting_wake:
			showTimePickerDialog("定时唤醒", 1);
			break;
		case R.id.bodyguard_setting_sleep:
			showTimePickerDialog("定时休眠", 2);
			break;
		case R.id.tv_bodyguard_setting_wake_select:
			CommonUtil.showProgressDialog(this, getString(R.string.setting_time));
			sendWakeOrSleepTime(1, isDelayedSleepChecked, 100);

			break;

		case R.id.tv_bodyguard_setting_sleep_select:
			CommonUtil.showProgressDialog(this, getString(R.string.setting_time));
			sendWakeOrSleepTime(0, isDelayedSleepChecked, 200);

			break;
		case R.id.check_bodyguard_setting_delayed_sleep:
			showDelayedSleepDialog();

			break;

		case R.id.bodyguard_setting_delayed_sleep:
			showDelayedSleepDialog();

			break;
		case R.id.bodyguard_setting_tf:
			CommonUtil.showProgressDialog(this, getString(R.string.loading));
			handler.sendEmptyMessage(1001);
			break;

		case R.id.bodyguard_setting_device_version:
			CommonUtil.showProgressDialog(this, getString(R.string.loading));
			handler.sendEmptyMessage(1002);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Sends the browse flag on MySettingActivity.sendAction before unregistering the receiver
		// and calling the superclass.
		Intent intent = new Intent(MySettingActivity.sendAction);
		intent.putExtra("flag", "browse");
		sendBroadcast(intent);
		if (receiver2 != null) {
			unregisterReceiver(receiver2);
		}
		super.onDestroy();
	}
	
	/**
	 * isDelayedSleepChecked is the repeat value both sends use, and it is cleared together with
	 * isSleepSetting whenever a picker opens. isDialogEnabled must be true for showConfirmDialog
	 * to show anything. All three start false.
	 */
	boolean isSleepSetting = false, isDelayedSleepChecked = false, isDialogEnabled = false;
	private View dialogView = null;
}
