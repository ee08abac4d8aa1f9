/*
 * Mutable holder for the fields of a checkout request: callers fill it through setters, one per
 * field, and no getters are declared, so nothing in this class reads the values back.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.ReduFeesModel;
import java.util.List;

public class CheckoutBody {
    private String billId;
    private int billPeriodId;
    private String id;
    /**
     * incrFees and reduFees share the element type ReduFeesModel; each stays null until its setter
     * runs, and the setter stores the caller's list itself, so later changes to that list show
     * here.
     */
    private List<ReduFeesModel> incrFees;
    private String payReMark;
    private List<ReduFeesModel> reduFees;
    private int roomId;
    private double toPayTotal;
    private int type;

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillPeriodId(int billPeriodId) {
        this.billPeriodId = billPeriodId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncrFees(List<ReduFeesModel> incrFees) {
        this.incrFees = incrFees;
    }

    public void setPayReMark(String payReMark) {
        this.payReMark = payReMark;
    }

    public void setReduFees(List<ReduFeesModel> reduFees) {
        this.reduFees = reduFees;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setToPayTotal(double toPayTotal) {
        this.toPayTotal = toPayTotal;
    }

    public void setType(int type) {
        this.type = type;
    }
}
