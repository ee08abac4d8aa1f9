/*
 * Wraps a list of AssertModel entries as the body next to the head; the body is null until set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.AssertModel;

import java.util.List;

public class RoomAssertRes extends CommonRes {
    private List<AssertModel> body;

    public List<AssertModel> getBody() {
        return body;
    }

    public void setBody(List<AssertModel> body) {
        this.body = body;
    }
}
