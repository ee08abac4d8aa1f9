package com.evtelix.owner.util;

import android.content.Context;
import android.content.Intent;

/** Sends the app's "Refesh" broadcast; the int extra "Type" says what to reload. */
public class BroadcastUtil {
    public static void sendBroadcast(Context context, int type) {
        Intent intent = new Intent("Refesh");
        intent.putExtra("Type", type);
        context.sendBroadcast(intent);
    }
}
