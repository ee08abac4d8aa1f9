package com.baidu.mapapi.map;

/** Stand-in for Baidu's marker image factory. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
