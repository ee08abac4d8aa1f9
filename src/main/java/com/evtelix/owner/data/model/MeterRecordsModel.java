/*
 * One history entry for a meter: when it was made, the new and old readings, an operation type and
 * the record id. The readings are doubles, optType is a float, and all fields start unset.
 */
package com.evtelix.owner.data.model;

public class MeterRecordsModel {

    private String createTime;
    private double digit;
    private double oldDigit;
    private float optType;
    private int recordId;

    public double getOldDigit() {
        return oldDigit;
    }

    public void setOldDigit(double oldDigit) {
        this.oldDigit = oldDigit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDigit() {
        return digit;
    }

    public void setDigit(double digit) {
        this.digit = digit;
    }

    public float getOptType() {
        return optType;
    }

    public void setOptType(float optType) {
        this.optType = optType;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
