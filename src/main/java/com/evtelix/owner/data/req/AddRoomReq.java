/*
 * Bundles a CommonHead and an AddRoomBody into one object. Callers can fill the eagerly created
 * body through getBody, or replace it with setBody.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.AddRoomBody;

public class AddRoomReq {
	CommonHead head=new CommonHead();
	AddRoomBody body=new AddRoomBody();
	public CommonHead getHead() {
		return head;
	}
	public void setHead(CommonHead head) {
		this.head = head;
	}
	
	public AddRoomBody getBody() {
		return body;
	}
	public void setBody(AddRoomBody body) {
		this.body = body;
	}
}
