/*
 * Runs one dialog through the steps of finding, binding and connecting to a device by switching
 * which of eight stacked panels is visible. The panels are searching, device list, connecting, not
 * found, selection failure, out of range, unbind confirmation and ADAS start failure. Most step
 * methods stop the dot-animation runnables, show their own panel and hide the other seven, so
 * callers change steps by calling the next method. The connecting step starts a looping chain of
 * runnables on a shared Handler. onClick sends each button to the caller's listener or to
 * BindingDismiss.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.model.Preferences;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ViewAnimUtil;
import com.zalremex.util.WifiHelper;

import java.util.ArrayList;

/**
 * Built once with a Context. The caller then picks the current step with the step methods and gets
 * the user's choices through onBindingEnterListener.
 */
public class BindingDialog extends Dialog implements View.OnClickListener {
	/**
	 * Sibling panels in one layout. After any step method runs, only the panel for that step is
	 * shown.
	 */
	private RelativeLayout relative_wait,relative_connet,relative_list,relative_fail,relative_select_fail,relative_over_range,relative_unbind;
	private RelativeLayout relative_enabled_adas_fail;
	private Button btn_enabled_retry,btn_enabled_next;
	private TextView tvAdas;
	/**
	 * Three dots that the runnable chain redraws one frame at a time while the connecting panel is
	 * shown.
	 */
	ImageView img_connet_c,img_connet_b,img_connet_a;
	private Button btn_wait_cancle,btn_connet_cancle;
	private Button btn_change_equipment;
	private Button btn_list_cancle,btn_list_enter;
	private Button btn_fail_enter;
	private Button btn_unbind_confirm,btn_unbind_cancel;
	private Button btn_select_fail_cancle,btn_try_later;
	private TextView mTvConnTxt;
	private TextView txt_select_fail;
	private TextView txt_fail_link;
	private ImageView img_wait;
	private TextView txt_list_size;
	private ListView listview_list;
	/**
	 * Raw list of Preferences entries shown in the device list. An entry counts as selected when
	 * its isEnabled flag is true.
	 */
	ArrayList list;
	DialogAdapter adapter;
	/**
	 * Set to four fifths of the screen width in the constructor. DialogAdapter also uses it to
	 * size each row.
	 */
	int dialog_width = 0;
	/**
	 * Passed as TYPE to Connect_View to choose the label: TO_CONN shows the connect text, TO_BIND
	 * the binding text.
	 */
	public final static int TO_CONN = 1;
	public final static int TO_BIND = 2;
	/**
	 * Delay in milliseconds between dot frames. The four-frame cycle repeats every 1200 ms.
	 */
	int animation_time = 300;
	public boolean isBinding = false;
	/**
	 * When true, the list's confirm button passes the selected entry to onBindingClick. When
	 * false, it joins a Wi-Fi network named by the entry's title.
	 */
	private boolean bindNotConn = false;//列表点“确定”，绑定设备，连接wifi
	/**
	 * Static, so it is shared by every instance. enabled_adas_fail_view overwrites it each time it
	 * is called.
	 */
	public static int reAdasCount = 0;//重新启动ADAS次数
	Context context;
	public BindingDialog(Context context) {
		super(context,R.style.AlertDialog_Transparent);
		this.context=context;
		setCustomView();
		// setCustomView has to run before this, because the step methods and the adapter rely on
		// the views it binds.
		dialog_width = ScreenUtil.getScreenWidth(context)*4/5;
		// Height is six fifths of the screen width, using integer division. For example, a 1080 px
		// wide screen gives a window of 864 by 1296 px (1080/5 = 216, times 6).
		getWindow().setLayout(dialog_width, ScreenUtil.getScreenWidth(context) /5 * 6);
	}


	/**
	 * Inflates the layout, binds every panel and button, and makes this dialog the click listener
	 * for the buttons handled in onClick.
	 */
	private void setCustomView(){
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_binding, null);
		relative_wait = (RelativeLayout) contentView.findViewById(R.id.relative_wait);
		relative_connet = (RelativeLayout) contentView.findViewById(R.id.relative_connet);
		relative_list = (RelativeLayout) contentView.findViewById(R.id.relative_list);
		relative_fail = (RelativeLayout) contentView.findViewById(R.id.relative_fail);
		relative_select_fail = (RelativeLayout) contentView.findViewById(R.id.relative_select_fail);
		relative_over_range = (RelativeLayout) contentView.findViewById(R.id.relative_over_range);
		relative_unbind = (RelativeLayout) contentView.findViewById(R.id.relative_unbind);

