/*
 * Holds one car model entry whose plain fields are filled through setters and read back through
 * getters. setName is the only setter that derives state: it runs the text through toPinyinText,
 * which tokenizes it with the shared PinyinHelper and joins the tokens. It then upper-cases the
 * result into sortKey and takes its first character as initial. So getSortKey and getInitial match
 * getName only after setName has run.
 */
package com.zalremex.model;

import com.zalremex.util.PinyinHelper;
import com.zalremex.util.PinyinToken;
import com.zalremex.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The years list is created once and getYears returns that same list, so callers' changes to
 * it are kept here.
 */
public class CarEntry extends JsonModel {

    private int rank;
    private String outYear;
    private String brandId;
    private String modelId;
    private String modelDetail;
    private String enginDisp;
    private String gearbox;
    /**
     * Only setName writes this, and only when the sort key is non-empty; otherwise it keeps its
     * earlier value, which is null on a new entry.
     */
    private String initial;
    private String name;
    private String sortKey;
    private ArrayList<String> years = new ArrayList<String>();

    public String getModelId() {
        return this.modelId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }


    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public void parse(JSONObject json){
    }

    public ArrayList<String> getYears() {
        return this.years;
    }

    public void setOutYear(String outYear) {
        this.outYear = outYear;
    }

    public String getOutYear() {
        return this.outYear;
    }

    public void setModelDetail(String modelDetail) {
        this.modelDetail = modelDetail;
    }

    public String getModelDetail() {
        return this.modelDetail;
    }

    public void setEnginDisp(String enginDisp) {
        this.enginDisp = enginDisp;
    }

    public String getEnginDisp() {
        return this.enginDisp;
    }


    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getGearbox() {
        return this.gearbox;
    }

    // Joins the tokens of the input, using the pinyin for type 2 tokens and the source text otherwise.
    public String toPinyinText(String input) {
        // A null or empty token list leaves the builder empty, so the method returns "". Every
        // element is cast to PinyinToken.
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

        // setName upper-cases this result again; for example, tokens joining to "bao5" are
        // returned here as "bao5" and stored as the sort key "BAO5".
        return builder.toString().toLowerCase();
    }

    public String getInitial() {
        return this.initial;
    }


    public void setBrandId(String number) {
        this.brandId = number;
    }


    public String getBrandId() {
        return this.brandId;
    }

    // Stores the text and derives its upper-case pinyin sort key and initial ('#' when not A-Z).
    public void setName(String rawText) {
        this.name = rawText;
        this.sortKey = this.toPinyinText(rawText);
        this.sortKey = this.sortKey.toUpperCase();
        // The empty check stops charAt(0) from throwing when the text tokenizes to nothing.
        if(!StringUtils.isEmptyOrNull(this.sortKey)) {
            char first = this.sortKey.charAt(0);
            // 65 to 90 are the codes of 'A' to 'Z' and 35 is '#', so a key such as "5SERIES" gets
            // the initial "#".
            if(first < 65 || first > 90) {
                first = 35;
            }

            this.initial = "" + first;
        }

    }

    public String getName() {
        return this.name;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public int getRank() {
        return this.rank;
    }
}
