/*
 * Shows a list of POI results on an AMap map, with the chosen one highlighted and centred.
 * initArguments reads the POI list, selected index and search type from the intent, starts the
 * MapView, registers location, long-click, POI-click and marker-click listeners, and adds one
 * marker per POI. initViews picks the title from the search type, and initData requests a single
 * high-accuracy location fix. The activity forwards its lifecycle calls to the MapView and saves
 * and restores the selected index across instance state.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.chemi.TopView;

import java.util.ArrayList;

public class PoiMapShowActivity extends BaseSwipeActivity{

	@Bind(R.id.ll_container_map)
	LinearLayout ll_container_map;
	@Bind(R.id.titleV_top)
	TopView titleV_top;
	@Bind(R.id.mapView)
	MapView mapView;
	
	/**
	 * 0 selects the tap-to-find title in initViews; any other value selects the alternate title.
	 */
	private int poiSearchType = 0;
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	private ArrayList poiItems = new ArrayList();
	private int currentPosition = 0;
	/**
	 * Holds every POI marker, with the selected POI's marker added last.
	 */
	private ArrayList markers = new ArrayList();
	/**
	 * Added in initArguments with an icon but no position.
	 */
	Marker currentLocationMarker;
	PopupWindow popupWindow;
	AMap aMap;
	private AMapLocationListener locationListener = new PoiLocationChangeListener(this);
	Marker selectedMarker;

	/**
	 * Builds and configures the client only on the first call, then starts it. With
	 * setOnceLocation(true), each start asks for one fix, which is delivered to locationListener.
	 */
	final void startLocation() {
		if (locationClient == null){
			locationClient = new AMapLocationClient(this.getApplicationContext());
			locationClient.setLocationListener(locationListener);
			locationOption = new AMapLocationClientOption();
			locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
			locationOption.setOnceLocation(true);
			locationClient.setLocationOption(locationOption);
		}
		locationClient.startLocation();
	}

	@Override
	protected void initArguments(Bundle bundle) {
		super.initArguments(bundle);
		Intent intent = getIntent();
		if (intent != null){
			poiItems = intent.getParcelableArrayListExtra("PoiItemList");
			// Defaults to 0, so without this extra the first POI is the highlighted one.
			currentPosition = intent.getIntExtra("position", 0);
			poiSearchType = intent.getIntExtra("poiSearchType", 0);
		}

		if (mapView != null){
			// The MapView gets onCreate with the bundle before getMap is used. Its resume, pause
			// and destroy calls are forwarded from the matching activity methods below.
			mapView.onCreate(bundle);
			aMap = mapView.getMap();
			aMap.setMyLocationEnabled(true);
			aMap.getUiSettings().setMyLocationButtonEnabled(true);

			aMap.setOnMyLocationChangeListener(new PoiMyLocationListener(this));
			aMap.setLocationSource(new PoiLocationSource(this));
			aMap.setOnMapLongClickListener(new PoiMapLongClickListener(this));
			aMap.setOnPOIClickListener(new PoiMapPoiClickListener(this));

			// Every POI except the one at currentPosition gets a red asset marker carrying its
			// PoiItem as the marker object. For example, with 4 POIs and currentPosition 2,
			// indexes 0, 1 and 3 are added here.
			for (int i = 0; i < poiItems.size(); i++){
				PoiItem item = (PoiItem) poiItems.get(i);
				if (currentPosition != i){
					Marker marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromAsset("RED.png"))
							.position(new LatLng(item.getLatLonPoint().getLatitude(),
									item.getLatLonPoint().getLongitude())));
					marker.setObject(item);
					markers.add(marker);
				}
			}

			// currentPosition must be a valid index into poiItems, or get throws.
			PoiItem item = (PoiItem) poiItems.get(currentPosition);
			Marker marker = aMap.addMarker(new MarkerOptions()
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
							R.drawable.ico_location))).position(
							new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));

			marker.setObject(item);
			markers.add(marker);
			// Centres on the selected POI at the map's maximum zoom level.
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatLonPoint().getLatitude(), item
					.getLatLonPoint().getLongitude()), aMap.getMaxZoomLevel()));
			currentLocationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.point))));
		
		}
		aMap.setOnMarkerClickListener(new PoiMarkerClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_poi_map_show;
	}

	@Override
	protected void initViews() {
		titleV_top.getUserImageView().setVisibility(View.GONE);
		titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
		if (poiSearchType == 0){
			titleV_top.setTitle(getString(R.string.activity_showmap_tabtofindplaces));
		}else{
			titleV_top.setTitle(getString(R.string.activity_showmap_favcrite_nottabplace));
		}
	}

	@Override
	protected void initData() {
		startLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null){
			mapView.onDestroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapView != null){
			mapView.onPause();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		// Restores the index written by onSaveInstanceState, defaulting to 0.
		currentPosition = bundle.getInt("currentPoiPosition", 0);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mapView != null){
			mapView.onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// This key must match the one read in onRestoreInstanceState.
		bundle.putInt("currentPoiPosition", currentPosition);
	
	}

}
