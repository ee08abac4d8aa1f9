package com.evtelix.owner.uikit;

/** The kinds of folder the app keeps files in. */
public enum StorageType {
    TYPE_FILE("file/"),
    TYPE_IMAGE("image/");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
