/*
 * Pairs a CommonHead with an AddAssert body. Both start as fresh instances, so getHead and getBody
 * return non-null objects unless a setter passes null.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.AddAssert;

public class AddAssertReq {
	CommonHead head=new CommonHead();
	AddAssert body=new AddAssert();
	
	
	public CommonHead getHead() {
		return head;
	}
	public void setHead(CommonHead head) {
		this.head = head;
	}
	
	public AddAssert getBody() {
		return body;
	}
	public void setBody(AddAssert body) {
		this.body = body;
	}
	
}
