package com.evtelix.owner;

import android.app.Application;

import com.evtelix.owner.uikit.ScreenUtil;
import com.evtelix.owner.uikit.StorageUtil;

public class MyApplication extends Application {
    /** Set when the room list is opened from the room manager, so its screens know where they came from. */
    public static boolean from_room_list_ac = false;

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenUtil.init(this);
        StorageUtil.init(this);
    }
}
