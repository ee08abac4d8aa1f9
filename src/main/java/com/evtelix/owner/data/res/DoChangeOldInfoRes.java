/*
 * Response whose body is a single MeterRecordsModel, with no wrapper object.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.MeterRecordsModel;

public class DoChangeOldInfoRes extends CommonRes {
    private MeterRecordsModel body;

    public MeterRecordsModel getBody() {
        return body;
    }
}
