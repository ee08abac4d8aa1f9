/*
 * Carries a MeterRecordsModel list as its body alongside the head; with no default, the body reads
 * null until set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.MeterRecordsModel;

import java.util.List;

public class MeterRecordsRes2 extends CommonRes {
    private List<MeterRecordsModel> body;

    public List<MeterRecordsModel> getBody() {
        return body;
    }

    public void setBody(List<MeterRecordsModel> body) {
        this.body = body;
    }
}
