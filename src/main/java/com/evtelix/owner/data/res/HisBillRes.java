/*
 * Holds a reply whose body carries a list of BillInfoModel records; body and records stay null
 * when the reply lacks them.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.BillInfoModel;

import java.util.List;

public class HisBillRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<BillInfoModel> records;

        public List<BillInfoModel> getRecords() {
            return records;
        }
    }
}
