/*
 * Request holder like SaveBuildMeterBody but for one room: it adds roomId, drops the type code,
 * and carries MetersDigitsModel entries in a field named metersDigits rather than meterDigits.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.MetersDigitsModel;
import java.util.List;

public class SaveMeterBody {
    private int buildingId;
    private List<MetersDigitsModel> metersDigits;
    private String optUserId;
    private String ownerId;
    private int roomId;

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * Stored by reference; a null list stays null.
     */
    public void setMetersDigits(List<MetersDigitsModel> metersDigits) {
        this.metersDigits = metersDigits;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
