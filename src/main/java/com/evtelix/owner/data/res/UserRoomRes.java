/*
 * Wraps a UserRoomModel list as the body next to the head; null until set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.UserRoomModel;

import java.util.List;

public class UserRoomRes extends CommonRes {
    private List<UserRoomModel> body;

    public List<UserRoomModel> getBody() {
        return body;
    }

    public void setBody(List<UserRoomModel> body) {
        this.body = body;
    }
}
