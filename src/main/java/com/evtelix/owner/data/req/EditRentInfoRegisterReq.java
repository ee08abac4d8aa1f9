/*
 * Wraps an EditRentRegisterData model, taken from the model package rather than reqBody, together
 * with a CommonHead. Both exist from construction, and the setters replace them by reference.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.EditRentRegisterData;

public class EditRentInfoRegisterReq {

    CommonHead head=new CommonHead();
    EditRentRegisterData body=new EditRentRegisterData();


    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }

    public EditRentRegisterData getBody() {
        return body;
    }

    public void setBody(EditRentRegisterData body) {
        this.body = body;
    }
}
