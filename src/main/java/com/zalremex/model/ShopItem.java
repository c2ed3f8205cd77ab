package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ShopItem extends JsonModel implements Serializable {
    private String name;
    private String imageUrl;
    private int rating;
    private int capacity;
    private String address;
    private int distance;
    private String openTime;
    private String tags;
    private String description;
    private String category;
    private String phone;
    private double latitude;
    private double longitude;

    public ShopItem() {
    }

    public String getName() {
        return name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void parse(JSONObject json) {}

    public int getRating() {
        return rating;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
