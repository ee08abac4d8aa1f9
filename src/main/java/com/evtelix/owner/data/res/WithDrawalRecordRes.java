/*
 * Holds a reply whose body lists withdrawal records, each with an amount, a creation time and a
 * status, all as strings.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class WithDrawalRecordRes extends CommonRes {
    private WithDrawalRecordRes.BodyBean body;

    public WithDrawalRecordRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<WithDrawalRecordRes.BodyBean.RecordsBean> records;

        public List<WithDrawalRecordRes.BodyBean.RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String amt;
            private String createTime;
            /**
             * status is a string here, not an int, so it must be compared as text: "1" is not
             * equal to the int 1.
             */
            private String status;

            public String getAmt() {
                return amt;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
