/*
 * Response whose body is a plain list of UserRoomModel entries, with no wrapper object around it.
 */
package com.evtelix.owner.data.res;

import java.util.List;

import com.evtelix.owner.data.model.UserRoomModel;

public class ChooseRepairRoomRes extends CommonRes {
    private List<UserRoomModel> body;

    public List<UserRoomModel> getBody() {
        return body;
    }
}
