package com.evtelix.owner.util;

public class StringUtil {
    /** Null, empty and all-blank strings count as blank. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
