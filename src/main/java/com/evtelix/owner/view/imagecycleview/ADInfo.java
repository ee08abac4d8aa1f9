/*
 * Holds one banner's id, image path, title and link. ImageCycleView passes the path to its
 * listener's displayImage and hands the whole object back when the banner is tapped. No field is
 * checked or given a default.
 */
package com.evtelix.owner.view.imagecycleview;

/** One banner: its image, title and the page it links to. */
public class ADInfo {
    private int id;
    private String path;
    private String title;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
