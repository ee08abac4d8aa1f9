/*
 * Is a full envelope despite its package: a CommonHead plus a list of AllBillIds as the body, so
 * several AllBillIds entries travel in one object. The list starts empty and is replaced by
 * reference through setBody.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.AllBillIds;

import java.util.ArrayList;
import java.util.List;

public class AllBillSureBody {

    List<AllBillIds> body=new ArrayList<>();
    CommonHead head=new CommonHead();

    public List<AllBillIds> getBody() {
        return body;
    }

    public void setBody(List<AllBillIds> body) {
        this.body = body;
    }

    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }
}
