package com.evtelix.owner.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the dictated text out of a speech recognition result. */
public class JsonParser {
    /** Joins the first candidate word of every segment: {"ws":[{"cw":[{"w":"..."}]}]}. */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
