/*
 * Carries a single RoomModel body beside the head; it is null until set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.RoomModel;

public class RoomDetailRes extends CommonRes {
    private RoomModel body;

    public RoomModel getBody() {
        return body;
    }

    public void setBody(RoomModel body) {
        this.body = body;
    }
}
