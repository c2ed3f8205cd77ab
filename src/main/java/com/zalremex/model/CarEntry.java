package com.zalremex.model;

import com.zalremex.util.PinyinHelper;
import com.zalremex.util.PinyinToken;
import com.zalremex.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The entries list is created once and getEntries returns that same list, so callers' changes to
 * it are kept here.
 */
public class CarEntry extends JsonModel {

    private int rank;
    private String brand;
    private String plateNumber;
    private String series;
    private String color;
    private String engineNo;
    private String frameNo;
    private String initial;
    private String plateQuery;
    private String sortKey;
    private ArrayList<String> entries = new ArrayList<String>();

    public String getSeries() {
        return this.series;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }


    public void setSeries(String series) {
        this.series = series;
    }

    @Override
    public void parse(JSONObject json){
    }

    public ArrayList<String> getEntries() {
        return this.entries;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return this.color;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEngineNo() {
        return this.engineNo;
    }


    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getFrameNo() {
        return this.frameNo;
    }

    // Joins the tokens of the input, using the pinyin for type 2 tokens and the source text otherwise.
    public String toPinyinText(String input) {
        ArrayList output = PinyinHelper.getInstance().tokenize(input);
        StringBuilder builder = new StringBuilder();
        if(output != null && output.size() > 0) {
            Iterator iterator = output.iterator();

            while(iterator.hasNext()) {
                PinyinToken token = (PinyinToken)iterator.next();
                if(token.type == 2) {
                    builder.append(token.target);
                } else {
                    builder.append(token.source);
                }
            }
        }

        // The result is empty when the helper returns null or no tokens.
        return builder.toString().toLowerCase();
    }

    public String getInitial() {
        return this.initial;
    }


    public void setPlateNumber(String number) {
        this.plateNumber = number;
    }


    public String getPlateNumber() {
        return this.plateNumber;
    }

    // Stores the text and derives its upper-case pinyin sort key and initial ('#' when not A-Z).
    public void setPlateQuery(String rawText) {
        this.plateQuery = rawText;
        // The key is upper-cased after the pinyin text is lower-cased, so the A-Z check below
        // applies to the upper-case form.
        this.sortKey = this.toPinyinText(rawText);
        this.sortKey = this.sortKey.toUpperCase();
        // An empty key leaves initial as it was, which is null on a new object.
        if(!StringUtils.isEmptyOrNull(this.sortKey)) {
            char first = this.sortKey.charAt(0);
            // 65..90 is 'A'..'Z' and 35 is '#'. For example, "ABC" gives initial "A", and "1AB"
            // gives "#".
            if(first < 65 || first > 90) {
                first = 35;
            }

            this.initial = "" + first;
        }

    }

    public String getPlateQuery() {
        return this.plateQuery;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public int getRank() {
        return this.rank;
    }
}
