// The AMap stand-in's data source (no part of the AMap SDK): the places that POI search, input tips,
// geocoding and the location client's city answer from. Runs and tests fill it with add() and empty
// it with clear(). tags holds '|'-separated keywords and types; a place tagged "AOI" is an area,
// reported as such by reverse geocoding.
package com.amap.api.services.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaceTable {
    public static final class Place {
        public final String id, name, tags, city, cityCode, province, adName, address, tel;
        public final double lat, lng;

        Place(String id, String name, String tags, String city, String cityCode, String province,
                String adName, String address, double lat, double lng, String tel) {
            this.id = id; this.name = name; this.tags = tags == null ? "" : tags; this.city = city; this.cityCode = cityCode;
            this.province = province; this.adName = adName; this.address = address;
            this.lat = lat; this.lng = lng; this.tel = tel;
        }

        public int distanceTo(double lat, double lng) {
            return distance(this.lat, this.lng, lat, lng);
        }

        /** An empty city means everywhere; otherwise the city's name or code. */
        public boolean inCity(String city) {
            return city == null || city.isEmpty() || city.equals(this.city) || city.equals(cityCode);
        }

        public PoiItem toPoiItem(int distance) {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
            item.provinceName = province;
            item.cityName = city;
            item.adName = adName;
            item.tel = tel;
            item.distance = distance;
            return item;
        }
    }

    private static final List<Place> places = new CopyOnWriteArrayList<Place>();

    private PlaceTable() {
    }

    /** Adds a place and returns its id (P1, P2, ... since the last clear()). */
    public static String add(String name, String tags, String city, String cityCode, String province,
            String adName, String address, double lat, double lng, String tel) {
        String id = "P" + (places.size() + 1);
        places.add(new Place(id, name, tags, city, cityCode, province, adName, address, lat, lng, tel));
        return id;
    }

    public static void clear() {
        places.clear();
    }

    public static List<Place> all() {
        return places;
    }

    public static Place byId(String id) {
        for (Place place : places) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    public static Place nearest(double lat, double lng) {
        List<Place> sorted = within(lat, lng, Integer.MAX_VALUE);
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    /** The places within radius metres, nearest first. */
    public static List<Place> within(final double lat, final double lng, int radius) {
        List<Place> found = new ArrayList<Place>();
        for (Place place : places) {
            if (place.distanceTo(lat, lng) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return a.distanceTo(lat, lng) - b.distanceTo(lat, lng);
            }
        });
        return found;
    }

    /** Straight-line distance in metres. */
    public static int distance(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return Math.round(result[0]);
    }
}
