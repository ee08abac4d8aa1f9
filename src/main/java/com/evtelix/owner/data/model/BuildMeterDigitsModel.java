/*
 * Pairs a room id with its current meter reading, kept as a string. Both are set through the only
 * constructor and can be changed later.
 */
package com.evtelix.owner.data.model;

public class BuildMeterDigitsModel {
    int roomId = 0;
    String digit = "";//当月读数

    public BuildMeterDigitsModel(int roomId, String digit) {
        this.roomId = roomId;
        this.digit = digit;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }
}
