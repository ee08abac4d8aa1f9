/*
 * Describes a first bill for a contract. It holds owner and contract IDs, start and end dates as
 * strings, a hadCheckIn flag, and a list of ContFeesData fee lines. The strings start empty,
 * hadCheckIn starts false, and fees starts as an empty list.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.ContFeesData;

import java.util.ArrayList;
import java.util.List;

public class FirstBillBody {

    String ownerId="";
    String contId="";
    /**
     * Dates are plain strings, with no format or ordering check here.
     */
    String endDate="";
    String startDate="";

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isHadCheckIn() {
        return hadCheckIn;
    }

    public void setHadCheckIn(boolean hadCheckIn) {
        this.hadCheckIn = hadCheckIn;
    }

    boolean hadCheckIn=false;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public List<ContFeesData> getFees() {
        return fees;
    }

    public void setFees(List<ContFeesData> fees) {
        this.fees = fees;
    }

    List<ContFeesData> fees=new ArrayList<>();

}