		img_connet_c = (ImageView) contentView.findViewById(R.id.img_connet_c);
		img_connet_b = (ImageView) contentView.findViewById(R.id.img_connet_b);
		img_connet_a = (ImageView) contentView.findViewById(R.id.img_connet_a);

		btn_connet_cancle = (Button) contentView.findViewById(R.id.btn_connet_cancle);
		btn_select_fail_cancle = (Button) contentView.findViewById(R.id.btn_select_fail_cancle);
		txt_select_fail = (TextView) contentView.findViewById(R.id.txt_select_fail);
		img_wait = (ImageView) contentView.findViewById(R.id.img_wait);
		btn_wait_cancle = (Button) contentView.findViewById(R.id.btn_wait_cancle);
		listview_list = (ListView) contentView.findViewById(R.id.listview_list);
		txt_list_size = (TextView) contentView.findViewById(R.id.txt_list_size);
		btn_list_cancle = (Button) contentView.findViewById(R.id.btn_list_cancle);
		btn_list_enter = (Button) contentView.findViewById(R.id.btn_list_enter);
		btn_fail_enter = (Button) contentView.findViewById(R.id.btn_fail_enter);
		txt_fail_link = (TextView) contentView.findViewById(R.id.txt_fail_link);
		btn_try_later = (Button) contentView.findViewById(R.id.btn_try_later);
		btn_change_equipment = (Button) contentView.findViewById(R.id.btn_change_equipment);
		btn_try_later.setOnClickListener(this);
		btn_change_equipment.setOnClickListener(this);
		btn_unbind_cancel = (Button) contentView.findViewById(R.id.btn_unbind_cancel);
		btn_unbind_confirm = (Button) contentView.findViewById(R.id.btn_unbind_confirm);
		btn_unbind_confirm.setOnClickListener(this);
		btn_unbind_cancel.setOnClickListener(this);

		//ADAS启动失败页面
		relative_enabled_adas_fail = (RelativeLayout) contentView.findViewById(R.id.relative_enabled_adas_fail);
		btn_enabled_retry = (Button)contentView.findViewById(R.id.btn_enabled_retry);
		btn_enabled_next = (Button)contentView.findViewById(R.id.btn_enabled_next);
		btn_enabled_next.setOnClickListener(this);
		btn_enabled_retry.setOnClickListener(this);
		tvAdas = (TextView)contentView.findViewById(R.id.tv_adas);

