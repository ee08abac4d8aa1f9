/*
 * Describes one room to add under an owner and a building. It holds numeric IDs and a rent type,
 * text fields for type, number, prices, size, floor and orientation, plus image paths and asset
 * entries. No field has an initializer, so the strings and both lists stay null and the ints stay
 * zero until set, unlike the eagerly initialized bodies elsewhere.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.AssertForSubmit;
import com.evtelix.owner.data.model.PathModel;

import java.util.List;

public class AddRoomBody {

    private String ownerId;
    /**
     * Numeric, unlike the String ownerId, and defaults to 0 when not set.
     */
    private int buildingId;
    private String roomType;//房型
    private String roomNo;//房间号
    /**
     * Prices, size and floor are held as strings, so no numeric parsing or range check happens in
     * this class.
     */
    private String rentPrice;//月租金
    private String size;//面积
    private String depositPrice;//押金
    private String floor;//楼层
    private String orient;//朝向

    public List<PathModel> getRmImages() {
        return rmImages;
    }

    public void setRmImages(List<PathModel> rmImages) {
        this.rmImages = rmImages;
    }

    private List<PathModel> rmImages;//房屋图片

    public String getOrient() {
        return orient;
    }

    public void setOrient(String orient) {
        this.orient = orient;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    /**
     * 租赁类型
     */
    private int rentType;


    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Assets to submit with the room. The list stays null until setRmAssets is called, so readers
     * must handle a missing list.
     */
    private List<AssertForSubmit> rmAssets;

    public List<AssertForSubmit> getRmAssets() {
        return rmAssets;
    }

    public void setRmAssets(List<AssertForSubmit> rmAssets) {
        this.rmAssets = rmAssets;
    }
}
