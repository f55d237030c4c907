/*
 * Null-tolerant org.json helpers: parse and both getters return null for bad text or a null
 * container instead of throwing. parseArray is the exception and lets JSONException through.
 */
package com.netease.nimlib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json 的取值（出错时返回空）
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray parseArray(String json) throws JSONException {
        return new JSONArray(json);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static String getString(JSONArray array, int index) {
        // The null fallback makes a missing index give null rather than an empty string.
        return array == null ? null : array.optString(index, null);
    }
}
