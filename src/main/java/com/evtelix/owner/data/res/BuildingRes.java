/*
 * Response extending CommonRes with a list of BuildindModel as its body; unlike BuildInfoRes it
 * has no initializer, so the body is null until set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.BuildindModel;

import java.util.List;

public class BuildingRes extends CommonRes {
    private List<BuildindModel> body;

    public List<BuildindModel> getBody() {
        return body;
    }

    public void setBody(List<BuildindModel> body) {
        this.body = body;
    }
}
