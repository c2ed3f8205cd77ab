/*
 * Full-screen photo viewer that pages through the Photo list from the intent and can share the
 * shown photo. initArguments reads the start position and list, sets the page counter and builds
 * the pager. The share view opens a SharePanel whose buttons come back to onClick. Each share
 * button starts a Qiniu upload of the current photo and posts through the Umeng service only when
 * uploadPhoto returns a non-null uploadedUrl. shareImage sets the content for each platform before
 * postShare sends it.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalremex.R;
import com.zalremex.base.BaseFragmentActivity;
import com.zalremex.ui.view.SharePanel;
import com.zalremex.ui.view.scaleView.HackViewPager;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.QiniuUploader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.zennora.config.Photo;

import java.util.ArrayList;

public class ShowBigPictrue extends BaseFragmentActivity implements OnClickListener {
	@Bind(R.id.viewPager)
	HackViewPager viewPager;
	@Bind(R.id.iv_back)
	ImageView backBtn;
	@Bind(R.id.page)
	TextView picNum;
	@Bind(R.id.cursor)
	View cursorView;
	private int currentPos = 0;
	/**
	 * Photo objects from the "list" extra; the pager index picks the one to upload.
	 */
	ArrayList photos;
	private SharePanel sharePanel;
	String umengAppKey = "com.zalremex";
	/**
	 * Umeng service keyed by umengAppKey; shareImage and postShare both use this one instance.
	 */
	private UMSocialService shareService = UMServiceFactory.getUMSocialService(umengAppKey);
	private SnsPostListener shareListener = new ShareResultListener(this);
	static final String TAG = ShowBigPictrue.class.getSimpleName();
	String uploadedUrl;

	/**
	 * 微信，朋友圈，qq，qq空间，新浪微博分享
	 * 
	 * @param url
	 */
	private void shareImage(String url) {
		// The same UMImage, built from the uploaded url, goes to every platform's content.
		UMImage image = new UMImage(this, url);
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent("微信测试content");
		weixinContent.setTitle("微信测试title");
		weixinContent.setShareImage(image);
		shareService.setShareMedia(weixinContent);

		// 设置朋友圈分享的内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent("朋友圈测试content");
		circleMedia.setTitle("朋友圈测试title");
		circleMedia.setShareMedia(image);
		shareService.setShareMedia(circleMedia);

		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle("新浪测试title");
		sinaContent.setShareContent("新浪测试title");
		sinaContent.setShareMedia(image);
		shareService.setShareMedia(image);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent("qq测试content");
		qqShareContent.setTitle("qq测试title");
		qqShareContent.setShareImage(image);
		shareService.setShareMedia(qqShareContent);
	}

	private void initPager() {
		PicPagerAdapter adapter = new PicPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The position is set after the adapter so that the pager has pages to move to.
		viewPager.setCurrentItem(currentPos);
		viewPager.setOnPageChangeListener(new PicPageChangeListener(this));
	}

	/**
	 * Starts the upload of the shown photo and returns uploadedUrl as it stands at call time.
	 * The upload result arrives later through ImageUploadCompleteHandler.
	 */
	private String uploadPhoto() {
		CommonUtil.showProgressDialog(ShowBigPictrue.this, "正在上传图片,请稍后");
		// Uploads the file path of the page currently shown, which may differ from the start
		// position after swiping.
		QiniuUploader.upload(((Photo) photos.get(viewPager.getCurrentItem())).path, new ImageUploadCompleteHandler(this));
		return uploadedUrl;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_show_big_pic;
	}

	@Override
	protected void initViews() {
		backBtn.setOnClickListener(new BackClickListener2(this));
	}

	@Override
	protected void initData() {
		sharePanel = new SharePanel(this, this);
	}

	@Override
	protected void initArguments() {
		Intent arguments = getIntent();
		currentPos = arguments.getIntExtra("position", 0);
		photos = arguments.getParcelableArrayListExtra("list");
		// Page counter is one-based; for example position 0 with 5 photos shows "1/5".
		picNum.setText((currentPos + 1) + "/" + photos.size());
		initPager();
	}

	@OnClick(R.id.toShare)
	public void shareClick(View v) {
		// The panel opens at the bottom centre of the screen's root view.
		sharePanel.showAtLocation((View) findViewById(R.id.show_photo_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_weixin:
			String pathWeixin = uploadPhoto();
			// With no url yet the tap only starts the upload and shares nothing.
			if (pathWeixin != null) {
				shareImage(pathWeixin);
				shareService.postShare(this, SHARE_MEDIA.WEIXIN, shareListener);
			}
			break;
		case R.id.tv_weixin_pyq:
			String pathWeixinCircle = uploadPhoto();
			if (pathWeixinCircle != null) {
				shareImage(pathWeixinCircle);
				shareService.postShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
			}

			break;
		case R.id.tv_qq:
			String pathQQ = uploadPhoto();
			if (pathQQ != null) {
				shareImage(pathQQ);
				shareService.postShare(this, SHARE_MEDIA.QQ, shareListener);
			}

			break;
		case R.id.tv_sinlang_weibo:
			String pathSina = uploadPhoto();
			if (pathSina != null) {
				shareImage(pathSina);
				shareService.postShare(this, SHARE_MEDIA.SINA, shareListener);
			}

			break;
		case R.id.tv_qq_space:
			String pathQzone = uploadPhoto();
			if (pathQzone != null) {
				shareImage(pathQzone);
				shareService.postShare(this, SHARE_MEDIA.QZONE, shareListener);
			}

			break;
		case R.id.btn_cancel:
			// Cancel only hides the panel; an upload already started still runs.
			sharePanel.hidePicPopupWindow();
			break;

		default:
			break;
		}
	}
}
