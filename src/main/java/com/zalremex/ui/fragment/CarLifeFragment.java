/*
 * Drives the car-life tab: a banner pager filled by the server, six text labels and an icon grid
 * that open other screens. initListeners binds the views and click handlers. initData then
 * attaches the pager adapter, requests banners under request code 100 and posts the auto-scroll
 * task after 5000 ms. The reply reaches onSuccess or onResult, which build banner entries from
 * section "1" for showBanners and append sections "2" to "4" to lookupTable. onClick asks
 * lookupTable for an address by label text for three labels before opening ShopActivity, and
 * onResponse handles replies with id 2000, routing to the order list or the plate-binding screen.
 */
package com.zalremex.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseFragment;
import com.zalremex.model.BrandEntry;
import com.zalremex.model.LookupTable;
import com.zalremex.model.LookupTable.LookupEntry;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.activity.BindCarNumActivity;
import com.zalremex.ui.activity.Car4sServiceActivity;
import com.zalremex.ui.activity.DeviceOrderListActivity;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.ui.view.CircleViewpager;
import com.zalremex.ui.view.chemi.ChemiGridView;
import com.zalremex.ui.view.chemi.ChemiGridViewAdapter;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.LoginUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object receives both the banner reply (onSuccess and onResult) and string replies
 * (onResponse), and it is handed as the owner to each helper listener and task it creates.
 */
public class CarLifeFragment extends BaseFragment implements View.OnClickListener, StringResultListener
{
	ViewPager					viewPager;
	ArrayList<ImageView>		pageViews;
	BannerPagerAdapter			pagerAdapter;
	
	/**
	 * Replaced by a new list on every code-100 reply, even a failed one, so it only ever holds the
	 * latest parse.
	 */
	ArrayList<BrandEntry>		bannerItems;
	private CircleViewpager		circleViewPager;
	float						downX, downY;
	public int					pageIndex			= 0;
	public int					lastPageIndex		= 0;
	public int					selectedIndex		= 0;
	private LinearLayout		layoutFirst, layoutSecond;
	private TextView			labelFirst;
	private TextView			labelSecond;
	private TextView			labelThird;
	private TextView			labelFourth;
	private TextView			labelFifth;
	private TextView			labelSixth;
	private ChemiGridView		gridView;
	
	private ImageView			headerImage;
	private ChemiGridViewAdapter gridAdapter;
	
