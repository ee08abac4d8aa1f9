/*
 * Models a response whose ToCashData body gives a payee, phone, date-range strings, ids and an
 * amount to pay, each stored and returned unchanged.
 */
package com.evtelix.owner.data.res;

public class ToCashRes extends CommonRes {
    /**
     * Null until set.
     */
    private ToCashData body;

    public ToCashData getBody() {
        return body;
    }

    public void setBody(ToCashData body) {
        this.body = body;
    }

    /**
     * Plain holder with no derived values; every getter returns the field as last set.
     */
    public static class ToCashData {
        private String bdRmName;
        /**
         * Ids are ints and read 0 when absent, so 0 cannot be distinguished from a missing id.
         */
        private int billPeriodId;
        /**
         * Dates are raw Strings; nothing here parses them or checks that start precedes end.
         */
        private String endDate;
        private String payee;
        private String phone;
        private String startDate;
        /**
         * Double amount, 0.0 when missing; no rounding or sign check is applied here.
         */
        private double toPayTotal;
        private int userId;

        public String getBdRmName() {
            return bdRmName;
        }

        public void setBdRmName(String bdRmName) {
            this.bdRmName = bdRmName;
        }

        public int getBillPeriodId() {
            return billPeriodId;
        }

        public void setBillPeriodId(int billPeriodId) {
            this.billPeriodId = billPeriodId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public double getToPayTotal() {
            return toPayTotal;
        }

        public void setToPayTotal(double toPayTotal) {
            this.toPayTotal = toPayTotal;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
