package com.zalremex.model;

import java.io.Serializable;

public class CarInfo2 implements Serializable {
    String brand;
    String model;
    String series;
    int year;
    String color;
    String engine;
    int seats;
    String fuelType;
    int displacement;
    String plate;
    String transmission;
    int doors;
    String price;
    int mileage;
    int level;
    String image;
    String url;
    String code;
    String remark;

    public CarInfo2() {}

    public String getBrand() {
        return brand;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getEngine() {
        return engine;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSeats() {
        return seats;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getPrice() {
        return price;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getMileage() {
        return mileage;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public int getLevel() {
        return level;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
