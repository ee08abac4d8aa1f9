/*
 * Wraps a MaintenanceModel list as the body beside the inherited head; the list is null until set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.MaintenanceModel;

import java.util.List;

public class MaintenanceRes extends CommonRes {
    private List<MaintenanceModel> body;

    public List<MaintenanceModel> getBody() {
        return body;
    }

    public void setBody(List<MaintenanceModel> body) {
        this.body = body;
    }
}
