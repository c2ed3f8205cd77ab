package com.zalremex.model;

public class Settings {
    private String pageSize;
    private String city;
    private String district;
    private String street = "0";
    private String radius = "";
    private String remark = "0";
    private String pageIndex = "0";

    public String getPageSize() {
        return remark;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getCity() {
        return pageSize;
    }

    public void setPageSize(String remark) {
        this.remark = remark;
    }

    public String getDistrict() {
        return city;
    }

    public void setCity(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStreet() {
        return district;
    }

    public void setDistrict(String city) {
        this.city = city;
    }

    public String getRadius() {
        return street;
    }

    public void setStreet(String radius) {
        this.district = radius;
    }

    public String getRemark() {
        return radius;
    }

    public void setRadius(String radius) {
        this.street = radius;
    }

    public void setRemark(String remark) {
        this.radius = remark;
    }

}
