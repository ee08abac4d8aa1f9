/*
 * A read-only bill record. It holds a room label, several int ids, start and end dates as strings,
 * an int status and type, and the amount due as a double.
 */
package com.evtelix.owner.data.model;

public class BillInfoModel {
    private String bdRmName;
    private int billId;
    private int billPeriodId;
    private int checkOutId;
    private String endDate;
    private int id;
    private String startDate;
    /**
     * status and type are bare ints; nothing in this class gives their codes a meaning.
     */
    private int status;
    private double toPayTotal;
    private int type;

    public String getBdRmName() {
        return bdRmName;
    }

    public int getBillId() {
        return billId;
    }

    public int getBillPeriodId() {
        return billPeriodId;
    }

    public int getCheckOutId() {
        return checkOutId;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public double getToPayTotal() {
        return toPayTotal;
    }

    public int getType() {
        return type;
    }
}
