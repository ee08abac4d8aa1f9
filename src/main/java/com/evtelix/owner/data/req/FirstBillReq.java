/*
 * Wraps a FirstBillBody and a CommonHead. The body starts with empty strings, hadCheckIn false and
 * an empty fees list, so a new request has a blank but non-null body.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.FirstBillBody;

public class FirstBillReq {



    FirstBillBody body=new FirstBillBody();
    CommonHead head=new CommonHead();

    public FirstBillBody getBody() {
        return body;
    }

    public void setBody(FirstBillBody body) {
        this.body = body;
    }

    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }
}
