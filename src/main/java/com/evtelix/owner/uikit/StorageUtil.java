package com.evtelix.owner.uikit;

import android.content.Context;

import java.io.File;

public class StorageUtil {
    private static File root;

    /** Set once the application starts. */
    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        root = external != null ? external : context.getFilesDir();
    }

    /** The folder of that kind, ending in "/", made if missing. */
    public static String getDirectoryByDirType(StorageType type) {
        File dir = new File(root, type.path);
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
