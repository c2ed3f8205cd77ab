/*
 * Mutable snapshot of one position fix: coordinates, speed, bearing, altitude, accuracy, two
 * timestamps, provider, status, quality, id and used satellite count. Each value has its own
 * getter and setter. Nothing is derived or range-checked; values are stored exactly as given.
 */
package com.zalremex.model;

public class GpsInfo {
    private double latitude;
    private double longitude;
    private float speed;
    private float bearing;
    /**
     * time and fixTime are separate longs. The constructor resets time, fixTime keeps Java's
     * default 0, and neither value is converted.
     */
    private long time;
    /**
     * status, quality, id and usedSatellites get no constructor defaults and read 0 until set, and
     * accuracy likewise reads 0.0.
     */
    private int status;
    private int quality;
    private int id;
    private double altitude;
    private long fixTime;
    private String provider;
    private float accuracy;
    private int usedSatellites;

    /**
     * Latitude and longitude start at -999999.0, which is outside the ranges of -90 to 90 and -180
     * to 180. Speed, bearing, time and altitude start at zero, and provider starts as an empty
     * string instead of null.
     */
    public GpsInfo() {
        latitude = -999999.0;
        longitude = -999999.0;
        speed = 0.0f;
        bearing = 0.0f;
        time = 0;
        altitude = 0;
        provider = "";
    }

    public int getId() {
        return id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFixTime(long fixTime) {
        this.fixTime = fixTime;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public long getFixTime() {
        return fixTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setUsedSatellites(int usedSatellites) {
        this.usedSatellites = usedSatellites;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getQuality() {
        return quality;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getProvider() {
        return provider;
    }

    public int getUsedSatellites() {
        return usedSatellites;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public double getAltitude() {
        return altitude;
    }
}