		// The clickable span starts at the first "http" in the string resource and ends three
		// characters past ".cn", so it covers those three characters too.
		String strTxt = context.getString(R.string.txt_has_no_device);
		SpannableString spanStr = new SpannableString(strTxt);
		ClickableSpan clickSpan = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				Bundle bundle = new Bundle();
				bundle.putString("title", context.getString(R.string.home_recommended));
				bundle.putString("url", "http://www.shop.example");
				// A tap opens ShopActivity with a title and url passed in a Bundle.
				IntentUtil.startActivity(context, ShopActivity.class, bundle);
			}
		};
		spanStr.setSpan(clickSpan, strTxt.indexOf("http"), strTxt.indexOf(".cn") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		txt_fail_link.setText(spanStr);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
		txt_fail_link.setMovementMethod(LinkMovementMethod.getInstance());

		btn_wait_cancle.setOnClickListener(this);
		btn_list_cancle.setOnClickListener(this);
		btn_list_enter.setOnClickListener(this);
		btn_fail_enter.setOnClickListener(this);
		btn_connet_cancle.setOnClickListener(this);
		btn_select_fail_cancle.setOnClickListener(this);
		list = new ArrayList();
		adapter = new DialogAdapter();
		listview_list.setAdapter(adapter);
		listview_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// Tapping a selected entry clears it. Tapping another entry selects it and clears
				// the rest. For example, if entry 2 is selected, tapping 0 makes 0 true and 2
				// false.
				for (int i=0;i<list.size();i++) {
					if(i==position){
						if(((Preferences) list.get(i)).isEnabled()){
							((Preferences) list.get(i)).setEnabled(false);
						}else {
							((Preferences) list.get(i)).setEnabled(true);
						}
					}else {
						((Preferences) list.get(i)).setEnabled(false);
					}
				}

				// Redraws the rows so their backgrounds show the new selection.
				adapter.notifyDataSetChanged();
			}
		});
		mTvConnTxt = (TextView)contentView.findViewById(R.id.tv_conn_txt);
		super.setContentView(contentView);
	}

	/**
	 * Shows the searching panel with a spinner. A LinearInterpolator keeps the rotation at a
	 * constant speed.
	 */
	public void Wait_View(){
		Logger.logInfo("ConnEquipmentUtil", "搜索视图");
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);

		ViewAnimUtil.showView(relative_wait);
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_rotating); // Load animation
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		img_wait.setAnimation(anim);

		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_over_range);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}

	/**
	 * 显示设备列表视图
	 */
	public void List_View(ArrayList listSize,boolean bindNotConn){
		Logger.logInfo("ConnEquipmentUtil", "列表视图");
		// Saved here so the list's confirm button knows whether to bind or to join Wi-Fi.
		this.bindNotConn = bindNotConn;
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);

		img_wait.clearAnimation();
		// addAll copies references only. The caller's Preferences objects are shared, so selection
		// changes made by taps reach them too.
		list.clear();
		list.addAll(listSize);
		// The count is taken from the argument list and formatted into the list header string.
		txt_list_size.setText(String.format(context.getString(R.string.txt_binding_list_text), listSize.size()));
		adapter.notifyDataSetChanged();

		ViewAnimUtil.showView(relative_list);

		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_over_range);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}

	/**
	 * 没有找到设备页面
	 */
	public void Fail_View(){
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
		// Stops the spinner left running by Wait_View, since the searching panel is being hidden.
		img_wait.clearAnimation();

		ViewAnimUtil.showView(relative_fail);

		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_over_range);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}

	/**
	 * 从搜索页面跳转到连接页面
	 */

	public void Connect_View(String connText,int TYPE) {
		Logger.logInfo("ConnEquipmentUtil", "连接视图");
		// connText is not read. The label comes only from TYPE.
		img_wait.clearAnimation();
		ViewAnimUtil.showView(relative_connet);
		// Starts the dot loop, which runs runnable, then runnable_a, runnable_b, runnable_c and
		// back to runnable. Here no callbacks are removed before posting.
		handler.postDelayed(runnable, animation_time);
		// A TYPE other than TO_CONN or TO_BIND leaves the label as it was.
		if (TYPE == TO_CONN) {// 如果是连接就显示 连接设备
			mTvConnTxt.setText(TApplication.context.getString(R.string.binding_connect_machine));
		}else if (TYPE == TO_BIND){// 如果是绑定显示绑定设备
			mTvConnTxt.setText(TApplication.context.getString(R.string.setting_equipment_binding));
		}
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_over_range);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}
	public void Select_Fail_View(String hint){

		// Shows the hint when it is non-empty. Otherwise it falls back to the ADAS-not-enabled
		// message.
		if(!StringUtils.isEmptyOrNull(hint)){
			txt_select_fail.setText(""+hint);
		}else{
			txt_select_fail.setText(TApplication.context.getString(R.string.et_equi_not_enabled_adas));
		}
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
		img_wait.clearAnimation();
		ViewAnimUtil.showView(relative_select_fail);
		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_over_range);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}

	/**
	 * May be null. Every call site checks for null first, so clicks without a listener just do
	 * nothing or only dismiss.
	 */
	private onBindingEnterListener onbindingEnterListener;

	public void setOnbindingEnterListener(onBindingEnterListener onbindingEnterListener) {
		this.onbindingEnterListener = onbindingEnterListener;
	}

