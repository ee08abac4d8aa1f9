/*
 * Response carrying a list of history entries, each with a creation time, a name and a record as
 * strings, and an int status code.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class AssetChangeHisRes extends CommonRes {
    private List<AssetChangeHisRes.ChangeHis> body;

    public List<AssetChangeHisRes.ChangeHis> getBody() {
        return body;
    }

    public static class ChangeHis {
        private String createTime;
        private String name;
        private String record;
        /**
         * status is read-only here and this class gives its codes no meaning; it is 0 until
         * filled.
         */
        private int status;

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getRecord() {
            return record;
        }

        public int getStatus() {
            return status;
        }
    }
}
