package com.evtelix.owner.util;

import com.google.gson.Gson;

/** Gson between the backend's JSON and the response and request beans. */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T from(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String parse(Object object) {
        return gson.toJson(object);
    }
}
