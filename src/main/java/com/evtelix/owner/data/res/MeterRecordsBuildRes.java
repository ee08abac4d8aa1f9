/*
 * Holds a reply whose body wraps a list of MeterRecordsBuildModel entries under meterRecords; both
 * stay null when the reply omits them.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.MeterRecordsBuildModel;
import java.util.List;

public class MeterRecordsBuildRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<MeterRecordsBuildModel> meterRecords;

        public List<MeterRecordsBuildModel> getMeterRecords() {
            return meterRecords;
        }
    }
}
