/*
 * Models a response whose body is a list of GatheringModel rows, each keyed by buildingId with
 * amount and quantity figures; the class only stores and returns them.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class GatheringRes extends CommonRes {
    /**
     * Null, not empty, until set.
     */
    private List<GatheringModel> body;

    public List<GatheringModel> getBody() {
        return body;
    }

    public void setBody(List<GatheringModel> body) {
        this.body = body;
    }

    /**
     * One row per list entry; bdName and buildingId identify it, and the figures are stored
     * independently, so no sum among them is enforced here.
     */
    public static class GatheringModel {
        private String bdName;
        private int buildingId;
        /**
         * Amounts are doubles and read 0.0 when absent.
         */
        private double needReceAmt;
        private double receAmt;
        private double waitAmt;
        /**
         * Count stays 0 when missing from the payload.
         */
        private int waitQty;

        public int getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }

        public String getBdName() {
            return bdName;
        }

        public void setBdName(String bdName) {
            this.bdName = bdName;
        }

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
