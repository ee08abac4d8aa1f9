/*
 * A read-only maintenance record: building name, content, time, fee and an int repairType, each
 * with a getter.
 */
package com.evtelix.owner.data.model;

public class MaintenanceModel {
    private int amId;
    private String bdName;
    private String content;
    private String dateTime;
    private String fee;
    private int repairType;
    // Read back by MaintainRecordDetailActivity from this row serialised to JSON.
    private String roomNo;
    /**
     * Like roomNo, the position and image fields have no getter in this class.
     */
    private String position;
    private String oldImg;
    private String newImg;

    public int getAmId() {
        return amId;
    }

    public String getBdName() {
        return bdName;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * The fee is a string, so any arithmetic on it must parse it first.
     */
    public String getFee() {
        return fee;
    }

    public int getRepairType() {
        return repairType;
    }
}
