/*
 * Holds one image path; it can only be set here, never read.
 */
package com.evtelix.owner.data.model;

public class BdImagesModel {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
