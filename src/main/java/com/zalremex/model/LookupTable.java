/*
 * Key-to-value table searched linearly over LookupEntry rows.
 */
package com.zalremex.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class LookupTable {
    public ArrayList entries = new ArrayList();

    public class LookupEntry {
        public String id;
        public String key;
        public String value;
    }

    public LookupTable() {

    }

    /**
     * Returns the value of the first entry whose key equals the argument. A null or empty key, or
     * no match, gives an empty string. Every element must be a LookupEntry, or the cast throws.
     */
    public String lookup(String key) {
        String ret = "";
        if(!TextUtils.isEmpty(key)) {
            for(int i=0;i<entries.size();i++) {
                if(key.equals(((LookupEntry)entries.get(i)).key)) {
                    ret = ((LookupEntry)entries.get(i)).value;
                    break;
                }
            }
        }
        return ret;
    }
}
