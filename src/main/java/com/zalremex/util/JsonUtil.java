/*
 * Reads a long from a JSONObject, returning 0 when the key is absent or null, the value is not
 * numeric, or the object is null.
 */
package com.zalremex.util;

import org.json.JSONObject;

public class JsonUtil {
    public static long getLongSafe(String key, JSONObject jsonObject) {
        long result = 0;

        try {
            if (!jsonObject.isNull(key))
                result = jsonObject.getLong(key);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
