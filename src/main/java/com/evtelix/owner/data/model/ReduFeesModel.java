/*
 * A mutable, Serializable reduction line: name, price as a string, remark, a focus flag and an id.
 * The id can be set but not read.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class ReduFeesModel implements Serializable {
    private String name;
    private String price;
    private String remark;
    /**
     * focus starts false under both constructors.
     */
    private boolean focus;
    private String id;

    public ReduFeesModel() {
    }

    /**
     * The parameter order differs from the field order. new ReduFeesModel("1","50","x","y") gives
     * id "1", price "50", name "x" and remark "y".
     */
    public ReduFeesModel(String id, String price, String name, String remark) {
        this.id = id;
        this.price = price;
        this.name = name;
        this.remark = remark;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setId(String id) {
        this.id = id;
    }
}
