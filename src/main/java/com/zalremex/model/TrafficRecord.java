/*
 * One violation record whose public fields are set directly, with getters that rename them for
 * TrafficResultAdapter's generic row.
 */
package com.zalremex.model;

import java.io.Serializable;

/**
 * One violation of a ViolationList. TrafficResultAdapter shows time as the date, address as the
 * name, agency as the plate line, content as the note, price as the value and score as the unit.
 */
public class TrafficRecord implements Serializable {
    /**
     * Set once at construction. Serialising a record also serialises this owning list.
     */
    final ViolationList owner;
    public String address;
    public String agency;
    public String content;
    public String illegalId;
    public String legalNum;
    public String price;
    public String score;
    public String time;

    public TrafficRecord(ViolationList owner) {
        this.owner = owner;
    }

    public String getDate() {
        return time;
    }

    public String getName() {
        return address;
    }

    public String getPlate() {
        return agency;
    }

    public String getNote() {
        return content;
    }

    public String getValue() {
        return price;
    }

    public String getUnit() {
        return score;
    }
}
