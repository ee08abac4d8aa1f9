/*
 * Response extending CommonRes with one BillStatisticsModel holding three double amounts and an
 * int count.
 */
package com.evtelix.owner.data.res;

public class BillStatisticsRes extends CommonRes {


    /**
     * body : {"needReceAmt":4250,"receAmt":0,"waitAmt":4250,"waitQty":5}
     */

    private BillStatisticsModel body;

    public BillStatisticsModel getBody() {
        return body;
    }

    public void setBody(BillStatisticsModel body) {
        this.body = body;
    }

    /**
     * In the sample, needReceAmt equals receAmt plus waitAmt (4250 = 0 + 4250), but nothing here
     * computes or checks that relation, and each value is stored as given.
     */
    public static class BillStatisticsModel {
        /**
         * needReceAmt : 4250.0
         * receAmt : 0.0
         * waitAmt : 4250.0
         * waitQty : 5
         */

        private double needReceAmt;
        private double receAmt;
        private double waitAmt;
        /**
         * waitQty is a count and so an int, while the three amounts are doubles and may carry
         * fractions.
         */
        private int waitQty;

        public double getNeedReceAmt() {
            return needReceAmt;
        }

        public void setNeedReceAmt(double needReceAmt) {
            this.needReceAmt = needReceAmt;
        }

        public double getReceAmt() {
            return receAmt;
        }

        public void setReceAmt(double receAmt) {
            this.receAmt = receAmt;
        }

        public double getWaitAmt() {
            return waitAmt;
        }

        public void setWaitAmt(double waitAmt) {
            this.waitAmt = waitAmt;
        }

        public int getWaitQty() {
            return waitQty;
        }

        public void setWaitQty(int waitQty) {
            this.waitQty = waitQty;
        }
    }
}
