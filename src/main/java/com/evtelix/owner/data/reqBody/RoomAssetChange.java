/*
 * Mutable bean carrying one room asset's owner id, room-asset id, name, brand, model, price,
 * quantity, remark, image list and an int status, all read and written through plain getters and
 * setters. Every String starts as an empty string, the image list as an empty ArrayList and status
 * as 0, so an object that was never filled in still holds values rather than nulls.
 */
package com.evtelix.owner.data.reqBody;

import java.util.ArrayList;
import java.util.List;

public class RoomAssetChange {
    String ownerId = "";
    String rmAssetId = "";
    String aName = ""; //资产名称
    String aBrand = "" ;
    String aModel = "" ;
    /**
     * Price and quantity are held as text, so no number format is checked here, and whatever
     * string the caller sets is kept unchanged.
     */
    String aPrice = "";
    String aQty ="";
    String remark = "";
    List<String> aImages = new ArrayList<>();
    int status = 0;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRmAssetId() {
        return rmAssetId;
    }

    public void setRmAssetId(String rmAssetId) {
        this.rmAssetId = rmAssetId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public String getaBrand() {
        return aBrand;
    }

    public void setaBrand(String aBrand) {
        this.aBrand = aBrand;
    }

    public String getaModel() {
        return aModel;
    }

    public void setaModel(String aModel) {
        this.aModel = aModel;
    }

    public String getaPrice() {
        return aPrice;
    }

    public void setaPrice(String aPrice) {
        this.aPrice = aPrice;
    }

    public String getaQty() {
        return aQty;
    }

    public void setaQty(String aQty) {
        this.aQty = aQty;
    }

    /**
     * getaImages returns this list itself, so adding to the returned list changes this object, and
     * setaImages stores the caller's list reference without copying it.
     */
    public List<String> getaImages() {
        return aImages;
    }

    public void setaImages(List<String> aImages) {
        this.aImages = aImages;
    }
}
