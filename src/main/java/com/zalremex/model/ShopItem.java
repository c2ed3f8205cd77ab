/*
 * Service point record: address, other and point codes, state, service phone, type, master name,
 * person and phone, point name, region code and coordinates. parse is empty, so the object is
 * filled only through its setters. Every field has a setter, but only address, pointCode and
 * regionCode have getters.
 */
package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ShopItem extends JsonModel implements Serializable {
    private String address;
    private String otherCode;
    /**
     * pointCode, state and type are ints that read 0 until set, while otherCode and regionCode are
     * strings that read null.
     */
    private int pointCode;
    private int state;
    private String csTel;
    private int type;
    private String masterName;
    private String masterPsn;
    private String masterTel;
    private String pointName;
    private String regionCode;
    /**
     * Latitude and longitude are plain doubles that read 0.0 until set, and no range is checked.
     */
    private double latitude;
    private double longitude;

    public ShopItem() {
    }

    public String getAddress() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPointCode(int pointCode) {
        this.pointCode = pointCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void parse(JSONObject json) {}

    public int getPointCode() {
        return pointCode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCsTel(String csTel) {
        this.csTel = csTel;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setMasterPsn(String masterPsn) {
        this.masterPsn = masterPsn;
    }

    public void setMasterTel(String masterTel) {
        this.masterTel = masterTel;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
