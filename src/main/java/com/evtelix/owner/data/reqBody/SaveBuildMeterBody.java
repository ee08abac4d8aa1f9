/*
 * Request holder for a building: building id, owner and operator ids, a type code and a list of
 * BuildMeterDigitsModel entries, all set through setters with no getters.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.model.BuildMeterDigitsModel;
import java.util.List;

public class SaveBuildMeterBody {
    private int buildingId;
    private List<BuildMeterDigitsModel> meterDigits;
    private String optUserId;
    private String ownerId;
    private int type;

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * The setter stores the caller's list itself, not a copy, and a null list stays null.
     */
    public void setMeterDigits(List<BuildMeterDigitsModel> meterDigits) {
        this.meterDigits = meterDigits;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
