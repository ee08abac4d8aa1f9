/*
 * Response extending CommonRes whose body lists per-room bill statistics: room name, id, status,
 * and the amounts and counts that are due, received and waiting. Every number except id and status
 * is held as a double.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class BuildingBillDetailRes extends CommonRes{



    /**
     * body : [{"bdRmName":"房间2","id":14415,"needReceAmt":0,"receAmt":0,"receQty":0,"status":1,"waitAmt":0,"waitQty":0},{"bdRmName":"阿发啊2","id":14448,"needReceAmts":100,"receAmt":0,"status":1,"waitAmt":100,"waitQty":13206},{"bdRmName":"阿发啊大苏打\"","id":14464,"needReceAmt":0,"receAmt":0,"receQty":0,"status":1,"waitAmt":0,"waitQty":0}]
     */

    private List<RoomStatsBean> body;

    public List<RoomStatsBean> getBody() {
        return body;
    }

    public void setBody(List<RoomStatsBean> body) {
        this.body = body;
    }

    /**
     * Distinct from BuildingBillRes.RoomBillBean.RoomStatsBean, which has the same simple name but
     * int receAmt, receQty and waitQty; code that imports both has to qualify one of them.
     */
    public static class RoomStatsBean {
        /**
         * bdRmName : 房间2
         * id : 14415
         * needReceAmt : 0
         * receAmt : 0
         * receQty : 0
         * status : 1
         * waitAmt : 0
         * waitQty : 0
         */


        private double receAmt;
        /**
         * Counts are doubles here, so a count of 3 reads back as 3.0 and needs a cast such as
         * (int) for integer display.
         */
        private double receQty;
        private double waitQty;
        private String bdRmName;
        private int id;
        private double needReceAmt;
        private int status;

        public double getReceAmt() {
            return receAmt;
        }

        public void setReceAmt(double receAmt) {
            this.receAmt = receAmt;
        }

        public double getReceQty() {
            return receQty;
        }

        public void setReceQty(double receQty) {
            this.receQty = receQty;
        }

        public double getWaitQty() {
            return waitQty;
        }

        public void setWaitQty(double waitQty) {
            this.waitQty = waitQty;
        }

        private double waitAmt;

        public String getBdRmName() {
            return bdRmName;
        }

        public void setBdRmName(String bdRmName) {
            this.bdRmName = bdRmName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getNeedReceAmt() {
            return needReceAmt;
        }

        public void setNeedReceAmt(double needReceAmt) {
            this.needReceAmt = needReceAmt;
        }

        /**
         * receAmt, receQty and waitQty each have a second setter taking an int. Java picks that
         * one for int arguments, so setReceAmt(5) stores 5.0, and picks the double overload for
         * double arguments; both paths write the same field.
         */
        public void setReceAmt(int receAmt) {
            this.receAmt = receAmt;
        }

        public void setReceQty(int receQty) {
            this.receQty = receQty;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getWaitAmt() {
            return waitAmt;
        }

        public void setWaitAmt(double waitAmt) {
            this.waitAmt = waitAmt;
        }

        public void setWaitQty(int waitQty) {
            this.waitQty = waitQty;
        }
    }
}
