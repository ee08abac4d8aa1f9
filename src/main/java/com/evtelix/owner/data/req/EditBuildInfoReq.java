/*
 * Carries a CommonHead plus an EditBuildInfoBody. The body is created with EditBuildInfoBody's own
 * defaults, so fields the caller never sets keep those defaults rather than being null.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.EditBuildInfoBody;

public class EditBuildInfoReq {
    
    CommonHead head=new CommonHead();
    EditBuildInfoBody body=new EditBuildInfoBody();
    
    
    
    public CommonHead getHead() {
        return head;
    }
    public void setHead(CommonHead head) {
        this.head = head;
    }
    
    public EditBuildInfoBody getBody() {
        return body;
    }
    public void setBody(EditBuildInfoBody body) {
        this.body = body;
    }
    
    
}
