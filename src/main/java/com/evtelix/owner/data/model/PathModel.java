/*
 * Holds one path string; it can only be set.
 */
package com.evtelix.owner.data.model;

public class PathModel {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
