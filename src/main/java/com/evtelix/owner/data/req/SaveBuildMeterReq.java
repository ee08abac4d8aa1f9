/*
 * Pairs a CommonHead with a SaveBuildMeterBody. Both are instantiated when the object is created,
 * and the accessors do nothing beyond reading or replacing the reference.
 */
package com.evtelix.owner.data.req;

import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.reqBody.SaveBuildMeterBody;

public class SaveBuildMeterReq {
	
	CommonHead head=new CommonHead();
	SaveBuildMeterBody body=new SaveBuildMeterBody();
	
	
	public CommonHead getHead() {
		return head;
	}
	public void setHead(CommonHead head) {
		this.head = head;
	}
	
	public SaveBuildMeterBody getBody() {
		return body;
	}
	public void setBody(SaveBuildMeterBody body) {
		this.body = body;
	}
	 
}
