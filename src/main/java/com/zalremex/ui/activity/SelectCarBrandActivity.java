/*
 * Shows car brands in a letter-indexed list and, for a chosen brand, its models in a popup.
 * initData builds the lists, maps and adapters and asks for brands with noteId 1000. onSuccess
 * dispatches on that noteId, and on 2000 for models, parsing each JSON array through parseCars.
 * groupBrands sorts the brands and interleaves one header item per key, whose position goes into
 * the map given to brandAdapter. The model popup is built once and kept until onStop drops it.
 */
package com.zalremex.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.api.ApiResult;
import com.zalremex.base.AppBaseActivity;
import com.zalremex.model.CityIndexItem;
import com.zalremex.request.ApiRequest;
import com.zalremex.ui.adapter.CategoryListAdapter;
import com.zalremex.ui.view.LetterIndexView;
import com.zalremex.ui.view.PinnedSectionListView;
import com.zalremex.ui.view.chemi.TopView;
import com.zalremex.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectCarBrandActivity extends AppBaseActivity{

	@Bind(R.id.titleV_top)
    TopView titleV_top;
	
	ArrayList<CityIndexItem> brandItems;
	ArrayList<CityIndexItem> modelItems;
	public HashMap brandPositions;
	public HashMap modelPositions;
	CategoryListAdapter brandAdapter;
	CategoryListAdapter modelAdapter;
	
	@Bind(R.id.listview_list)
	PinnedSectionListView pinnedSectionListView;
	@Bind(R.id.letterindexview_index)
	LetterIndexView letterIndexView;
	
	@Bind(R.id.txt_center)
	TextView txt_center;


	public String brandId = null;
	public String brandName = null;
	public String modelId = null;
	
	public CityIndexItem selectedBrand = null;
	
	PopupWindow modelPopup = null;
	private View popupView = null;
	private View popupContainer = null;
	private PinnedSectionListView popupListView = null;
	
	private Handler handler = new CarBrandHandler(this);
	
	@Override
	protected void onStop() {
		super.onStop();
		// dismissModelPopup also sets modelPopup to null, so the next showModelPopup inflates a
		// new popup instead of reusing the old one.
		this.dismissModelPopup();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_selectbrand;
	}
	
	@Override
	protected void initViews() {
		titleV_top.setBackgroundColor(getResources().getColor(R.color.maincolor));
		titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
		titleV_top.getIconBackButton().setOnClickListener(new BackClickListener(this));
		
		titleV_top.getTv_top_title().setTextColor(getResources().getColor(R.color.white));
    	titleV_top.getTv_top_title().setText(R.string.choose_brand);
		
		letterIndexView.init(new LetterIndexTouchListener(this));
		pinnedSectionListView.setOnItemClickListener(new CarBrandItemClickListener(this));

	}
	
	private void requestBrands(String token) {
		// noteId 1000 is the value onSuccess switches on to treat the reply as a brand list.
		ApiRequest.getInstance(getApplicationContext()).queryCarBrands(token, 1000, this);
	}
	
	void requestModels(String token, int brandId) {
		ApiRequest.getInstance(getApplicationContext()).queryBrandModels(token, brandId, 2000, this);
	}
	
	@Override
	protected void initData() {
		// The lists and maps must exist before the adapters on the next lines are built from them.
		brandItems = new ArrayList();
		modelItems = new ArrayList();
		brandPositions = new HashMap();
		modelPositions = new HashMap();
		
	    brandAdapter = new CategoryListAdapter(this,  brandItems,  brandPositions);
	    modelAdapter = new CategoryListAdapter(this,  modelItems,  modelPositions);
		
		// Only the brand adapter goes on the main list; the model adapter is attached to the popup
		// list in showModelPopup.
		this.pinnedSectionListView.setAdapter(this.brandAdapter);
		
		this.requestBrands("abcdefg");
	}
	
	@Override
	public void onSuccess(ApiResult response, int noteId) {
		super.onSuccess(response, noteId);
		// The progress dialog is dismissed for every reply, before success is checked.
		CommonUtil.dismissProgressDialog();
		if (response.isSuccess()) {
			switch(noteId) {
			case 1000:
				if (response.getData() != null) {
					// Type 0 reads the brand keys; an empty array ends in the same toast as a null
					// data field.
					ArrayList carList = parseCars(response.getData(), 0);
					if (carList.size() > 0) {
						this.groupBrands(carList);
					} else {
						Toast.makeText(getApplicationContext(), "当前没有汽车品牌数据信息", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "当前没有汽车品牌数据信息", Toast.LENGTH_LONG).show();
				}
				break;
			case 2000:
				// Cleared first, so a reply with no models also leaves the previous brand's models
				// out of the list.
				this.modelItems.clear();
				if (response.getData() != null) {
					ArrayList modelList = parseCars(response.getData(), 1);
					if (modelList.size() > 0) {
						// An open popup is dismissed but kept, so showModelPopup reuses it and
						// shows it again under the title bar.
						if (this.modelPopup != null) {
							this.modelPopup.dismiss();
						}
						this.modelItems.addAll(modelList);
						this.showModelPopup();
						modelAdapter.notifyDataSetChanged();
					} else {
						Toast.makeText(getApplicationContext(), "当前汽车品牌下没有车型数据信息", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "当前汽车品牌下没有车型数据信息", Toast.LENGTH_LONG).show();
				}
				break;
			}
		} else {
			// A failed reply shows the server message when there is one; otherwise noteId 1000
			// gets the brand fallback text and any other id the model text.
			if (!TextUtils.isEmpty(response.getMessage())) {
				Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
			} else {
				if (noteId == 1000) {
					Toast.makeText(getApplicationContext(), "当前没有汽车品牌数据信息", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(), "当前汽车品牌下没有车型数据信息", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	/**
	 * type 0 reads brand_id and brand_name, and type 1 reads model_id and model_name, into the id
	 * and the name. Any other type adds entries with neither set. A null array yields an
	 * empty list. A missing key gives 0 or "" through optInt and optString.
	 */
	public ArrayList parseCars(JSONArray obj, int type) {
		ArrayList carList = new ArrayList();
		if (obj != null) {
			for (int i = 0; i < obj.length(); i++) {
				CityIndexItem entry = new CityIndexItem();
				JSONObject jsonCar = obj.optJSONObject(i);
				if (type == 0) {
					entry.setId(jsonCar.optInt("brand_id"));
					entry.setName(jsonCar.optString("brand_name"));
				}
				if (type == 1) {
					entry.setId(jsonCar.optInt("model_id"));
					entry.setName(jsonCar.optString("model_name"));
				}
				carList.add(entry);
			}
		}
		return carList;
	}
	
	private void groupBrands(ArrayList carList) {
		// Each new getLetter() key met in sorted order adds a header copied from the entry's name
		// with count 1, mapped to its index in brandItems. For sorted keys A, A, B, brandItems
		// becomes header, entry, entry, header, entry with A→0 and B→3, as long as each header
		// reports the same key as its entry.
		Collections.sort(carList, new CarBrandComparator(this));
		for (int i = 0; i < carList.size(); i++) {
			CityIndexItem entry = (CityIndexItem)carList.get(i);
			if (!this.brandPositions.containsKey(entry.getLetter())) {
				CityIndexItem indexEntry = new CityIndexItem();
				indexEntry.setName(entry.getName());
				indexEntry.setCount(1);
				this.brandItems.add(indexEntry);
				this.brandPositions.put(indexEntry.getLetter(), this.brandItems.size() -1);
			}
			this.brandItems.add(entry);
		}
		// brandAdapter is not notified here; the change is signalled by posting an empty message
		// 0x64 to handler.
		handler.sendEmptyMessage(0x64);
	}
	
	private void showModelPopup() {
		// Inflated and configured only while modelPopup or popupView is null; otherwise the
		// existing popup is shown again.
		if (this.modelPopup == null || popupView == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			popupView = inflater.inflate(R.layout.car_model_popup_layout, null);
			modelPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			modelPopup.setTouchable(true);
			modelPopup.setFocusable(true);
			modelPopup.setBackgroundDrawable(new ColorDrawable());
			// Touches outside do not dismiss the popup; a click on its root view goes to
			// CarBrandDialogDismissListener.
			modelPopup.setOutsideTouchable(false);
			popupContainer = popupView.findViewById(R.id.rl_content);
			popupListView = (PinnedSectionListView) popupView.findViewById(R.id.chat_list);
			
			popupListView.setAdapter(this.modelAdapter);
			popupListView.setOnItemClickListener(new CarBrandItemClickListener2(this));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popupContainer.getLayoutParams();
			// The list panel starts a third of the way across: a screenWidth of 1080 gives a left
			// margin of 360.
			params.leftMargin = AppConfig.screenWidth/3;
			modelPopup.setAnimationStyle(R.style.dialog4);
			if (popupView != null) {
				popupView.setOnClickListener(new CarBrandDialogDismissListener(this));
			}
		}
		modelPopup.showAsDropDown(titleV_top, 0, 0);
	}
	
	private void dismissModelPopup() {
		// Does nothing when no popup exists; nulling the field forces a rebuild on the next show.
		if (this.modelPopup != null) {
			this.modelPopup.dismiss();
			this.modelPopup = null;
		}
	}
}
