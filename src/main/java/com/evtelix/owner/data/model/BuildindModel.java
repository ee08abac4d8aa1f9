/*
 * Serializable bean describing one building of an owner: ids, name, address, floor count, rent
 * type and two room tallies. The fields have no initializers, so the ints read 0 and the strings
 * read null until set. The getters and setters only pass values through.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class BuildindModel implements Serializable {

    /**
     * buildingId : 1
     * ownerId : 1
     * bdName : 比奇大厦
     * bdAddress : 比奇城--幻影寺
     * floorsQuan : 10
     * rentType : 2
     */
    private int buildingId;
    private int ownerId;
    private String bdName;
    private String bdAddress;
    /**
     * Total rooms in the building, kept apart from roomCount. Nothing in this class ties the two
     * together, so roomCount is not checked against this total.
     */
    private int bdRoomCount;//总房间数
    private int floorsQuan;
    private int roomCount;//: 46,//已关联房间数
    private int rentType;

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getBdName() {
        return bdName;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public String getBdAddress() {
        return bdAddress;
    }

    public void setBdAddress(String bdAddress) {
        this.bdAddress = bdAddress;
    }

    public int getFloorsQuan() {
        return floorsQuan;
    }

    public void setFloorsQuan(int floorsQuan) {
        this.floorsQuan = floorsQuan;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public int getBdRoomCount() {
        return bdRoomCount;
    }

    public void setBdRoomCount(int bdRoomCount) {
        this.bdRoomCount = bdRoomCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }
}
