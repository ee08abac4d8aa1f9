/*
 * Holds the editable details of one building. These cover the owner and building IDs, region IDs
 * from province down to street, rent type, address, X and Y location, name, floor count and image
 * entries. All values start non-null: the strings are empty, rentType is 1 and bdImages is an
 * empty list. Every scalar except rentType is kept as a string, including buildingId.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.BdImagesModel;

import java.util.ArrayList;
import java.util.List;

public class EditBuildInfoBody {

    String ownerId="";
    /**
     * A String here, while AddRoomBody and AddRoomsBody store buildingId as an int.
     */
    String buildingId="";
    /**
     * Reached only through getProviceId and setProviceId, whose spelling differs from the field
     * name.
     */
    String provinceId="";
    String cityId="";
    String districtId="";
    String streetId="";
    int rentType=1;
    String bdAddress="";
    /**
     * Coordinates are kept as strings, so no numeric conversion or range check happens in this
     * class.
     */
    String locationX="";
    String locationY="";
    String bdName="";
    String floorsQuan="";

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

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getProviceId() {
        return provinceId;
    }

    public void setProviceId(String proviceId) {
        this.provinceId = proviceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getBdAddress() {
        return bdAddress;
    }

    public void setBdAddress(String bdAddress) {
        this.bdAddress = bdAddress;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getBdName() {
        return bdName;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public String getFloorsQuan() {
        return floorsQuan;
    }

    public void setFloorsQuan(String floorsQuan) {
        this.floorsQuan = floorsQuan;
    }

    public List<BdImagesModel> getBdImages() {
        return bdImages;
    }

    public void setBdImages(List<BdImagesModel> bdImages) {
        this.bdImages = bdImages;
    }

    List<BdImagesModel> bdImages=new ArrayList<>();
}
