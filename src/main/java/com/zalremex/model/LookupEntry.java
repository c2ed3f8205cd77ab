package com.zalremex.model;

public class LookupEntry {
    final LookupTable owner;
    public String id;
    public String key;
    public String value;

    public LookupEntry(LookupTable table) {
        owner = table;
    }
}
