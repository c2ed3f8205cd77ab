/*
 * Screen for editing one vehicle attribute; the caller passes the field's title, a position and
 * the current value as intent extras. initViews looks up the title bar and two input fields, and
 * initData depends on them, so those lookups must happen first. initData fills both fields, sets
 * up the title bar's confirm and cancel buttons, then applyInputRules tunes input limits for the
 * chosen field.
 */
package com.zalremex.ui.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;

/**
 * 车辆输入
 */
public class InputCarInfoActivity extends BaseSwipeActivity {
    private String[] labels = {"车牌号", "车款", "颜色",
                "发动机排量", "变速箱类型", "燃油类型",
                "排放标准", "登记车型", "车主姓名",
                "车主电话", "生产时间", "车辆服务属性",
                "车辆上牌时间", "登记的机构", "当前里程",
                "车架号"};
    /**
     * titleBar
     */
    private TitleView titleView;
    EditText inputView;
    EditText secondInputView;
    String title;
    int inputMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_car_info;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        inputView = (EditText) findViewById(R.id.et_car_info_input);
        secondInputView = (EditText) findViewById(R.id.et_car_info_input_frame_num);

    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        inputMode = getIntent().getIntExtra("position", 0);
        // Both fields start with the same value, so whichever one ends up visible shows it.
        inputView.setText(getIntent().getStringExtra("value"));
        secondInputView.setText(getIntent().getStringExtra("value"));
        //设置标题栏
        titleView.setImageBack(R.drawable.title_back);
        titleView.setTitleBackgroundColor(Color.parseColor("#ffffff"));
        titleView.setTitleColor(title, Color.parseColor("#000000"));
        titleView.setRightTextBtn("完成", new InputCarInfoConfirmListener(this), Color.parseColor("#04d151"));
        // This overload attaches the back click handler to the icon set just above.
        titleView.setImageBack(new InputCarInfoCancelListener(this));
        applyInputRules();
    }

    private void applyInputRules() {
        // Rules match the title text exactly; any other title keeps the layout's default input
        // settings.
        if ("当前里程".equals(title)) {
            inputView.setHint("请输入数字");
            // 设置只接收数字以及小数点的字符
            inputView.setKeyListener(DigitsKeyListener
                    .getInstance("0123456789."));
            // Mileage is limited to 7 characters, e.g. "12345.6".
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                    7)});
        } else if ("车主电话".equals(title)) {
            // Phone keypad, capped at 11 characters.
            inputView.setInputType(InputType.TYPE_CLASS_PHONE);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                    11)});
        } else if ("车架号".equals(title)) {
            // The frame number is edited in the second field instead of the main one.
            inputView.setVisibility(View.GONE);
            secondInputView.setVisibility(View.VISIBLE);
        } else if ("登记的机构".equals(title)) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                    17)});
        }
    }

}
