/*
 * A mutable fee line: an id, a name, a price kept as a string, and a focus flag.
 */
package com.evtelix.owner.data.model;

public class ContFeesData {
    private String id;
    private String name;
    private String price;
    /**
     * No constructor sets focus, so it starts false until setFocus is called.
     */
    private boolean focus;

    public ContFeesData() {
    }

    /**
     * This form leaves id null. Use the three-argument constructor when the fee already has an id.
     */
    public ContFeesData(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public ContFeesData(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
