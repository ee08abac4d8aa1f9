package com.evtelix.owner.http;

/**
 * Backend addresses. The server is named by the system property "apisite.host" (loopback by
 * default); every transaction code is appended to common_url, which MyFragment may change at run
 * time. The map's reverse geocoding goes to the address named by "regeocoding.url" (the backend's
 * own by default).
 */
public class Apisite {
    public static String host = System.getProperty("apisite.host", "http://127.0.0.1:8080");
    public static String common_url = host + "/app/";
    public static String regiest_url = host + "/register";
    public static String regeocoding_url = System.getProperty("regeocoding.url", host + "/regeocoding");
}
