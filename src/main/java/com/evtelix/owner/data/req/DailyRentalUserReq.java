/*
 * Combines a DailyRentalUserBody and a CommonHead. The body field is declared first, but as in the
 * sibling wrappers each part is created eagerly and exposed through a plain getter and setter.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.DailyRentalUserBody;

public class DailyRentalUserReq {


    DailyRentalUserBody body=new DailyRentalUserBody();
    CommonHead head=new CommonHead();

    public DailyRentalUserBody getBody() {
        return body;
    }

    public void setBody(DailyRentalUserBody body) {
        this.body = body;
    }

    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }
}