//连接设备时圆点动画
	Handler handler = new Handler();
	/**
	 * First frame: a is active and b and c are idle. The following frames reset a, then light b,
	 * then light b and c together.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			img_connet_a.setImageResource(R.mipmap.ic_connect_a_active);
			img_connet_b.setImageResource(R.mipmap.ic_connect_b_idle);
			img_connet_c.setImageResource(R.mipmap.ic_connect_c_idle);
			handler.postDelayed(runnable_a, animation_time);
		}
	};
	Runnable runnable_a = new Runnable() {

		@Override
		public void run() {
			img_connet_a.setImageResource(R.mipmap.btn_normal);
			img_connet_b.setImageResource(R.mipmap.ic_connect_b_idle);
			img_connet_c.setImageResource(R.mipmap.ic_connect_c_idle);
			handler.postDelayed(runnable_b, animation_time);
		}
	};
	Runnable runnable_b = new Runnable() {

		@Override
		public void run() {
			img_connet_a.setImageResource(R.mipmap.btn_normal);
			img_connet_b.setImageResource(R.mipmap.ic_connect_b_active);
			img_connet_c.setImageResource(R.mipmap.ic_connect_c_idle);
			handler.postDelayed(runnable_c, animation_time);
		}
	};
	Runnable runnable_c = new Runnable() {

		@Override
		public void run() {
			img_connet_a.setImageResource(R.mipmap.btn_normal);
			img_connet_b.setImageResource(R.mipmap.ic_connect_b_active);
			img_connet_c.setImageResource(R.mipmap.ic_connect_c_active);
			// Posts the first frame again, so the loop runs until a step method, BindingDismiss or
			// onStop removes all four runnables.
			handler.postDelayed(runnable, animation_time);
		}
	};

	/**
	 * 取消，强制关闭
	 */
	public void BindingDismiss() {
		// Stops the dot loop and spinner. It then sets every panel straight to GONE, without the
		// hide animation, so the next show starts from a blank dialog.
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
		img_wait.clearAnimation();
		relative_select_fail.setVisibility(View.GONE);
		relative_list.setVisibility(View.GONE);
		relative_wait.setVisibility(View.GONE);
		relative_fail.setVisibility(View.GONE);
		relative_connet.setVisibility(View.GONE);
		relative_over_range.setVisibility(View.GONE);
		relative_unbind.setVisibility(View.GONE);
		relative_enabled_adas_fail.setVisibility(View.GONE);
		dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the dot loop however the dialog was closed, including a plain dismiss or the back
		// key.
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
	}

	/**
	 * 超出范围
	 * type为1时显示更换设备按钮
	 */

	public void overRange_view (int type) {
		// Only type 1 shows the change-equipment button. Any other value hides it.
		if (type == 1) {
			btn_change_equipment.setVisibility(View.VISIBLE);
		}else {
			btn_change_equipment.setVisibility(View.GONE);;
		}
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
		img_wait.clearAnimation();
		ViewAnimUtil.showView(relative_over_range);
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}
	public void  unbind_view() {
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
		img_wait.clearAnimation();

		ViewAnimUtil.showView(relative_unbind);
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_over_range);
		ViewAnimUtil.hideView(relative_enabled_adas_fail);
	}
	/**
	 * ADAS启动失败页面
	 * @param str_left 左侧按钮文字
	 * @param str_right 右侧按钮文字
	 * @param reAdasCount 已经第几次启动失败
	 */
	public void enabled_adas_fail_view (String str_left,String str_right,int reAdasCount) {
		// This writes the static counter. The message changes only when the count is 2; other
		// counts leave tvAdas with whatever text it already had.
		this.reAdasCount = reAdasCount;
		if(this.reAdasCount != 1){
			if(reAdasCount == 2){
				tvAdas.setText(TApplication.context.getString(R.string.et_wakeup_reAdas_fail_second_time));
			}
		}
		// The caller supplies both button labels, because this panel's buttons are reused for
		// different retry flows.
		btn_enabled_retry.setText(str_left);
		btn_enabled_next.setText(str_right);
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable_a);
		handler.removeCallbacks(runnable_b);
		handler.removeCallbacks(runnable_c);
		img_wait.clearAnimation();

		ViewAnimUtil.showView(relative_enabled_adas_fail);
		ViewAnimUtil.hideView(relative_wait);
		ViewAnimUtil.hideView(relative_connet);
		ViewAnimUtil.hideView(relative_list);
		ViewAnimUtil.hideView(relative_fail);
		ViewAnimUtil.hideView(relative_select_fail);
		ViewAnimUtil.hideView(relative_unbind);
		ViewAnimUtil.hideView(relative_over_range);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_wait_cancle://取消
		case R.id.btn_list_cancle://取消
			// Sets the static ConnEquipmentUtil.deviceFound flag to true before closing, as the
			// connect-cancel branch also does.
			ConnEquipmentUtil.deviceFound = true;
			BindingDismiss();
			break;
		case R.id.btn_list_enter://从列表中

			// Both branches act on the first entry whose flag is true and then stop. If nothing is
			// selected, nothing happens and the list stays open.
			if (bindNotConn) {
				for (int i=0;i<list.size();i++) {
					if(((Preferences) list.get(i)).isEnabled()){
					if (onbindingEnterListener != null) {
						onbindingEnterListener.onBindingClick(((Preferences) list.get(i)).getTitle(),((Preferences) list.get(i)).getSubtitle());

					}
						break;
					}
				}
			}else {
				for (int i=0;i<list.size();i++) {

					if(((Preferences) list.get(i)).isEnabled()){
						// Turns Wi-Fi on, adds an open network named by the entry's title, then
						// moves to the connecting step in TO_CONN mode.
						WifiHelper mWifiHelper = new WifiHelper(context);
						mWifiHelper.enableWifi();

						mWifiHelper.addOpenNetwork(((Preferences) list.get(i)).getTitle());
						Connect_View(TApplication.context.getString(R.string.binding_connect_machine),TO_CONN);
					break;
					}
				}

			}
			break;
		case R.id.btn_fail_enter:
			BindingDismiss();
			break;
		case R.id.btn_connet_cancle://连接过程中取消
			// The listener is told before the dialog closes, so it can still stop the connection
			// attempt.
			if (onbindingEnterListener != null) {
				onbindingEnterListener.onCancelClick();
			}
			ConnEquipmentUtil.deviceFound = true;
			BindingDismiss();

			break;
		case R.id.btn_select_fail_cancle://选择连接不成功就取消
			BindingDismiss();
			break;
		case R.id.btn_change_equipment:
			// The dialog stays open. The listener decides what to show next.
			if (onbindingEnterListener != null) {
				onbindingEnterListener.onChangeClick();
			}
			break;
		case R.id.btn_try_later:
			BindingDismiss();
			break;
		case R.id.btn_unbind_confirm://解绑确认
			// Confirming an unbind does not dismiss the dialog. The listener must do that or move
			// to another step.
			if (onbindingEnterListener != null) {
				onbindingEnterListener.onUnbindClick();
			}
			break;
		case R.id.btn_unbind_cancel:
			BindingDismiss();
			break;

		case R.id.btn_enabled_retry://重启ADAS
			if (onbindingEnterListener != null) {
				// Like the unbind confirm, a retry leaves the dialog open. The listener is
				// expected to call another step method.
				onbindingEnterListener.onRetryADAS();
			}
			break;

		case R.id.btn_enabled_next:
			BindingDismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Reads the dialog's list field directly, so notifyDataSetChanged must follow any change to
	 * it.
	 */
	class DialogAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// Rows are inflated and sized once, then reused through the ViewHolder stored in the
			// tag.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_binding_list_item, null);
				holder.txt = (TextView) convertView.findViewById(R.id.txt);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.txt.getLayoutParams();
				layoutParams.width = dialog_width - ScreenUtil.dip2px(TApplication.context, 50.0F);
				// The row keeps a 22:5 shape, with integer division. For example, an 864 px dialog
				// with 50 dp converting to 150 px gives a width of 714 and a height of 714/22*5 =
				// 160.
				layoutParams.height = (dialog_width - ScreenUtil.dip2px(TApplication.context, 50.0F))/22*5;
				holder.txt.setLayoutParams(layoutParams);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// The background is reset on every bind, because recycled rows can still carry another
			// entry's state.
			if(((Preferences)list.get(position)).isEnabled()){
				holder.txt.setBackgroundResource(R.mipmap.bg_binding_item_enabled);
			}else{
				holder.txt.setBackgroundResource(R.mipmap.bg_binding_item_disabled);
			}

			holder.txt.setText(((Preferences)list.get(position)).getTitle());

			return convertView;
		}

	}

	class ViewHolder {
		TextView txt;
	}

	public interface onBindingEnterListener {
		/**
		 * Called with the selected entry's title as wifiName and its subtitle as bdAddress.
		 */
		public void onBindingClick(String wifiName,String bdAddress);
		public void onCancelClick();//连接中取消
		public void onChangeClick();//超出范围换设备
		public void onConnectClick();
		public void onRetryADAS();//ADAS启动失败重试
		public void onUnbindClick();//确认解绑
	}

}
