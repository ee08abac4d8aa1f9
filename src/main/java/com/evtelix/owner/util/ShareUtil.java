/*
 * Stores beans between runs as Gson JSON strings in the "owner" settings through SM, and reads
 * them back into the class each typed method names. Saving null stores "", which load treats like
 * an unset key, so null comes back as null. All typed pairs share the private save and load, so
 * the caller's key alone decides where a value is kept.
 */
package com.evtelix.owner.util;

import android.content.Context;

import com.evtelix.owner.data.model.HomeMenuData;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.sp.SpRoomType;

/** Objects kept between runs, stored as JSON under a key; an unknown key reads as null. */
public class ShareUtil {

    private static void save(Object object, String key, Context context) {
        SM.spSaveString(context, key, object == null ? "" : JsonUtil.parse(object));
    }

    private static <T> T load(Context context, String key, Class<T> cls) {
        String json = SM.spLoadString(context, key);
        // Blank text is returned as null before Gson is called, so an empty stored value never
        // reaches the parser.
        return StringUtil.isBlank(json) ? null : JsonUtil.from(json, cls);
    }

    public static void saveUserInfo(LoginInfo info, String key, Context context) {
        save(info, key, context);
    }

    public static LoginInfo getUserInfo(Context context, String key) {
        return load(context, key, LoginInfo.class);
    }

    public static void saveHomeMenuData(HomeMenuData data, String key, Context context) {
        save(data, key, context);
    }

    public static HomeMenuData getHomeMenuData(Context context, String key) {
        return load(context, key, HomeMenuData.class);
    }

    public static void saveInfo(SpRoomType info, String key, Context context) {
        save(info, key, context);
    }

    public static SpRoomType getInfo(Context context, String key) {
        return load(context, key, SpRoomType.class);
    }
}
