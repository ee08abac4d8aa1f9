/*
 * Serializable holder for one list of KeyValueData entries named roomType; the list starts empty,
 * and the setter replaces it with the caller's list.
 */
package com.evtelix.owner.data.sp;

import com.evtelix.owner.data.KeyValueData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpRoomType implements Serializable {
    List<KeyValueData> roomType = new ArrayList<>();

    public List<KeyValueData> getRoomType() {
        return roomType;
    }

    public void setRoomType(List<KeyValueData> roomType) {
        this.roomType = roomType;
    }
}
