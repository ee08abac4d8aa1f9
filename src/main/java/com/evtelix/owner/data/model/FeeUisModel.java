/*
 * One fee line for display and editing: a field key and label, previous and current readings,
 * quantity used, unit price, unit, remark, a focus flag and the entered value. The value is stored
 * as text and read back two ways: raw through getValue2, or as a float through getValue. The other
 * numbers are floats already.
 */
package com.evtelix.owner.data.model;

import com.evtelix.owner.util.StringUtil;

import java.io.Serializable;

public class FeeUisModel implements Serializable {

    /**
     * fieldName : leasePrice
     * usedQua : 0
     * quanPrice : 0
     * prevDigit : 0
     * fieldDesc : 租金
     * currentDigit : 0
     * value : null
     */

    String remark = "";

    private String fieldName;
    private float usedQua;
    private float quanPrice;
    private float prevDigit;
    private String fieldDesc;
    private float currentDigit;
    private String value;
    private String unit;

    boolean isFocus;

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public float getCurrentDigit() {
        return currentDigit;
    }

    public void setCurrentDigit(float currentDigit) {
        this.currentDigit = currentDigit;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public float getPrevDigit() {
        return prevDigit;
    }

    public void setPrevDigit(float prevDigit) {
        this.prevDigit = prevDigit;
    }

    public float getQuanPrice() {
        return quanPrice;
    }

    public void setQuanPrice(float quanPrice) {
        this.quanPrice = quanPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getUsedQua() {
        return usedQua;
    }

    public void setUsedQua(float usedQua) {
        this.usedQua = usedQua;
    }

    /**
     * Returns the text exactly as set, null included, with no parsing.
     */
    public String getValue2() {
        return value;
    }

    /**
     * When StringUtil.isBlank reports the text blank the result is 0; otherwise Float.parseFloat
     * decides, so "12.5" gives 12.5f and non-numeric text throws NumberFormatException.
     */
    public float getValue() {
        return StringUtil.isBlank(value) ? 0 : Float.parseFloat(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
