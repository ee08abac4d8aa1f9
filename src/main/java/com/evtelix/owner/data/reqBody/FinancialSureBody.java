/*
 * Carries data for one bill and bill period. It holds the two IDs, a total to pay and a remark as
 * strings, an int ok flag, and two lists of ReduFeesModel entries for added and reduced fees. The
 * fee lists start empty, while the two strings start null and the ints start at zero.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.ReduFeesModel;

import java.util.ArrayList;
import java.util.List;

public class FinancialSureBody {

    String toPayTotal;
    String payReMark;
    /**
     * Added and reduced fees both use ReduFeesModel, so the list a fee sits in, not its type,
     * tells them apart.
     */
    List<ReduFeesModel> incrFees=new ArrayList<>();
    List<ReduFeesModel> reduFees=new ArrayList<>();
    int billId;
    int billPeriodId;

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

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    /**
     * Declared after its accessors. Any int is accepted, with no range check.
     */
    int ok;

    public String getToPayTotal() {
        return toPayTotal;
    }

    public void setToPayTotal(String toPayTotal) {
        this.toPayTotal = toPayTotal;
    }

    public String getPayReMark() {
        return payReMark;
    }

    public void setPayReMark(String payReMark) {
        this.payReMark = payReMark;
    }

    public List<ReduFeesModel> getIncrFees() {
        return incrFees;
    }

    public void setIncrFees(List<ReduFeesModel> incrFees) {
        this.incrFees = incrFees;
    }

    public List<ReduFeesModel> getReduFees() {
        return reduFees;
    }

    public void setReduFees(List<ReduFeesModel> reduFees) {
        this.reduFees = reduFees;
    }
}
