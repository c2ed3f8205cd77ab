/*
 * Lets the user step from a brand list to models, production years and detail rows, each later
 * step in a full-screen popup under the title bar. initListeners builds a signature, requests
 * brands with noteId 100 and shows a progress dialog. onResult dismisses the dialog and dispatches
 * on noteId: 100 groups brands into brandItems, 200 regroups modelItems and opens the model popup,
 * and 300 fills detailItems and opens a detail popup. Brands and models share parseModels and the
 * same grouping, with one header per initial recorded in brandPositions or modelPositions. The
 * model popup is built once and reused, while the year and detail popups are built anew on every
 * call.
 */
package com.zalremex.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CarEntry;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.adapter.MixedListAdapter;
import com.zalremex.ui.view.LetterIndexView;
import com.zalremex.ui.view.PinnedSectionListView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.Md5Util;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCarBrandActivity2 extends BaseSwipeActivity implements ResultListener {
	
	@Bind(R.id.titleView)
	TitleView titleView;
	@Bind(R.id.listview_brand)
	PinnedSectionListView listView;
	@Bind(R.id.letterindexview_brand)
	LetterIndexView letterIndexView;
	@Bind(R.id.txt_center_brand)
    TextView txt_center;
	
	MixedListAdapter brandAdapter;
	MixedListAdapter modelAdapter;
	
	ArrayList<CarEntry> brandItems;
	ArrayList<CarEntry> modelItems;
	public HashMap brandPositions;
	public HashMap modelPositions;
	String modelId;
	
	String modelName;
	String outYear;
	/**
	 * prepareSignature writes these three together; the timestamp is part of the hashed text, so
	 * they belong to the same call.
	 */
	public String signature = null;
	public String encodedName = null;
	public String timestamp = null;
	
	public CarEntry selectedBrand = null;
	PopupWindow modelPopup = null;
	private View popupView = null;
	private View popupContainer = null;
	private PinnedSectionListView popupListView = null;
	
	private Handler handler = new CarBrandHandler2(this);
	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_brand2;
	}

	@Override
	protected void initViews() {
		titleView.setImageBack();
		titleView.setTitle(getString(R.string.choose_brand));
		
		letterIndexView.init(new CarBrandLetterTouchListener(this));
		listView.setOnItemClickListener(new CarBrandSelectClickListener(this));
	}

	@Override
	protected void initData() {
		brandItems = new ArrayList();
		modelItems = new ArrayList();
		brandPositions = new HashMap();
		modelPositions = new HashMap();
		
	    brandAdapter = new MixedListAdapter(this,  brandItems,  brandPositions);
	    modelAdapter = new MixedListAdapter(this,  modelItems,  modelPositions);
	    
		// Only brandAdapter goes on the main list; modelAdapter is attached to the popup list in
		// showModelPopup.
		this.listView.setAdapter(brandAdapter);
	}

	@Override
	protected void initListeners() {
		// An empty brandId is appended to the hash input for the full brand list.
		this.prepareSignature("");
		this.requestBrandList(signature, encodedName, timestamp);
		
		// The dialog is dismissed in both onResult and onFailure.
		CommonUtil.showProgressDialog(this, getString(R.string.waiting));
	}
	private void requestBrandList(String signature, String encodedName,String timestamp) {
		ApiRequest.getInstance(TApplication.context).getBrands(this, 100);
	}
	
	public void prepareSignature(String brandId) {
		try {
			// The hash input joins appSecret, supportEmail, the millisecond timestamp and brandId
			// with no separators: timestamp "12345" with brandId "7" hashes secret + email +
			// "123457".
			this.timestamp = "" + System.currentTimeMillis();
			this.signature = Md5Util.md5(AppConfig.appSecret + AppConfig.supportEmail + timestamp + brandId);
			this.encodedName = URLEncoder.encode(AppConfig.supportEmail, "UTF-8");
		} catch (UnsupportedEncodingException exp) {
			exp.printStackTrace();
		}
	}
	
	/**
	 * Parses both brand and model arrays into CarEntry. name takes the display name, and
	 * model_name overrides brand_name when both are present. brandId is brand_id as text, "0"
	 * when missing. modelId is model_id, or else this.modelId, which becomes "null" when unset.
	 * Each out_year in year_list is appended to getYears().
	 */
	public ArrayList parseModels(JSONArray array) {
		ArrayList modelList = new ArrayList();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				CarEntry entry = new CarEntry();
				JSONObject object = array.optJSONObject(i);
				// With neither name key present, setName is not called and the entry keeps
				// CarEntry's default name.
				if (object.has("brand_name")) {
					entry.setName(object.optString("brand_name"));
				}
				if (object.has("model_name")) {
					entry.setName(object.optString("model_name"));
				}
				if (object.has("gearbox")) {
					entry.setGearbox(object.optString("gearbox"));
				}
				entry.setBrandId(object.optInt("brand_id") + "");
				if (object.has("model_id")) {
					entry.setModelId(object.optInt("model_id") + "");
				} else {
					entry.setModelId(this.modelId + "");
				}
				// Years are appended to the list from getYears() in array order; an element
				// without out_year adds "" through optString.
				if (object.has("year_list")) {
					JSONArray yearList = object.optJSONArray("year_list");
					for (int j =0; j<yearList.length(); j++) {
						JSONObject outYear = yearList.optJSONObject(j);
						String year = outYear.optString("out_year");
						entry.getYears().add(year);
					}
				}
				modelList.add(entry);
			}
		}
		return modelList;
	}

	@Override
	public void onCode(int noteId) {
	}

	@Override
	public void onFailure(com.a.a.c.b error, String statusCoded, int noteId) {
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData responseData, int noteId) {
	}

	@Override
	public void onResult(ResponseData responseData, int noteId) {
		// Dismissed for every noteId before the switch.
		CommonUtil.dismissProgressDialog();
		switch(noteId) {
		case 100:
			if (!StringUtils.isEmptyOrNull(responseData.getBody())) {
				try {
					Logger.logInfo("SelectCarBrandActivity2", "str = " + responseData.getBody());
					// A body that is not a JSON array throws here and is retried as an object, so
					// a body such as {"info": ...} reaches the user as a short toast.
					JSONArray array = new JSONArray(responseData.getBody());
					ArrayList brandList = parseModels(array);
					if (brandList == null && brandList.size() <= 0) {
						break;
					}
					// groupBrands appends to brandItems without clearing it, unlike groupModels.
					this.groupBrands(brandList);
				} catch (JSONException exp1) {
					try {
						JSONObject obj = new JSONObject(responseData.getBody());
						if (obj.has("info")) {
							String info = obj.optString("info");
							ToastUtils.showShortToast(info);
						}
					} catch (JSONException exp) {
						exp.printStackTrace();
					}
				}
			}
			break;
		case 200:
			if (!StringUtils.isEmptyOrNull(responseData.getBody())) {
				try {
					Logger.logInfo("SelectCarBrandActivity2", "str = " + responseData.getBody());
					JSONArray array = new JSONArray(responseData.getBody());
					ArrayList modelList = parseModels(array);
					// Only a non-empty list replaces the current models and opens the popup; an
					// empty array leaves modelItems and the popup unchanged.
					if (modelList != null && modelList.size() > 0) {
						this.groupModels(modelList);
					}
				} catch (JSONException exp1) {
					// obj stays null when the body is not an object either, and the check below
					// then skips the toast.
					JSONObject obj = null;
					try {
						obj = new JSONObject(responseData.getBody());
						
					} catch (JSONException exp) {
						exp.printStackTrace();
					}
					if (obj != null && obj.has("info")) {
						String info = obj.optString("info");
						ToastUtils.showShortToast(info);
					}
				}
			}
			break;
		case 300:
			// Unlike 100 and 200, this branch checks isSuccess and skips a null or empty body.
			if (responseData.isSuccess()) {
				Logger.logInfo("SelectCarBrandActivity2", "getdetail str = " + responseData.getBody());
				if (responseData.getBody() != null &&  responseData.getBody().length()>  0) {
				    try {
						JSONArray array  = new JSONArray(responseData.getBody());
						// Cleared only after the array parses, so a bad body keeps the earlier
						// details; optLong gives 0 for a missing create_time or engin_disp, and
						// optString gives "".
						detailItems.clear();
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.optJSONObject(i);
							CarDetailEntry detail = new CarDetailEntry(this);
							detail.country = obj.optString("country");
							detail.createTime = obj.optLong("create_time");
							detail.enginDisp = obj.optLong("engin_disp");
							detail.gearbox = obj.optString("gearbox");
							detail.level = obj.optString("level");
							detail.mark = obj.optString("mark");
							detail.modelDetail = obj.optString("model_detail");
							detailItems.add(detail);
						}
						this.showDetailPopup();
					} catch (JSONException exp) {
						exp.printStackTrace();
					}
					
				}
			}
			break;
		}
	}

	private void groupModels(ArrayList modelList) {
		// Clearing the list and its map makes each model reply replace the previous models. The
		// first entry for each getInitial() key adds a header copied from its name with rank 1,
		// mapped to its index: keys A, B, B give header, entry, header, entry, entry with A→0 and
		// B→2, if each header reports its entry's key.
		Collections.sort(modelList, new CarSeriesComparator(this));
		modelItems.clear();
		modelPositions.clear();
		for (int i = 0; i < modelList.size(); i++) {
			CarEntry entry = (CarEntry)modelList.get(i);
			if (!this.modelPositions.containsKey(entry.getInitial())) {
				CarEntry indexEntry = new CarEntry();
				indexEntry.setName(entry.getName());
				indexEntry.setRank(1);
				this.modelItems.add(indexEntry);
				this.modelPositions.put(indexEntry.getInitial(), this.modelItems.size() -1);
			}
			this.modelItems.add(entry);
		}
		// The popup is shown before 0xc8 is posted to handler; modelAdapter is not notified
		// directly here.
		this.showModelPopup();
		handler.sendEmptyMessage(0xc8);
	}
	
	private void groupBrands(ArrayList carList) {
		Collections.sort(carList, new CarSeriesComparator(this));
		for (int i = 0; i < carList.size(); i++) {
			CarEntry entry = (CarEntry)carList.get(i);
			// Grouping matches groupModels, but with no clearing, a key already in brandPositions
			// from an earlier reply gets no new header.
			if (!this.brandPositions.containsKey(entry.getInitial())) {
				CarEntry indexEntry = new CarEntry();
				indexEntry.setName(entry.getName());
				indexEntry.setRank(1);
				this.brandItems.add(indexEntry);
				this.brandPositions.put(indexEntry.getInitial(), this.brandItems.size() -1);
			}
			this.brandItems.add(entry);
		}
		handler.sendEmptyMessage(0x64);
	}
	
	private void showModelPopup() {
		// Built once, then reused; outside touches do not dismiss it, and clicks on its root view
		// go to CarSeriesDialogDismissListener.
		if (this.modelPopup == null || popupView == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			popupView = inflater.inflate(R.layout.car_model_popup_layout, null);
			modelPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			modelPopup.setTouchable(true);
			modelPopup.setFocusable(true);
			modelPopup.setBackgroundDrawable(new ColorDrawable());
			modelPopup.setOutsideTouchable(false);
			popupContainer = popupView.findViewById(R.id.rl_content);
			popupListView = (PinnedSectionListView) popupView.findViewById(R.id.chat_list);
			
			popupListView.setAdapter(this.modelAdapter);
			popupListView.setOnItemClickListener(new CarSeriesItemClickListener(this));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popupContainer.getLayoutParams();
			// A third of screenWidth: 1080 gives 360.
			params.leftMargin = AppConfig.screenWidth/3;
			modelPopup.setAnimationStyle(R.style.dialog4);
			if (popupView != null) {
				popupView.setOnClickListener(new CarSeriesDialogDismissListener(this));
			}
		}
		modelPopup.showAsDropDown(titleView, 0, 0);
	}
	
	
	/**
	 * i indexes modelItems, headers included, and is passed to CarModelItemClickListener; each
	 * call inflates a new popup that no field keeps.
	 */
	void showSubModelPopup(int i) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View subModelView = inflater.inflate(R.layout.car_model_popup_layout, null);
		PopupWindow subModelPopup = new PopupWindow(subModelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		CarEntry carEntry = this.modelItems.get(i);
    	ArrayList list = carEntry.getYears();
    	LetterSectionAdapter myAdapter = new LetterSectionAdapter(this, this, list);
		subModelPopup.setTouchable(true);
		subModelPopup.setFocusable(true);
		subModelPopup.setBackgroundDrawable(new ColorDrawable());
		subModelPopup.setOutsideTouchable(false);
		View popupContainer = subModelView.findViewById(R.id.rl_content);
		PinnedSectionListView listView = (PinnedSectionListView) subModelView.findViewById(R.id.chat_list);
		listView.setAdapter(myAdapter);
		listView.setOnItemClickListener(new CarModelItemClickListener(this, i));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popupContainer.getLayoutParams();
		params.leftMargin = AppConfig.screenWidth/3;
		subModelPopup.setAnimationStyle(R.style.dialog4);
		if (subModelView != null) {
			// The close listener receives this popup, since nothing else holds it.
			subModelView.setOnClickListener(new CarBrandPopupCloseListener(this, subModelPopup));
		}
		subModelPopup.showAsDropDown(titleView, 0, 0);
	}
	
	/**
	 * Filled by the noteId 300 branch of onResult and cleared on each such reply.
	 */
	ArrayList<CarDetailEntry> detailItems = new ArrayList<CarDetailEntry>();
	private void showDetailPopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View detailView = inflater.inflate(R.layout.car_model_popup_layout, null);
		PopupWindow detailPopup = new PopupWindow(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The adapter receives only this activity, not detailItems.
		CarSeriesAdapter detailAdapter = new CarSeriesAdapter(this, this);
		detailPopup.setTouchable(true);
		detailPopup.setFocusable(true);
		detailPopup.setBackgroundDrawable(new ColorDrawable());
		detailPopup.setOutsideTouchable(false);
		View popupContainer = detailView.findViewById(R.id.rl_content);
		PinnedSectionListView listView = (PinnedSectionListView) detailView.findViewById(R.id.chat_list);
		listView.setAdapter(detailAdapter);
		// Row taps go to CarModelResultListener; clicks on the root view go to
		// CarSeriesPopupCloseListener, which is given this popup.
		listView.setOnItemClickListener(new CarModelResultListener(this));
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popupContainer.getLayoutParams();
		params.leftMargin = AppConfig.screenWidth/3;
		detailPopup.setAnimationStyle(R.style.dialog4);
		if (detailView != null) {
			detailView.setOnClickListener(new CarSeriesPopupCloseListener(this, detailPopup));
		}
		detailPopup.showAsDropDown(titleView, 0, 0);
	}
}
