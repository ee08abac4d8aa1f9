/*
 * Holds one path string, with both a getter and a setter.
 */
package com.evtelix.owner.data.model;

public class PicPathModel {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
