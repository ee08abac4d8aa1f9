/*
 * A serializable wrapper whose only field is a list of RoomSourceRes.HousingModel entries; the
 * list stays null until setBody runs.
 */
package com.evtelix.owner.data.model;

import com.evtelix.owner.data.res.RoomSourceRes;

import java.io.Serializable;
import java.util.List;

public class RoomSource implements Serializable {
	private List<RoomSourceRes.HousingModel> body;

	public List<RoomSourceRes.HousingModel> getBody() {
		return body;
	}

	public void setBody(List<RoomSourceRes.HousingModel> body) {
		this.body = body;
	}
}
