/*
 * A key-value pair written into a caller-supplied JSONObject under Key and Value. toJson returns
 * that same object. A JSONException is printed and swallowed, and a null value leaves no Value
 * key.
 */
package com.fentenix.network.protocol.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面元素（键值对）
 */
public class PageElement {
    public String key;
    public String value;

    public PageElement(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public JSONObject toJson(JSONObject j) {
        try {
            j.put("Key", key);
            j.put("Value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }
}
