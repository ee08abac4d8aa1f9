/*
 * A write-only room edit form. It has setters only, so it is filled and then sent as a whole.
 * Every scalar is a string, including the prices, floor and size. Assets and images are held as
 * lists of AssertModel and PicPathAddModel.
 */
package com.evtelix.owner.data.model;

import java.util.List;

public class EditRoomInfoData {
    /**
     * The ids are strings here, although other models keep room and asset ids as numbers.
     */
    private String buildingId;
    private String depositPrice;
    private String floor;
    private String lsRemark;
    private String orient;
    private String ownerPhone;
    private String ownerId;
    private String rentPrice;
    private List<AssertModel> rmAssets;
    private List<PicPathAddModel> rmImages;
    private String roomId;
    private String roomNo;
    private String roomType;
    private String size;

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setLsRemark(String lsRemark) {
        this.lsRemark = lsRemark;
    }

    public void setOrient(String orient) {
        this.orient = orient;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    /**
     * The caller's list is stored by reference, so changes made to it after this call remain part
     * of the form.
     */
    public void setRmAssets(List<AssertModel> rmAssets) {
        this.rmAssets = rmAssets;
    }

    /**
     * Each image entry keeps its own nullable Long id next to its path.
     */
    public void setRmImages(List<PicPathAddModel> rmImages) {
        this.rmImages = rmImages;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
