/*
 * Models a rental statistics response: the head from CommonRes plus a BodyBean with four aggregate
 * fee amounts and a list of FeesBean rows. Callers get the body, read the aggregates, then walk
 * getFees for per-row counts and fees. Nothing is derived here; every value is stored and returned
 * exactly as set, so any relation among the totals rests with whatever produced the data.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class DialyRentalStatisticsRes extends CommonRes {
    /**
     * Null until setBody runs or a payload supplies it, so callers should check before
     * dereferencing.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private float cashPayFees;
        /**
         * Not initialized, so it stays null, not empty, when the payload omits it.
         */
        private List<FeesBean> fees;
        private float mobilePayFees;
        private float reduFees;
        /**
         * Primitive floats default to 0, so an omitted amount reads as 0 rather than null.
         */
        private float totalFees;

        public float getCashPayFees() {
            return cashPayFees;
        }

        public void setCashPayFees(float cashPayFees) {
            this.cashPayFees = cashPayFees;
        }

        public float getMobilePayFees() {
            return mobilePayFees;
        }

        public void setMobilePayFees(float mobilePayFees) {
            this.mobilePayFees = mobilePayFees;
        }

        public float getReduFees() {
            return reduFees;
        }

        public void setReduFees(float reduFees) {
            this.reduFees = reduFees;
        }

        public float getTotalFees() {
            return totalFees;
        }

        public void setTotalFees(float totalFees) {
            this.totalFees = totalFees;
        }

        public List<FeesBean> getFees() {
            return fees;
        }

        public void setFees(List<FeesBean> fees) {
            this.fees = fees;
        }

        public static class FeesBean {
            private float backFee;
            private float depositFee;
            /**
             * Counts are ints and read 0 when absent.
             */
            private int inCount;
            private int leaveCount;
            private float rentFee;
            /**
             * Kept as the raw String; no parsing or format check happens here.
             */
            private String ymd;

            public float getDepositFee() {
                return depositFee;
            }

            public void setDepositFee(float depositFee) {
                this.depositFee = depositFee;
            }

            public int getInCount() {
                return inCount;
            }

            public void setInCount(int inCount) {
                this.inCount = inCount;
            }

            public int getLeaveCount() {
                return leaveCount;
            }

            public void setLeaveCount(int leaveCount) {
                this.leaveCount = leaveCount;
            }

            public float getBackFee() {
                return backFee;
            }

            public void setBackFee(float backFee) {
                this.backFee = backFee;
            }

            public float getRentFee() {
                return rentFee;
            }

            public void setRentFee(float rentFee) {
                this.rentFee = rentFee;
            }

            public String getYmd() {
                return ymd;
            }

            public void setYmd(String ymd) {
                this.ymd = ymd;
            }
        }
    }
}
