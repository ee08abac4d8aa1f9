/*
 * A serializable bean describing a room from the side of one lease. It holds the building name and
 * address, room number and type, start and end dates, and integer ids and status codes, including
 * contract status, rent status, renter confirmation status and a parent contract id. No field has
 * an initialiser, so the strings read as null and the ints as 0 until set. An unset id or status
 * cannot be told apart from a stored 0.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class UserRoomModel implements Serializable {
    /**
     * The dates are stored as plain strings with no parsing or ordering check.
     */
    private String bdAddress,bdName,tenantSDate,tenantEDate,roomNo;
    /**
     * Every status is a bare int code; this class gives no meaning to the values and does not
     * check them against each other.
     */
    private int ownerId,contId,buildingId,roomId,roomType,contStatus,rentStatus,renterOkStatus,parentContId;

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getContId() {
        return contId;
    }

    public void setContId(int contId) {
        this.contId = contId;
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

    public int getContStatus() {
        return contStatus;
    }

    public void setContStatus(int contStatus) {
        this.contStatus = contStatus;
    }

    public int getRenterOkStatus() {
        return renterOkStatus;
    }

    public void setRenterOkStatus(int renterOkStatus) {
        this.renterOkStatus = renterOkStatus;
    }

    /**
     * Kept independently of contId; nothing here checks that it refers to another contract or
     * differs from contId.
     */
    public int getParentContId() {
        return parentContId;
    }

    public void setParentContId(int parentContId) {
        this.parentContId = parentContId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * rentStatus is set separately from contStatus, so the two can disagree unless callers keep
     * them in step.
     */
    public int getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(int rentStatus) {
        this.rentStatus = rentStatus;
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
}
