/*
 * Bundles a SaveAdminAreaBody and a CommonHead into one object. Each starts as a new instance, and
 * the setters accept any value, including null, without checks.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.SaveAdminAreaBody;

public class SaveAdminAreaReq {


    SaveAdminAreaBody body=new SaveAdminAreaBody();
    CommonHead head=new CommonHead();

    public SaveAdminAreaBody getBody() {
        return body;
    }

    public void setBody(SaveAdminAreaBody body) {
        this.body = body;
    }

    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }
}
