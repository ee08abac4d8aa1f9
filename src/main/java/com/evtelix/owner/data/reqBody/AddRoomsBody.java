/*
 * Groups several rooms for one owner and building into a single body. It reuses the room bean type
 * nested in AddBulidingRes and a list of AssertsModel assets. ownerId starts empty, the ints start
 * at zero, and both lists start null.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.AssertsModel;
import com.evtelix.owner.data.res.AddBulidingRes;

import java.util.List;

public class AddRoomsBody {
private String ownerId="";
private int buildingId;
private int rentType;//房源分类

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public String getOwnerId() {
    return ownerId;
}


    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }


    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }


    /**
     * Room entries reuse the response bean type, so objects of that type can be placed in this
     * body without conversion.
     */
    private List<AddBulidingRes.BodyBean.BdRoomsBean> bdRooms;


    private List<AssertsModel> rmAssets;

    public List<AddBulidingRes.BodyBean.BdRoomsBean> getBdRooms() {
        return bdRooms;
    }

    public void setBdRooms(List<AddBulidingRes.BodyBean.BdRoomsBean> bdRooms) {
        this.bdRooms = bdRooms;
    }



    public List<AssertsModel> getRmAssets() {
        return rmAssets;
    }

    public void setRmAssets(List<AssertsModel> rmAssets) {
        this.rmAssets = rmAssets;
    }
}
