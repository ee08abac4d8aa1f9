/*
 * Holds the rule for laying out rooms in a building: floor count, room count, starting floor,
 * starting room number and a room-number prefix. All five are plain strings with pass-through
 * accessors.
 */
package com.evtelix.owner.data.model;

public class BdRoomsRuleModel {

    /**
     * {
     * "rlFloorsQuan": "1",
     * "rlRoomQuan": "2",
     * "rlSfloor": "3",
     * "rlSRoomNo": "4",
     * "rlRoomPref": "4",
     * }
     */

    //楼层总数
    String rlFloorsQuan = "";
    //房间总数
    String rlRoomQuan = "";
    //起始楼层
    String rlSfloor = "";
    //起始房号
    String rlSRoomNo = "";
    //房号前缀
    String rlRoomPref = "";

    /**
     * Because every value is a String, the quoted numbers in the sample JSON map straight onto
     * these fields, and an unset field reads as an empty string, not as zero.
     */
    public String getRlFloorsQuan() {
        return rlFloorsQuan;
    }

    public void setRlFloorsQuan(String rlFloorsQuan) {
        this.rlFloorsQuan = rlFloorsQuan;
    }

    public String getRlRoomQuan() {
        return rlRoomQuan;
    }

    public void setRlRoomQuan(String rlRoomQuan) {
        this.rlRoomQuan = rlRoomQuan;
    }

    public String getRlSfloor() {
        return rlSfloor;
    }

    public void setRlSfloor(String rlSfloor) {
        this.rlSfloor = rlSfloor;
    }

    public String getRlSRoomNo() {
        return rlSRoomNo;
    }

    public void setRlSRoomNo(String rlSRoomNo) {
        this.rlSRoomNo = rlSRoomNo;
    }

    public String getRlRoomPref() {
        return rlRoomPref;
    }

    public void setRlRoomPref(String rlRoomPref) {
        this.rlRoomPref = rlRoomPref;
    }
}
