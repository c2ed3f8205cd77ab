/*
 * Shows an edit screen for one piece of car data, chosen by the integer extra "car_message". Type
 * 100 edits the plate as a province button plus a filtered text field, filled from the "carnum"
 * extra or the current user. Types 101 and 102 use a single text field filled from the current
 * user. initListeners reads the type, initData sets title, hint, visibility and first text from
 * it, and initViews wires the listeners and the province keyboard. Back first closes the province
 * keyboard panel if it is showing.
 */
package com.zalremex.ui.activity;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.StringUtils;

public class CarMessageActivity extends BaseSwipeActivity {
	@Bind(R.id.provinceKeyboard)
	KeyboardProvinceView provinceKeyboard;

	@Bind(R.id.provinceKeyboardView)
	RelativeLayout provinceKeyboardView;

	@Bind(R.id.titleview)
	TitleView titleview;

	@Bind(R.id.txt_sing)
	TextView txt_sing;

	@Bind(R.id.txt_content)
	TextView txt_content;

	@Bind(R.id.edit_car_message)
	EditText edit_car_message;

	@Bind(R.id.relativeLayout_carnum)
	RelativeLayout relativeLayout_carnum;

	@Bind(R.id.btn_carnum)
	Button btn_carnum;

	@Bind(R.id.edit_carnum)
	EditText edit_carnum;

	// 传递过来的消息类型：100->车牌号
	int messageType = -1;

	String carNumberText = "";

	String carMessageText = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_car_message;
	}

	@Override
	protected void initViews() {
		// Colours the last nine characters of the note string, from length minus 9 up to the end.
		SpannableString ss = new SpannableString(getString(R.string.car_note_content));
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.c5_name_4)), ss.length() - 9, ss.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		txt_content.setText(ss);
		initListeners2();
		provinceKeyboard.setOnKeyboardListener(new ProvinceKeyboardListener4(this));
	}

	@Override
	protected void initData() {
		// Depends on messageType having been read from the intent first. With the default -1, or
		// any value other than 100, 101 or 102, no branch runs and the layout stays as inflated.
		if (messageType == 100) {
			titleview.setTitle(getString(R.string.car_plate));
			txt_sing.setText(getString(R.string.car_plate_sing));
			edit_car_message.setVisibility(View.GONE);
			relativeLayout_carnum.setVisibility(View.VISIBLE);

			// A non-null "carnum" extra takes priority over the user's stored value. Either one is
			// split into its first character, shown on the province button, and the rest, shown in
			// the text field. For example, seven characters give one on the button and six in the
			// field. Values of two characters or fewer are ignored.
			if (getIntent().getStringExtra("carnum") != null) {
				String carnum = getIntent().getStringExtra("carnum");
				if (carnum.length() > 2) {
					edit_carnum.setText(carnum.substring(1, carnum.length()));
					btn_carnum.setText(getIntent().getStringExtra("carnum")
							.substring(0, 1));
				}
			} else if (TApplication.getCurrentUser() != null
					&& !StringUtils.isEmptyOrNull(TApplication.getCurrentUser()
							.getLicenseNoCipher())) {
				if (TApplication.getCurrentUser().getLicenseNoCipher().length() > 2) {
					edit_carnum.setText(TApplication.getCurrentUser().getLicenseNoCipher()
							.substring(1,
									TApplication.getCurrentUser().getLicenseNoCipher().length()));
					btn_carnum.setText(TApplication.getCurrentUser().getLicenseNoCipher()
							.substring(0, 1));
				}
			}
		} else if (messageType == 101) {
			titleview.setTitle(getString(R.string.car_company));
			txt_sing.setText(getString(R.string.car_company_sing));
			edit_car_message.setHint(getString(R.string.car_company));
			// Pre-fills only when a user exists and StringUtils.isEmptyOrNull reports false;
			// otherwise the field shows just the hint.
			if (TApplication.getCurrentUser() != null
					&& !StringUtils.isEmptyOrNull(TApplication
							.getCurrentUser().getPlateNoCipher())) {
				edit_car_message.setText(TApplication
						.getCurrentUser().getPlateNoCipher());
			}
			edit_car_message.setVisibility(View.VISIBLE);
			relativeLayout_carnum.setVisibility(View.GONE);
		} else if (messageType == 102) {
			titleview.setTitle(getString(R.string.car_driving_license));
			txt_sing.setText(getString(R.string.car_driving_license_sing));
			edit_car_message.setHint(getString(R.string.car_driving_license));
			if (TApplication.getCurrentUser() != null
					&& !StringUtils.isEmptyOrNull(TApplication
							.getCurrentUser().getFrameNoCipher())) {
				edit_car_message.setText(TApplication
						.getCurrentUser().getFrameNoCipher());
			}
			edit_car_message.setVisibility(View.VISIBLE);
			relativeLayout_carnum.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListeners() {
		// Bundle.getInt returns 0 when "car_message" is absent, and 0 matches no branch in
		// initData, just like the -1 that is kept when there are no extras.
		if (getIntent().getExtras() != null) {
			messageType = getIntent().getExtras().getInt("car_message");
		}
	}

	private void initListeners2() {

		// 车牌号
		btn_carnum.setOnClickListener(new CarNumClickListener(this));

		// EditText获取焦点监听事件
		edit_carnum
				.setOnFocusChangeListener(new CarMessageFocusListener(this));
		// 限定输入六位字符
		InputFilter[] filters = new InputFilter[2];
		// AllCaps runs first and then the six-character limit, so typed letters are upper-cased
		// and anything past the sixth character is dropped.
		filters[0] = new InputFilter.AllCaps();
		filters[1] = new InputFilter.LengthFilter(6);
		edit_carnum.setFilters(filters);
		edit_carnum.addTextChangedListener(new CarNumberTextWatcher(this));

		// 标题的完成事件
		titleview.setImageBack();
		titleview.setRightTextBtn(getString(R.string.common_finish),
				new CarMessageConfirmListener(this),
				getResources().getColor(R.color.c1_name));
	}

	@Override
	public void onBackPressed() {
		// The first back press only hides a visible province keyboard panel; the activity is left
		// only when the panel is not shown.
		if (provinceKeyboardView.isShown()) {
			provinceKeyboardView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}


}
