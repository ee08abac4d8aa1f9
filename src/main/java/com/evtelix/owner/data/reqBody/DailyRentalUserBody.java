/*
 * Gathers one rental record for a room. It holds owner, building and room IDs, start and end
 * dates, rent, deposit, pay way, and a list of RmUsersModel entries. Every field has a default, so
 * a new body holds empty strings, zero IDs and an empty list rather than nulls.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.RmUsersModel;

import java.util.ArrayList;
import java.util.List;

public class DailyRentalUserBody {

    String ownerId="";
    int buildingId=0;
    int roomId=0;
    /**
     * Dates are plain strings, and no format or start-before-end check is applied here.
     */
    String tenantSDate="";
    String tenantEDate="";
    String rentPrice="";
    /**
     * Defaults to "3" rather than empty, so a body whose pay way is never set keeps that value.
     */
    String payWay="3";
    String depositPrice="";

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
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

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getTenantSDate() {
        return tenantSDate;
    }

    public void setTenantSDate(String tenantSDate) {
        this.tenantSDate = tenantSDate;
    }

    public String getTenantEDate() {
        return tenantEDate;
    }

    public void setTenantEDate(String tenantEDate) {
        this.tenantEDate = tenantEDate;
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

    public List<RmUsersModel> getRmUsers() {
        return rmUsers;
    }

    public void setRmUsers(List<RmUsersModel> rmUsers) {
        this.rmUsers = rmUsers;
    }

    /**
     * Declared after its accessors. It starts as an empty ArrayList, and setRmUsers swaps in the
     * caller's list by reference.
     */
    List<RmUsersModel> rmUsers=new ArrayList<RmUsersModel>();


}
