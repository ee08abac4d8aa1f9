/*
 * Builds the JSON request for one transaction. Each call makes a fresh head with its own time and
 * sequence number, and copies the caller's map in as the body.
 */
package com.evtelix.owner.http;

import android.content.Context;

import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps a request's parameters in the envelope every transaction takes:
 * {"head": {reqtime, seqno, device, sessionId, version}, "body": {params}}.
 */
public class CommonHttpHead {
    /**
     * The counter starts at the current millisecond count modulo 1000000, so it begins between 0
     * and 999999; a start of 123456 gives a first seqno of 123457. Because it is atomic,
     * concurrent callers get distinct numbers.
     */
    private static final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 1000000);

    public static JSONObject createHttpHeader(Context context, Map<String, Object> params) {
        JSONObject request = new JSONObject();
        try {
            JSONObject head = new JSONObject();
            head.put("reqtime", getRealTime());
            head.put("seqno", getSeqno());
            head.put("device", CommonData.device);
            head.put("sessionId", SM.spLoadString(context, "sessionId"));
            head.put("version", CommonData.version);
            request.put("head", head);
            request.put("body", new JSONObject(params));
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return request;
    }

    public static String getRealTime() {
        // A new formatter on each call avoids sharing a SimpleDateFormat between threads; the
        // result is 14 digits in the default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static long getSeqno() {
        return seq.incrementAndGet();
    }
}