	/**
	 * Filled from sections "2" to "4" of the banner reply, each entry with key = text, value =
	 * to_url and id = res_url; onClick passes a label's text to lookup and keeps its built-in
	 * address whenever the result is empty.
	 */
	LookupTable					lookupTable			= new LookupTable();
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_car_life;
	}
	
	@Override
	protected void initListeners()
	{
		layoutFirst = (LinearLayout) this.findView(R.id.layout_first);
		layoutSecond = (LinearLayout) this.findView(R.id.layout_second);
		
		viewPager = (ViewPager) findView(R.id.viewPager);
		circleViewPager = (CircleViewpager) findView(R.id.circleVP);
		// 185 dp converted to pixels for the current screen density.
		circleViewPager.setDy(ScreenUtil.dip2px(TApplication.context, 185f));
		
		layoutFirst.setOnClickListener(this);
		layoutSecond.setOnClickListener(this);
		
		viewPager.setOnTouchListener(new BannerTouchListener(this));
		
		final String[] lifeLabels = getResources().getStringArray(R.array.car_life_labels);
		labelFirst = (TextView) this.findView(R.id.tv_label_first);
		labelSecond = (TextView) this.findView(R.id.tv_label_second);
		labelThird = (TextView) this.findView(R.id.tv_label_third);
		labelFourth = (TextView) this.findView(R.id.tv_label_fourth);
		labelFifth = (TextView) this.findView(R.id.tv_label_fifth);
		labelSixth = (TextView) this.findView(R.id.tv_label_sixth);
		
		// The labels only get text when the array has exactly six entries, otherwise they keep
		// their layout text; onClick reads entries 1, 4 and 5 of the same array and needs at least
		// six.
		if (lifeLabels != null && lifeLabels.length == 6)
		{
			labelFirst.setText(lifeLabels[0]);
			labelSecond.setText(lifeLabels[1]);
			labelThird.setText(lifeLabels[2]);
			labelFourth.setText(lifeLabels[3]);
			labelFifth.setText(lifeLabels[4]);
			labelSixth.setText(lifeLabels[5]);
		}
		
		gridView = (ChemiGridView) findView(R.id.grid_view);
		// Grid cells come from the car_life_buttons and car_life_icons arrays handed to the
		// adapter; the transparent selector means no pressed highlight is drawn over a cell.
		gridAdapter = new ChemiGridViewAdapter(getActivity(), R.array.car_life_buttons, R.array.car_life_icons);
		gridView.setAdapter(gridAdapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new CarLifeItemClickListener(this));
		
		headerImage = (ImageView) findView(R.id.top_image);
		headerImage.setOnClickListener(new WeidianClickListener(this));
		
		labelFirst.setOnClickListener(this);
		labelSecond.setOnClickListener(this);
		labelThird.setOnClickListener(this);
		labelFourth.setOnClickListener(this);
		labelFifth.setOnClickListener(this);
		labelSixth.setOnClickListener(this);
	}
	
	@Override
	public void onEnd()
	{
	}
	
	@Override
	protected void initData()
	{
		// pageViews and the adapter must exist before getBanners is called, because the code-100
		// callback ends in showBanners, which clears pageViews and notifies pagerAdapter.
		// viewPager is assigned in initListeners, so that method has to run first.
		pageViews = new ArrayList<ImageView>();
		pagerAdapter = new BannerPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		
		// Request code 100 is what routes the reply into the banner branch of onSuccess and
		// onResult.
		ApiRequest.getInstance(getContext()).getBanners(this, 100);
		
		// Only the first run is scheduled here, 5000 ms after setup, on the handler field below.
		handler.postDelayed(autoScrollTask, 5000);
	}
	
	@Override
	protected void initViews()
	{
	}
	
	/**
	 * Labels two, five and six start from a built-in address, switch to lookupTable's result for
	 * the label text when it is non-empty, then pass "url" and "title" to ShopActivity. Labels
	 * three and four open Car4sServiceActivity with poiSearchType 1 and 0 respectively.
	 */
	@Override
	public void onClick(View v)
	{
		String url;
		String[] lifeLabels = getResources().getStringArray(R.array.car_life_labels);
		switch (v.getId())
		{
			case R.id.tv_label_first:
				LoginUtil.navigateAfterLogin(getActivity(), DeviceOrderListActivity.class);
				break;
			case R.id.tv_label_second:
				url = "http://www.carlife.example/appweb/AppInsurance.html";
				if (!TextUtils.isEmpty(lookupTable.lookup(lifeLabels[1])))
				{
					url = lookupTable.lookup(lifeLabels[1]);
					Logger.logDefault("get url = " + url);
				}
				// When TApplication.isUmengEnabled is set, labels two, three and four show the
				// default toast and open nothing; for label two the lookup above has already run
				// by then.
				if(TApplication.isUmengEnabled) {
					ToastUtils.showDefaultToast();
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putString("title", lifeLabels[1]);
				IntentUtil.startActivity(getActivity(), ShopActivity.class, bundle);
				break;
			case R.id.tv_label_third:
				if(TApplication.isUmengEnabled) {
					ToastUtils.showDefaultToast();
					return;
				}
				bundle = new Bundle();
				bundle.putInt("poiSearchType", 1);
				IntentUtil.startActivity(getActivity(), Car4sServiceActivity.class,bundle );
				break;
			case R.id.tv_label_fourth:
				if(TApplication.isUmengEnabled) {
					ToastUtils.showDefaultToast();
					return;
				}
				bundle = new Bundle();
				bundle.putInt("poiSearchType", 0);
				IntentUtil.startActivity(getActivity(), Car4sServiceActivity.class,bundle );
				break;
			case R.id.tv_label_fifth:
				// Labels five and six have no isUmengEnabled check, so they open ShopActivity in
				// either case.
				url = "http://www.shop-portal.example/index.php?plg_nld=1&plg_uin=1&plg_nld=1&a=lists&plg_auth=1&plg_dev=1&token=TOKEN_PLACEHOLDER&m=Index&classid=582&plg_usr=1&plg_vkey=1&wecha_id=0&g=Wap";
				if (!TextUtils.isEmpty(lookupTable.lookup(lifeLabels[4])))
				{
					url = lookupTable.lookup(lifeLabels[4]);
					Logger.logDefault("get url = " + url);
				}
				bundle = new Bundle();
				bundle.putString("title", lifeLabels[4]);
				bundle.putString("url", url);
				IntentUtil.startActivity(getActivity(), ShopActivity.class, bundle);
				break;
			case R.id.tv_label_sixth:
				url = "http://www.shop-portal.example/index.php?g=Wap&m=Tmpls&a=show&id=39590&token=TOKEN_PLACEHOLDER&wecha_id=0&news_response=1";
				if (!TextUtils.isEmpty(lookupTable.lookup(lifeLabels[5])))
				{
					url = lookupTable.lookup(lifeLabels[5]);
					Logger.logDefault("get url = " + url);
				}
				bundle = new Bundle();
				bundle.putString("title", lifeLabels[5]);
				bundle.putString("url", url);
				IntentUtil.startActivity(getActivity(), ShopActivity.class, bundle);
				break;
			default:
				break;
		}
	}
	
	/**
	 * new Handler() binds to the looper of the thread that constructs the fragment, so
	 * autoScrollTask runs on that thread.
	 */
	Handler handler = new Handler();
	Runnable			autoScrollTask	= new BannerAutoScrollTask(this);
	
	/**
	 * Rebuilds one CENTER_CROP ImageView per entry, tagged with its list index 0, 1, 2 and so on;
	 * images load asynchronously, each with its own ImageScaleListener. With an empty list
	 * pageViews ends up empty, yet the adapter is still notified and circleViewPager rebound.
	 */
	private void showBanners(ArrayList<BrandEntry> list)
	{
		pageViews.clear();
		for (int i = 0; i < list.size(); i++)
		{
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setTag(i);
			ImageLoader.getInstance().displayImage(list.get(i).getImageUrl(), imageView, buildImageOptions(), new ImageScaleListener(this, imageView));
			pageViews.add(imageView);
		}
		
		pagerAdapter.notifyDataSetChanged();
		circleViewPager.setViewPager(viewPager, this);
	}
	
	/**
	 * A fresh options object is built for every banner in showBanners; images are cached in memory
	 * and on disk, EXIF orientation is applied and each one fades in over 200 ms.
	 */
	private DisplayImageOptions buildImageOptions()
	{
		// The same mine_banner drawable goes to all three drawable setters. RGB_565
		// uses 2 bytes per pixel and has no alpha.
		return new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.mine_banner).showImageForEmptyUri(R.mipmap.mine_banner).showImageOnFail(R.mipmap.mine_banner).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200)).build();
	}
	
	@Override
	public void onCode(int code)
	{
	}
	
	/**
	 * Any failure shows the default toast; error, tag and code are not read and the pager keeps
	 * what it already shows.
	 */
	@Override
	public void onFailure(com.a.a.c.b error, String tag, int code)
	{
		ToastUtils.showDefaultToast();
	}
	
	/**
	 * Only tag 100 is handled. bannerItems is reset first, so a failed response or an empty body
	 * still reaches showBanners with an empty list. Because showBanners runs after the catch, a
	 * JSONException midway keeps what was parsed before it: if section "3" is not an array,
	 * sections "1" and "2" are already stored and "4" is skipped.
	 */
	@Override
	public void onSuccess(ResponseData response, int tag)
	{
		switch (tag)
		{
			case 100:
				bannerItems = new ArrayList<BrandEntry>();
				
				if (response.isSuccess() && !TextUtils.isEmpty(response.getBody()))
				{
					try
					{
						JSONObject jsb = new JSONObject(response.getBody());
						// Section "1" holds banners: res_url is the image, to_url the link. Both
						// URLs are trimmed; text is not.
						if (jsb.has("1"))
						{
							JSONArray arr = jsb.getJSONArray("1");
							
							for (int k = 0; k < arr.length(); k++)
							{
								Logger.logDefault("arrsize = " + arr.length() + "==i = " + k);
								JSONObject infoObj = arr.optJSONObject(k);
								
								BrandEntry item = new BrandEntry();
								// optString gives an empty string for a missing key, so an entry
								// without res_url falls back to the mine_banner drawable set for
								// empty URIs.
								item.setImageUrl(infoObj.optString("res_url").trim());
								item.setLinkUrl(infoObj.optString("to_url").trim());
								item.setText(infoObj.optString("text"));
								bannerItems.add(item);
							}
						}
						
						// Sections "2", "3" and "4" are parsed identically and all land in the one
						// table, in that order.
						if (jsb.has("2"))
						{
							JSONArray arr = jsb.getJSONArray("2");
							
							for (int k = 0; k < arr.length(); k++)
							{
								Logger.logDefault("arrsize = " + arr.length() + "==i = " + k);
								JSONObject infoObj = arr.optJSONObject(k);
								
								// LookupEntry is an inner class, so Java needs an enclosing
								// LookupTable instance to create it; a throwaway table fills that
								// role while the entry itself is added to the field lookupTable.
								LookupEntry item = new LookupTable().new LookupEntry();
								item.id = infoObj.optString("res_url").trim();
								item.value = infoObj.optString("to_url").trim();
								item.key = infoObj.optString("text");
								lookupTable.entries.add(item);
								
							}
						}
						
						if (jsb.has("3"))
						{
							JSONArray arr = jsb.getJSONArray("3");
							
							for (int k = 0; k < arr.length(); k++)
							{
								Logger.logDefault("arrsize = " + arr.length() + "==i = " + k);
								JSONObject infoObj = arr.optJSONObject(k);
								
								LookupEntry item = new LookupTable().new LookupEntry();
								item.id = infoObj.optString("res_url").trim();
								item.value = infoObj.optString("to_url").trim();
								item.key = infoObj.optString("text");
								lookupTable.entries.add(item);
								
							}
						}
						
						if (jsb.has("4"))
						{
							JSONArray arr = jsb.getJSONArray("4");
							
							for (int k = 0; k < arr.length(); k++)
							{
								Logger.logDefault("arrsize = " + arr.length() + "==i = " + k);
								JSONObject infoObj = arr.optJSONObject(k);
								
								LookupEntry item = new LookupTable().new LookupEntry();
								item.id = infoObj.optString("res_url").trim();
								item.value = infoObj.optString("to_url").trim();
								item.key = infoObj.optString("text");
								lookupTable.entries.add(item);
								
							}
						}
						
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				
				showBanners(bannerItems);
				
				break;
			
			default:
				break;
		}
		
	}
	
	/**
	 * The progress dialog is dismissed before anything else, so every outcome, including an empty
	 * reply, closes it. For id 2000, "Code" 200 with "success" exactly "true" reads carNum and
	 * userId and opens DeviceOrderListActivity; Code 200 with any other success value opens
	 * BindCarNumActivity; any other Code, including a missing one read as 0, opens nothing.
	 */
	@Override
	public void onResponse(String response, int id)
	{
		CommonUtil.dismissProgressDialog();
		if (TextUtils.isEmpty(response))
		{
			Toast.makeText(getActivity(), R.string.empty_tips, Toast.LENGTH_LONG).show();
		}
		else
		{
			switch (id)
			{
				case 2000:
					if (!TextUtils.isEmpty(response))
					{
						JSONObject json = null;
						try
						{
							json = new JSONObject(response);
							String success = json.optString("success");
							int state = json.optInt("Code");
							if (state == 200)
							{
								if (!TextUtils.isEmpty(success) && "true".equals(success))
								{
									// getString throws when carNum or userId is missing; the catch
									// then logs it and neither screen opens.
									String carNo = json.getString("carNum");
									String userId = json.getString("userId");
									UserInfo user = TApplication.getCurrentUser();
									if (user != null)
									{
										user.setUid(userId);
										user.setLicenseNoCipher(carNo);
									}
									startActivity(new Intent(getContext(), DeviceOrderListActivity.class));
									break;
								}
								else
								{
									startActivity(new Intent(getContext(), BindCarNumActivity.class));
								}
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							Log.d("CarLifeFragment", "CarLifeFragment 检测车牌绑定 json结果异常");
						}
					}
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Same parsing as onSuccess for code 100, without the per-item logging; whichever of the two
	 * the request layer calls, the banners are rebuilt and sections "2" to "4" are appended to
	 * lookupTable.
	 */
	@Override
	public void onResult(ResponseData response, int requestCode)
	{
		switch (requestCode)
		{
			case 100:
				bannerItems = new ArrayList<BrandEntry>();
				
				if (response.isSuccess() && !TextUtils.isEmpty(response.getBody()))
				{
					try
					{
						JSONObject jsb = new JSONObject(response.getBody());
						if (jsb.has("1"))
						{
							JSONArray arr = jsb.getJSONArray("1");
							
							for (int k = 0; k < arr.length(); k++)
							{
								JSONObject infoObj = arr.optJSONObject(k);
								
								BrandEntry item = new BrandEntry();
								item.setImageUrl(infoObj.optString("res_url").trim());
								item.setLinkUrl(infoObj.optString("to_url").trim());
								item.setText(infoObj.optString("text"));
								bannerItems.add(item);
							}
						}
						
						if (jsb.has("2"))
						{
							JSONArray arr = jsb.getJSONArray("2");
							
							for (int k = 0; k < arr.length(); k++)
							{
								JSONObject infoObj = arr.optJSONObject(k);
								
								LookupEntry item = new LookupTable().new LookupEntry();
								item.id = infoObj.optString("res_url").trim();
								item.value = infoObj.optString("to_url").trim();
								item.key = infoObj.optString("text");
								lookupTable.entries.add(item);
								
							}
						}
						
						if (jsb.has("3"))
						{
							JSONArray arr = jsb.getJSONArray("3");
							
							for (int k = 0; k < arr.length(); k++)
							{
								JSONObject infoObj = arr.optJSONObject(k);
								
								LookupEntry item = new LookupTable().new LookupEntry();
								item.id = infoObj.optString("res_url").trim();
								item.value = infoObj.optString("to_url").trim();
								item.key = infoObj.optString("text");
								lookupTable.entries.add(item);
								
							}
						}
						
						if (jsb.has("4"))
						{
							JSONArray arr = jsb.getJSONArray("4");
							
							for (int k = 0; k < arr.length(); k++)
							{
								JSONObject infoObj = arr.optJSONObject(k);
								
								LookupEntry item = new LookupTable().new LookupEntry();
								item.id = infoObj.optString("res_url").trim();
								item.value = infoObj.optString("to_url").trim();
								item.key = infoObj.optString("text");
								lookupTable.entries.add(item);
								
							}
						}
						
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				
				showBanners(bannerItems);
				
				break;
			
			default:
				break;
		}
	}
	
	/**
	 * Package-private, so reachable from other classes in this package; sends the same "title" and
	 * "url" extras that onClick puts in its bundles for ShopActivity.
	 */
	void openShopPage(String title, String url)
	{
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		Intent intent = new Intent();
		intent.setClass(getContext(), ShopActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
