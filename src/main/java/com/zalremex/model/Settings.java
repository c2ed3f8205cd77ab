/*
 * Holds a user's id, name and phone plus string-valued options named sosType, sosImg, sosEnter and
 * pageIndex, each with a setter.
 */
package com.zalremex.model;

public class Settings {
    private String userId;
    private String name;
    private String phone;
    /**
     * The sos and page fields start as "0" or an empty string, so their getters return null only
     * after a setter stores null. userId, name and phone start null.
     */
    private String sosType = "0";
    private String sosImg = "";
    private String sosEnter = "0";
    private String pageIndex = "0";

    public String getSosEnter() {
        return sosEnter;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getUserId() {
        return userId;
    }

    public void setSosEnter(String sosEnter) {
        this.sosEnter = sosEnter;
    }

    public String getName() {
        return name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSosType() {
        return sosType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSosImg() {
        return sosImg;
    }

    public void setSosType(String sosType) {
        this.sosType = sosType;
    }

    public void setSosImg(String sosImg) {
        this.sosImg = sosImg;
    }

}
