/*
 * Shows one device order, passed in as the Serializable extra bean, and offers rating or photo
 * upload depending on its state. initListeners copies the CarInfo2 fields into the bound views,
 * choosing the device name by prodType and the plate or shelf row by carFlag. It also keeps the
 * order state in status. In onClick, status 6 opens a RatingDialogFragment built with this
 * activity as its FeedbackCallback, and status 5 forwards the order to OrderPicUploadActivity.
 * onSubmit sends a rating with request code 2000, and onFailure turns codes 1000 and 2000 into
 * error toasts.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CarInfo2;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.dialog.FeedbackCallback;
import com.zalremex.ui.dialog.RatingDialogFragment;
import com.zalremex.ui.view.CircleImageView;
import com.zalremex.ui.view.MaterialTextView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备订单详情界面
 * 
 */
public class DeviceOrderDetailActivity extends BaseSwipeActivity implements View.OnClickListener, StringResultListener,
		FeedbackCallback {

	public static final String TAG = DeviceOrderDetailActivity.class.getSimpleName();

	@Bind(R.id.titleview)
	TitleView titleview;

	@Bind(R.id.ll_device_order_detail_container)
	LinearLayout ll_device_order_detail_container;

	@Bind(R.id.tv_install_order_number)
	TextView tv_install_order_number;

	@Bind(R.id.iv_order_device_pic)
	ImageView iv_order_device_pic;

	@Bind(R.id.tv_install_device_name)
	TextView tv_install_device_name;

	@Bind(R.id.tv_install_device_time)
	TextView tv_install_device_time;

	@Bind(R.id.tv_install_username)
	TextView tv_install_username;

	@Bind(R.id.tv_install_tel)
	TextView tv_install_tel;

	@Bind(R.id.rl_order_car_num)
	RelativeLayout rl_order_car_num;

	@Bind(R.id.tv_install_car_province)
	TextView tv_install_car_province;

	@Bind(R.id.tv_install_car_no)
	TextView tv_install_car_no;

	@Bind(R.id.rl_order_car_shelf)
	RelativeLayout rl_order_car_shelf;

	@Bind(R.id.tv_car_shelf)
	TextView tv_car_shelf;

	@Bind(R.id.tv_install_car_type)
	TextView tv_install_car_type;

	@Bind(R.id.tv_install_address)
	TextView tv_install_address;

	@Bind(R.id.tv_install_remark)
	TextView tv_install_remark;

	@Bind(R.id.ll_order_success_info)
	LinearLayout ll_order_success_info;

	@Bind(R.id.iv_engineer_img)
	CircleImageView iv_engineer_img;

	@Bind(R.id.tv_engineer_name)
	TextView tv_engineer_name;

	@Bind(R.id.tv_rate_value)
	TextView tv_rate_value;

	@Bind(R.id.tv_engineer_mobile)
	TextView tv_engineer_mobile;

	@Bind(R.id.iv_engineer_call_tel)
	ImageView iv_engineer_call_tel;

	// 确认评价弹层
	@Bind(R.id.ll_ok_rate_message_box)
	LinearLayout ll_ok_rate_message_box;

	@Bind(R.id.rBar_rate_value_last)
	RatingBar rBar_rate_value_last;

	@Bind(R.id.btn_rate_order)
	MaterialTextView btn_rate_order;

	@Bind(R.id.btn_upload_pic)
	MaterialTextView btn_upload_pic;

	CarInfo2 order = null;

	String engineerName;

	/**
	 * Defaults to 1 when the intent has no bean. In that case the rate button only shows its toast
	 * and the upload button does nothing.
	 */
	private int status = 1;

	private List photos = new ArrayList();

	/**
	 * Passed to the rating dialog as the ratingBar argument. Nothing in this class assigns it
	 * again, so it stays true.
	 */
	private boolean ratable = true;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_device_orderdetail;
	}

	@Override
	protected void initViews() {
		titleview.setTitleBackgroundColor(getResources().getColor(R.color.light_coral));
		titleview.setImageBack(R.drawable.back_selector);
		titleview.setTitleColor(getString(R.string.orderdetail_title_text),
				getResources().getColor(R.color.white));
		btn_rate_order.setOnClickListener(this);
		btn_upload_pic.setOnClickListener(this);
	}

	@Override
	protected void initData() {}

	@Override
	protected void initListeners() {
		// Without extras, or with a null bean, every view keeps its layout text and order stays
		// null.
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			// get returns Object, so the cast needs the extra to be a CarInfo2. Any other type
			// throws ClassCastException.
			order = (CarInfo2) bun.get("bean");
			if (order != null) {
				// The order's state (1 new ... 5 installed, 6 done) decides what rate and upload do.
				status = order.getState();
				// order_id_label and order_dateAndtime_label are format strings that take the
				// order number and the creation time as their argument.
				tv_install_order_number.setText(getString(R.string.order_id_label, order.getOrderNum()));
				tv_install_device_time.setText(getResources().getString(R.string.order_dateAndtime_label, order.getCreateTime()));
				// prodType 1 shows the EOBD device name. Any other value shows the J2534 name.
				if (order.getProdType() == 1) {
					tv_install_device_name.setText(getString(R.string.EOBD_name));
				} else tv_install_device_name.setText(getString(R.string.J2534_name));
				tv_install_username.setText(order.getCarOwnerName());
				tv_install_tel.setText(order.getTel());
				// carFlag 1 shows the plate-number row, hides the province and puts the carSign
				// value there. Any other value shows the shelf row with that value instead.
				if (order.getCarFlag() == 1) {
					rl_order_car_num.setVisibility(View.VISIBLE);
					rl_order_car_shelf.setVisibility(View.GONE);
					tv_install_car_province.setVisibility(View.GONE);// 隐藏省字段
					tv_install_car_no.setText(order.getCarSign());
				} else {
					rl_order_car_num.setVisibility(View.GONE);
					rl_order_car_shelf.setVisibility(View.VISIBLE);
					tv_car_shelf.setText(order.getCarSign());
				}
				tv_install_car_type.setText(order.getModelName());
				tv_install_address.setText(order.getAddress());
				tv_install_remark.setText(order.getUsrMsg());
			}
		}
	}

	@Override
	public void onCode(int srarusCode) {}

	@Override
	public void onResponse(String response, int requestCode) {}

	@Override
	public void onSuccess(ResponseData response, int requestCode) {}

	@Override
	public void onFailure(com.a.a.c.b error, String method, int requestCode) {
		// The progress dialog closes for every failure. Only codes 1000 and 2000 get a toast, and
		// any other code fails silently.
		CommonUtil.dismissProgressDialog();
		if (requestCode == 1000) {
			ToastUtils.showToast(getApplicationContext(), "网络错误,无法获取订单详情", 0);
		}
		if (requestCode == 2000) {
			ToastUtils.showToast(getApplicationContext(), "网络错误,评论提交失败", 0);
		}
	}

	@Override
	public void onResult(ResponseData response, int requestCode) {}

	@Override
	public void onEnd() {}

	@Override
	public void onSubmit(int score, String rating) {
		// Sends the score and text keyed by this order's number with request code 2000, so a
		// network failure on this call reaches the 2000 toast in onFailure.
		ApiRequest.getInstance(getApplicationContext()).submitOrderRating(this, order.getOrderNum(), score, rating, 2000);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_rate_order:// 评论订单
				// Only status 6 opens the dialog. Its arguments are ratable, the rating bar's
				// current value and engineerName, under fixed keys.
				if (status == 6) {
					RatingDialogFragment rb = new RatingDialogFragment(this);
					Bundle bun = new Bundle();
					bun.putBoolean("ratingBar", ratable);
					bun.putFloat("ratingBarValue", rBar_rate_value_last.getRating());
					bun.putString("tv_engineer_name", engineerName);
					rb.setArguments(bun);
					rb.show(getFragmentManager(), "OrderRatingDialog");

				} else Toast.makeText(getApplicationContext(), "你所购买的设备还没有安装", Toast.LENGTH_LONG).show();
				break;
			case R.id.btn_upload_pic://上传车辆图片
				// Only status 5 starts the upload screen, handing over the same bean under the key
				// bean. Any other status does nothing and shows no message.
				if (status == 5) {
					Bundle bun = new Bundle();
					bun.putSerializable("bean", order);
					IntentUtil.startActivity(this,OrderPicUploadActivity.class, bun);
				}
				break;
		}
	}
}
