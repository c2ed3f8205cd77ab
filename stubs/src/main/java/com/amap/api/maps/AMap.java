// Stand-in for AMap's map controller, because no registry serves the AMap SDK. It renders nothing: it
// keeps its markers, camera and listeners in memory; the get...Listener() methods (not in the SDK) let
// a test fire what the app set.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    private static final float MAX_ZOOM = 19f;

    private final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnPOIClickListener poiClickListener;
    private OnMarkerClickListener markerClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() { return markers; }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps to the target at once, unlike AMap, which animates the move, so
        // getCameraPosition() gives the new target straight after this call.
        camera = new CameraPosition(update.target, update.zoom);
    }

    public CameraPosition getCameraPosition() { return camera; }
    public float getMaxZoomLevel() { return MAX_ZOOM; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setLocationSource(LocationSource source) { locationSource = source; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationChangeListener = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }
    public void setOnPOIClickListener(OnPOIClickListener l) { poiClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public LocationSource getLocationSource() { return locationSource; }
    public OnMyLocationChangeListener getOnMyLocationChangeListener() { return myLocationChangeListener; }
    public OnMapLongClickListener getOnMapLongClickListener() { return mapLongClickListener; }
    public OnPOIClickListener getOnPOIClickListener() { return poiClickListener; }
    public OnMarkerClickListener getOnMarkerClickListener() { return markerClickListener; }
}
