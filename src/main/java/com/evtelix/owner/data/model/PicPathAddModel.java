package com.evtelix.owner.data.model;

import java.io.Serializable;

/**
 * A Serializable image entry. The id is a boxed Long, so it can be null, unlike a primitive long.
 */
public class PicPathAddModel implements Serializable {
    private Long id;
    private String path;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
