package com.evtelix.owner.util;

import android.content.Context;

import com.baidu.location.BDLocation;

/**
 * Asks for the device's position. Only the Baidu location service can answer, and it does not
 * exist here (stubs/lib), so no fix is reported and callers keep what they show.
 */
public class LocationUtil {

    public interface OnLocationSuccess {
        void onSuccess(BDLocation location);
    }

    private OnLocationSuccess onLocationSuccess;

    public void setOnLocationSuccess(OnLocationSuccess onLocationSuccess) {
        this.onLocationSuccess = onLocationSuccess;
    }

    public void getLocation(Context context) {
    }
}
