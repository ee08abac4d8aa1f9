/*
 * Holds a SaveMeterBody and a CommonHead, both created eagerly. The getters hand out the live
 * objects, so edits made through them change this request directly.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.SaveMeterBody;

public class SaveMeterReq {
	SaveMeterBody body=new SaveMeterBody();
	CommonHead head=new CommonHead();
	



	public SaveMeterBody getBody() {
		return body;
	}
	
	public void setBody(SaveMeterBody body) {
		this.body = body;
	}
	
	public CommonHead getHead() {
		return head;
	}
	
	public void setHead(CommonHead head) {
		this.head = head;
	}


}
