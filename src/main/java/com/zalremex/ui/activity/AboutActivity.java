/*
 * Shows an about screen with the app version, rows that open web pages or the dialer, a contact
 * dialog, an update check and a video fragment fed from a banner request. initViews wires the
 * click handlers and hides the video fragment. initData fills the version label and requests
 * banners under tag 110, and the update row requests version info under tag 100. Replies come back
 * through onResult or onSuccess; both parse tag 110 into itemList and pass the first entry to
 * showVideoInfo. The tag 100 handler stores a new-version flag, which onResume reads to set the
 * badge before it schedules a ShowFragmentTask.
 */
package com.zalremex.ui.activity;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.UrlConstants;
import com.zalremex.base.BaseActivity;
import com.zalremex.model.BrandEntry;
import com.zalremex.model.LookupTable;
import com.zalremex.model.VersionInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.fragment.VideoPlayFragment;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于页面：官网、客服电话、视频显示、微博、微信、检查版本。
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener , ResultListener{
	@Bind(R.id.titleview) TitleView titleview;
	@Bind(R.id.tv_version) TextView tv_version;
	@Bind(R.id.mySettingOfficial) RelativeLayout mySettingOfficial;// 官方网站
	@Bind(R.id.mySettingCustomTel) RelativeLayout mySettingCustomTel;// 客服电话
	@Bind(R.id.mySettingWeibo) RelativeLayout mySettingWeibo;// 微博
	@Bind(R.id.mySettingWx) RelativeLayout mySettingWx;// 微信
	@Bind(R.id.tvCheckVersion) RelativeLayout tvCheckVersion;// 检测更新
	@Bind(R.id.img_new_version) ImageView img_new_version;// 新版本标示

	/**
	 * Looked up in initViews and updated by showVideoInfo, which skips it while it is null.
	 */
	VideoPlayFragment videoPlayFragment =null;
	private LookupTable versionInfo = new LookupTable();
	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initViews() {
		titleview.setImageBack();

		mySettingOfficial.setOnClickListener(this);
		mySettingCustomTel.setOnClickListener(this);
		mySettingWeibo.setOnClickListener(this);
		mySettingWx.setOnClickListener(this);
		mySettingOfficial.setOnClickListener(this);
		tvCheckVersion.setOnClickListener(this);

		// The fragment is declared in the layout, so it is found through the fragment manager
		// rather than created here. Hiding it in a committed transaction keeps it out of view when
		// the screen first appears.
		videoPlayFragment = (VideoPlayFragment)getFragmentManager().findFragmentById(R.id.videoplay);

		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.hide(videoPlayFragment);
		ft.commit();
	}

	@Override
	protected void initData() {
		tv_version.setText("".concat("V ")
				.concat(CommonUtil.getVersionName(getApplicationContext())));

		// Tag 110 routes the reply to the video branch of onResult and onSuccess.
		ApiRequest.getInstance(getApplicationContext()).getBanners(this, 110);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_setting_official:// 官方网站
			// When offline, a default toast replaces the page and the method returns before any
			// bundle is built.
			if (TApplication.isOffline) {
				ToastUtils.showDefaultToast();
				return;
			}
			// ShopActivity receives the page title and address under the keys "title" and "url".
			Bundle bundle = new Bundle();
			bundle.putString("title", "示例公司官网");
			bundle.putString("url", UrlConstants.OFFICIAL_SITE_URL);
			IntentUtil.startActivity(AboutActivity.this, ShopActivity.class, bundle);

			break;
		case R.id.my_setting_custom_tel:// 客服电话
			// The DIAL action opens the dialer with the number from resources already filled in,
			// leaving the user to start the call.
			Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getResources().getString(R.string.custome_phone)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.my_setting_weibo:// 微博
			if (TApplication.isOffline) {
				ToastUtils.showDefaultToast();
				return;
			}
			// Same keys as the official-site row, so ShopActivity handles both rows alike.
			Bundle b = new Bundle();
			b.putString("title", getString(R.string.label_weibo));
			b.putString("url", UrlConstants.WEIBO_URL);
			IntentUtil.startActivity(AboutActivity.this, ShopActivity.class, b);
			break;
		case R.id.my_setting_wx:// 官方微信
			showCustomerDialog();
			break;
		case R.id.tv_check_version:// 检测更新
			ToastUtils.showShortToast(getString(R.string.checking_new_version));
			// The reply arrives under tag 100 and is handled in onResult.
			ApiRequest.getInstance(getApplicationContext()).getVersion(this, 100);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return to the screen, so the badge follows any flag the update check
		// has just stored.
		updateNewVersionBadge();

	}
	
	/**
	 * Builds the contact dialog with a logo, a title and a close control. The content area and
	 * both text buttons are set to GONE, so DismissListener on close is the only dismissal wired
	 * here.
	 */
	private void showCustomerDialog() {
		CustomerDialog customerDialog = new CustomerDialog(AboutActivity.this);
		customerDialog.hideClose(View.VISIBLE);
		customerDialog.setContent_view_hideOrVisible(View.GONE);
		customerDialog.setCenterLogo_HidenOrVisible(View.VISIBLE);
		customerDialog.setCenterLogo(R.drawable.img_complain);
		customerDialog.setTv_center_title(getString(R.string.my_setting_official_customer_tel));
		customerDialog.setContent("");
		customerDialog.setNegativeText_GoneOrVisible(View.GONE);
		customerDialog.setPositiveTextt_GoneOrVisible(View.GONE);
		customerDialog.setOnCloseListener(new DismissListener(customerDialog));
		// Width is four fifths of the screen and height wraps the content. On a 1080-pixel-wide
		// screen this gives 1080*4/5 = 864. Multiplying before dividing keeps the integer result
		// exact for widths divisible by 5.
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		customerDialog.getWindow().setLayout(screenWidth * 4 / 5,LayoutParams.WRAP_CONTENT);
		customerDialog.show();
	}

	@Override
	public void onResult(ResponseData response, int tag) {
		// Dispatches on the tag given when the request was made: 110 for banners, 100 for the
		// version check.
		switch (tag) {
		case 110:// 视频
			// A fresh list is made before parsing. A failed, empty or unparsable reply therefore
			// ends as an empty list, which showVideoInfo leaves alone.
			itemList = new ArrayList<BrandEntry>();

			if (response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
				try {
					JSONObject json = new JSONObject(response.getBody());
					// Entries sit under the key "0". res_url is the cover image, to_url the video.
					if (json.has("0")) {
						JSONArray items = json.getJSONArray("0");

						for (int i = 0; i < items.length(); i++) {
							// optString returns an empty string for a missing key, so absent
							// fields become "" instead of throwing. Both URLs are trimmed, but the
							// text is not.
							JSONObject obj = items.optJSONObject(i);
							BrandEntry brand = new BrandEntry();
							brand.setImageUrl(obj.optString("res_url").trim());
							brand.setLinkUrl(obj.optString("to_url").trim());
							brand.setText(obj.optString("text"));
							itemList.add(brand);
						}
					}
				} catch (JSONException e1) {
					// Entries added before the error stay in the list, and that partial list still
					// reaches showVideoInfo.
					e1.printStackTrace();
				}
			}
			
			showVideoInfo(itemList);

			break;
		case 100:
			// A failed version check shows nothing in this branch.
			if (response.isSuccess()) {
				VersionInfo updateInfo = (VersionInfo) response.getData();
				if (updateInfo != null && updateInfo.isUpdateAvailable()) {
					// The flag is written before the dialog appears, so the next onResume shows
					// the badge even if the user dismisses the dialog.
					PrefsUtil.putBoolean(
							getString(R.string.key_new_version_status),
							updateInfo.isUpdateAvailable());

					UpdateDialog updateDialog = new UpdateDialog(
							this);
					updateDialog.setUpdateMessage(updateInfo.getUpdateMsg());

					// The left button only closes the dialog, while the right button gets
					// updateInfo so it can act on the update.
					updateDialog
							.setLeftBtn(new DialogDismissListener(
									this, updateDialog));
					updateDialog
							.setRightBtn(new AboutUpdateConfirmListener(
									this, updateInfo, updateDialog));

					updateDialog.show();
				} else if(updateInfo!=null && !updateInfo.isUpdateAvailable()){
					PrefsUtil.putBoolean(
							getString(R.string.key_new_version_status),
							false);
					ToastUtils.showShortToast(getString(R.string.new_version));
				}
			}

			break;
		}
	}

	@Override
	public void onFailure(com.a.a.c.b error, String errMsg, int tag) {
		// Every failed request, whatever its tag, gets the same default toast.
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData response, int tag) {
		// Parses tag 110 the same way as onResult. Only that tag is handled here, so a version
		// reply delivered through this method does nothing.
		switch (tag) {
		case 110:// 视频
			itemList = new ArrayList<BrandEntry>();

			if (response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
				try {
					JSONObject json = new JSONObject(response.getBody());
					if (json.has("0")) {
						JSONArray items = json.getJSONArray("0");

						for (int i = 0; i < items.length(); i++) {
							JSONObject obj = items.optJSONObject(i);
							BrandEntry brand = new BrandEntry();
							brand.setImageUrl(obj.optString("res_url").trim());
							brand.setLinkUrl(obj.optString("to_url").trim());
							brand.setText(obj.optString("text"));
							itemList.add(brand);
						}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			showVideoInfo(itemList);

			break;
		}
	}

	@Override
	public void onCode(int code) {

	}
	
	
	/*
	 * 显示服务器返回的视频信息
	 */
	private void showVideoInfo(ArrayList<BrandEntry> videos) {
		// Only the first entry is used: its image URL becomes the cover and its link URL the
		// video. A null or empty list changes nothing.
		if (videos != null && videos.size() > 0) {
			String coverUrl = videos.get(0).getImageUrl();
			String videoUrl = videos.get(0).getLinkUrl();

			Logger.logDefault("12321=" + videos.get(0).getImageUrl() + "ddd = "
					+ videos.get(0).getLinkUrl());

			if (videoPlayFragment != null) {
				videoPlayFragment.setCoverUrl(coverUrl);
				videoPlayFragment.setVideoUrl(videoUrl);
			}

		}
	}
	
	/*
	 * 服务器返回的视频数据
	 */
	private ArrayList<BrandEntry> itemList;



	/**
	 * Click listener that only dismisses the dialog it was constructed with. showCustomerDialog
	 * attaches it to the close control.
	 */
	class DismissListener implements View.OnClickListener {

		private Dialog dialog;

		public DismissListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}

	}
	/**
	 * 更新新版本标示
	 */
	private void updateNewVersionBadge() {
		// The stored flag defaults to false, so the badge stays hidden until a version check has
		// stored true.
		if (PrefsUtil.getBoolean(getString(R.string.key_new_version_status), false)) 
			img_new_version.setVisibility(View.VISIBLE);
		else 
			img_new_version.setVisibility(View.GONE);
		// Posting on the title view runs the task on the UI thread 1500 ms after each resume.
		titleview.postDelayed(new ShowFragmentTask(this),1500);
	}
}
