/*
 * Holds a CommonHead and a CheckoutBody as one object. Both are instantiated up front, so a
 * freshly built instance already has a non-null head and body.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.CheckoutBody;

public class CheckoutReq {



CommonHead head=new CommonHead();
        CheckoutBody body=new CheckoutBody();

public CommonHead getHead() {
        return head;
        }

public void setHead(CommonHead head) {
        this.head = head;
        }

public CheckoutBody getBody() {
        return body;
        }

public void setBody(CheckoutBody body) {
        this.body = body;
        }

}
