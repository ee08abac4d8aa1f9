/*
 * Collects the filter choices picked on a screen (districts, room types, rent price ranges and
 * type ids), each as a list of KeyValueData, plus a keyword string. Lists and keywords start
 * empty, so an untouched model has no null fields. Setters swap in the caller's list without
 * copying.
 */
package com.evtelix.owner.data.model;

import com.evtelix.owner.data.KeyValueData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//筛选页选中数据提交到服务端，并获取结果
public class FinalFilterConditionModel implements Serializable {
    List<KeyValueData> districtIds = new ArrayList<>();
    List<KeyValueData> roomTypes = new ArrayList<>();
    /**
     * A list rather than a single range, so it can carry several price bands at once.
     */
    List<KeyValueData> rentPriceScope = new ArrayList<>();
    List<KeyValueData> typeIds = new ArrayList<>();

    String keywords = "";

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public List<KeyValueData> getDistrictIds() {
        return districtIds;
    }

    public void setDistrictIds(List<KeyValueData> districtIds) {
        this.districtIds = districtIds;
    }

    public List<KeyValueData> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(List<KeyValueData> roomTypes) {
        this.roomTypes = roomTypes;
    }

    public List<KeyValueData> getRentPriceScope() {
        return rentPriceScope;
    }

    public void setRentPriceScope(List<KeyValueData> rentPriceScope) {
        this.rentPriceScope = rentPriceScope;
    }

    public List<KeyValueData> getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(List<KeyValueData> typeIds) {
        this.typeIds = typeIds;
    }
}
