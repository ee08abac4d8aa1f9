/*
 * A set-only request body for adding a maintenance record. Every id is a string, and the old and
 * new images are separate lists of strings. The record covers the building, room and room asset,
 * along with the position, content, type and fee.
 */
package com.evtelix.owner.data.reqBody;

import java.util.List;

public class AddMaintainBody {
    private String buildingId;
    private String fee;
    private List<String> newImages;
    private List<String> oldImages;
    private String ownerId;
    private String position;
    private String repairContent;
    private String repairType;
    private String rmAssetId;
    private String roomId;
    private String aName;

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Both image lists are stored by reference, so edits made to them after setting remain part of
     * the body.
     */
    public void setNewImages(List<String> newImages) {
        this.newImages = newImages;
    }

    public void setOldImages(List<String> oldImages) {
        this.oldImages = oldImages;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setRmAssetId(String rmAssetId) {
        this.rmAssetId = rmAssetId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The setter keeps the lower-case a of the aName field.
     */
    public void setaName(String aName) {
        this.aName = aName;
    }
}
