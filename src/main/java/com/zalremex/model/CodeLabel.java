/*
 * Pair of an integer code and a display label. code reads 0 and label reads null until set.
 */
package com.zalremex.model;

public class CodeLabel {
    private int code;
    private String label;

    public CodeLabel() {
    }

    public String getLabel() {
        return label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
