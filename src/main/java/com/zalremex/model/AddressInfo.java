/*
 * Serializable holder for one order's address record: owner name and phone, area, street address,
 * unit, state, car number and model, and creation and set times, all as strings. The fields are
 * package-private. Code in com.zalremex.model can therefore read or write them directly without
 * the accessors. Only some fields have both a getter and a setter.
 */
package com.zalremex.model;

import java.io.Serializable;

public class AddressInfo  implements Serializable {
    /**
     * A primitive long, so it reads 0 until assigned. No setter is declared here, so it can only
     * be changed through the field itself or by deserialization.
     */
    long timestamp;
    String userId;
    String preSetterOrderId;
    String ownerName;
    String tel;
    String area;
    String address;
    String unit;
    /**
     * state is kept as a String, not as an int.
     */
    String state;
    String carNum;
    String carModel;
    String createTime;
    String setTime;

    public String getPreSetterOrderId() {
        return preSetterOrderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setPreSetterOrderId(String preSetterOrderId) {
        this.preSetterOrderId = preSetterOrderId;
    }

    public String getTel() {
        return tel;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getArea() {
        return area;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUnit() {
        return unit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getSetTime() {
        return setTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }
}
