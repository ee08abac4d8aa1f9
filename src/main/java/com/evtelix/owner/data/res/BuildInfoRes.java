/*
 * Response extending CommonRes with a single BuildindModel body, created eagerly so getBody is not
 * null until it is replaced.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.BuildindModel;

public class BuildInfoRes extends CommonRes {

    BuildindModel body = new BuildindModel();

    public BuildindModel getBody() {
        return body;
    }

    public void setBody(BuildindModel body) {
        this.body = body;
    }
}
