/*
 * Pairs a CommonHead with a FinancialSureBody. The body starts with empty fee lists and null
 * totals, and setBody swaps in a caller-built body by reference.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.FinancialSureBody;

public class FinancialSureReq {

    CommonHead head=new CommonHead();
    FinancialSureBody body=new FinancialSureBody();

    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }

    public FinancialSureBody getBody() {
        return body;
    }

    public void setBody(FinancialSureBody body) {
        this.body = body;
    }
}
