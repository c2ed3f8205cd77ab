/*
 * Handles one car's traffic violation query. parse keeps the car organization, plate number, plate
 * prefix and user car id, and turns each element of the list array into a TrafficRecord linked
 * back to this list.
 */
package com.zalremex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViolationList  extends JsonModel implements Serializable {
    private String carOrg;
    private String lsPrefix;
    private List violations;

    private String plateNumber;
    private String userCarId;

    public ViolationList() {
        super();
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    @Override
    public void parse(JSONObject json) {
        this.carOrg = json.optString("carorg");
        this.plateNumber = json.optString("lsnum");
        this.lsPrefix = json.optString("lsprefix");
        this.userCarId = json.optString("usercarid");

        // A new list is created on every parse, so a second call replaces the previous records
        // instead of appending. getViolations returns an empty list, not null, when list is absent
        // or empty.
        this.violations = new ArrayList<TrafficRecord>();
        if(json.has("list")) {
            JSONArray list = json.optJSONArray("list");
            if(list != null && list.length()>0) {
                for(int i=0;i<list.length();i++) {
                    TrafficRecord item = new TrafficRecord(this);
                    JSONObject obj = list.optJSONObject(i);
                    // Each record field is copied as a string through optString, so a missing key
                    // becomes an empty string.
                    item.address = obj.optString("address");
                    item.agency = obj.optString("agency");
                    item.content = obj.optString("content");
                    item.illegalId = obj.optString("illegalid");
                    item.legalNum = obj.optString("legalnum");
                    item.price = obj.optString("price");
                    item.score = obj.optString("score");
                    item.time = obj.optString("time");
                    this.violations.add(item);
                }
            }
        }
    }

    public String getLsPrefix() {
        return lsPrefix;
    }

    public List getViolations() {
        return violations;
    }
}
