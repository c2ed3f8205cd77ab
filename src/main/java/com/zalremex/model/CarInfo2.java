/*
 * Serializable flat record of one car order: sequence and number, source id and flag, owner name
 * and phone, car flag and sign, channel, brand, model, product type, state, create and set times,
 * address and a user message. It does no parsing of its own, so callers fill it field by field
 * through the setters. The int fields read 0 and the String fields read null until set.
 */
package com.zalremex.model;

import java.io.Serializable;

public class CarInfo2 implements Serializable {
    /**
     * orderSeq and orderNum are separate strings with getters and setters, and neither is checked
     * for null or empty.
     */
    String orderSeq;
    String orderNum;
    String fromId;
    /**
     * fromFlag, carFlag, channelId, modelId, prodType and state are ints. An unset value therefore
     * cannot be told apart from a real 0.
     */
    int fromFlag;
    String carOwnerName;
    String tel;
    int carFlag;
    String carSign;
    int channelId;
    String channelName;
    String carBrand;
    int modelId;
    String modelName;
    int prodType;
    int state;
    String createTime;
    String setTime;
    String address;
    String usrMsg;

    /**
     * Explicit no-arg constructor that leaves every field at its Java default.
     */
    public CarInfo2() {}

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setFromFlag(int fromFlag) {
        this.fromFlag = fromFlag;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setCarFlag(int carFlag) {
        this.carFlag = carFlag;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getTel() {
        return tel;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public int getCarFlag() {
        return carFlag;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCarSign() {
        return carSign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCarSign(String carSign) {
        this.carSign = carSign;
    }

    public String getModelName() {
        return modelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getProdType() {
        return prodType;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public int getState() {
        return state;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }

    public String getUsrMsg() {
        return usrMsg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUsrMsg(String usrMsg) {
        this.usrMsg = usrMsg;
    }
}
