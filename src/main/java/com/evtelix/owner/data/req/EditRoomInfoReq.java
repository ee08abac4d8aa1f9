/*
 * Pairs a CommonHead with an EditRoomInfoData body from the model package. The two parts are
 * created eagerly and are reached only through plain getters and setters.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.EditRoomInfoData;

public class EditRoomInfoReq {
    CommonHead head=new CommonHead();
    EditRoomInfoData body=new EditRoomInfoData();


    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }

    public EditRoomInfoData getBody() {
        return body;
    }

    public void setBody(EditRoomInfoData body) {
        this.body = body;
    }
}
