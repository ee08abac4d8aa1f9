/*
 * Pairs a CommonHead with an AddRoomsBody. Both exist from construction, and each accessor only
 * reads or replaces the stored reference.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.AddRoomsBody;

public class AddRoomsReq {

	CommonHead head=new CommonHead();
	AddRoomsBody body=new AddRoomsBody();
	
	public CommonHead getHead() {
		return head;
	}
	public void setHead(CommonHead head) {
		this.head = head;
	}
	public AddRoomsBody getBody() {
		return body;
	}
	public void setBody(AddRoomsBody body) {
		this.body = body;
	}

}
