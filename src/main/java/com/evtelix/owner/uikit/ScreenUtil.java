/*
 * Keeps the display's pixel width and height in static fields that init fills in.
 */
package com.evtelix.owner.uikit;

import android.content.Context;

public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    /** Set once the application starts. */
    public static void init(Context context) {
        // Both values stay 0 until init runs, and they are read only once per call.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }
}
