/*
 * Holds a reply listing billing periods, each with a name, a billPeriodId, start and end dates as
 * strings, an int status and an amount to pay as a string.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class UserCostRes extends CommonRes {
    private List<UserCostRes.BodyBean> body;

    public List<UserCostRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdRmName;
        private int billPeriodId;
        private String endDate;
        private String startDate;
        /**
         * status is a bare int code that stays 0 when absent; turning it into a label is left to
         * callers.
         */
        private int status;
        private String toPayTotal;

        public String getBdRmName() {
            return bdRmName;
        }

        public int getBillPeriodId() {
            return billPeriodId;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getToPayTotal() {
            return toPayTotal;
        }
    }
}
