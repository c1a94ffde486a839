package com.sdk.data.util;

import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {

    /** The map as the text of a JSON object. */
    public static String toJson(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
