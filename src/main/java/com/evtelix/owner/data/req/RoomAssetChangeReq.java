/*
 * Combines a CommonHead with a RoomAssetChange body. Like the other wrappers here, it only stores
 * two references and performs no checks on what the setters receive.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.RoomAssetChange;

public class RoomAssetChangeReq {

    CommonHead head=new CommonHead();
    RoomAssetChange body=new RoomAssetChange();


    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }

    public RoomAssetChange getBody() {
        return body;
    }

    public void setBody(RoomAssetChange body) {
        this.body = body;
    }
}
