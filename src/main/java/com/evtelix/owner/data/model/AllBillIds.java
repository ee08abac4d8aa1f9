/*
 * Mutable bean pairing a bill id with its billing period id and the total still to pay. All three
 * start at zero, and the no-argument constructor leaves them there.
 */
package com.evtelix.owner.data.model;

public class AllBillIds {
    int billId=0;//	int
    int billPeriodId=0;//	时间段id
    double toPayTotal = 0.0d;//	double	需要支付的总金额，单位（元）
public AllBillIds(){

}

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getBillPeriodId() {
        return billPeriodId;
    }

    public void setBillPeriodId(int billPeriodId) {
        this.billPeriodId = billPeriodId;
    }

    public double getToPayTotal() {
        return toPayTotal;
    }

    public void setToPayTotal(double toPayTotal) {
        this.toPayTotal = toPayTotal;
    }
}
