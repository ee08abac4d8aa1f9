/*
 * Response extending CommonRes whose body is a list of AssertModel, left null until setBody is
 * called.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.AssertModel;

import java.util.List;

public class AssertRes  extends CommonRes {

    private List<AssertModel> body;

    public List<AssertModel> getBody() {
        return body;
    }

    public void setBody(List<AssertModel> body) {
        this.body = body;
    }

}
