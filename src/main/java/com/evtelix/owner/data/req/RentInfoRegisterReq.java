/*
 * Holds a CommonHead and a RentInfoRegisterData body from the model package. Both are built at
 * construction, so getHead and getBody return objects until a setter passes null.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.RentInfoRegisterData;

public class RentInfoRegisterReq {


    CommonHead head=new CommonHead();
    RentInfoRegisterData body=new RentInfoRegisterData();


    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }

    public RentInfoRegisterData getBody() {
        return body;
    }

    public void setBody(RentInfoRegisterData body) {
        this.body = body;
    }
}
