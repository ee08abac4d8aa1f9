/*
 * Wraps an AddMaintainBody with a CommonHead in one object. Each field is created at construction,
 * and the setters swap in caller-supplied objects by reference.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.AddMaintainBody;

public class AddMaintainReq {
	CommonHead head=new CommonHead();
	AddMaintainBody body=new AddMaintainBody();

	public CommonHead getHead() {
		return head;
	}
	public void setHead(CommonHead head) {
		this.head = head;
	}

	public AddMaintainBody getBody() {
		return body;
	}
	public void setBody(AddMaintainBody body) {
		this.body = body;
	}
}
