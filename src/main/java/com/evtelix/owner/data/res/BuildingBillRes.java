/*
 * Response extending CommonRes for one building's bill summary: a RoomBillBean with room counts,
 * received, waiting and needed totals, counters named backcnt and overduecnt, and a list of
 * per-room RoomStatsBean rows. Neither nested class has initializers, so missing text and the list
 * stay null and numbers stay 0. Callers read getBody, then either its totals or getRoomStats for
 * the per-room rows.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class BuildingBillRes extends CommonRes {


    /**
     * body : {"bdRoomCount":4,"letRoomCount":1,"receAmt":0,"receQty":0,"roomStats":[{"bdRmName":"房间133","id":15317,"needReceAmt":0,"receAmt":0,"receQty":0,"status":1,"waitAmt":0,"waitQty":0},{"bdRmName":"房间123","id":15318,"status":1},{"bdRmName":"房间5121","id":15319,"status":1},{"bdRmName":"房间2512","id":15320,"status":1}],"waitAmt":0,"waitQty":0,"waitRoomCount":0}
     */

    private RoomBillBean body;

    public RoomBillBean getBody() {
        return body;
    }

    public void setBody(RoomBillBean body) {
        this.body = body;
    }

    /**
     * The totals are stored as sent, and none of them is computed from roomStats here.
     */
    public static class RoomBillBean {
        /**
         * bdRoomCount : 4
         * letRoomCount : 1
         * receAmt : 0
         * needReceAmt  ：50
         * receQty : 0
         * backcnt :0
         * roomStats : [{"bdRmName":"房间133","id":15317,"needReceAmt":0,"receAmt":0,"receQty":0,"status":1,"waitAmt":0,"waitQty":0},{"bdRmName":"房间123","id":15318,"status":1},{"bdRmName":"房间5121","id":15319,"status":1},{"bdRmName":"房间2512","id":15320,"status":1}]
         * waitAmt : 0
         * waitQty : 0
         * waitRoomCount : 0
         */

        private int backcnt;
        private int bdRoomCount;
        private int letRoomCount;
        /**
         * needReceAmt, receAmt and waitAmt are doubles, while receQty, waitQty and the room counts
         * are ints.
         */
        private double needReceAmt;
        private double receAmt;
        private int receQty;
        private double waitAmt;
        private int overduecnt;
        private int waitQty;
        private int waitRoomCount;
        /**
         * Null when roomStats is absent. Rows in the sample that carry only bdRmName, id and
         * status, such as the row for id 15318, leave their amounts and counts at 0.
         */
        private List<RoomStatsBean> roomStats;

        public int getBdRoomCount() {
            return bdRoomCount;
        }

        public void setBdRoomCount(int bdRoomCount) {
            this.bdRoomCount = bdRoomCount;
        }

        public int getLetRoomCount() {
            return letRoomCount;
        }

        public void setLetRoomCount(int letRoomCount) {
            this.letRoomCount = letRoomCount;
        }

        public double getReceAmt() {
            return receAmt;
        }

        public void setReceAmt(double receAmt) {
            this.receAmt = receAmt;
        }

        public double getNeedReceAmt() {
            return needReceAmt;
        }

        public void setNeedReceAmt(double needReceAmt) {
            this.needReceAmt = needReceAmt;
        }

        public int getReceQty() {
            return receQty;
        }

        public void setReceQty(int receQty) {
            this.receQty = receQty;
        }

        public int getWaitQty() {
            return waitQty;
        }

        public void setWaitQty(int waitQty) {
            this.waitQty = waitQty;
        }

        public double getWaitAmt() {
            return waitAmt;
        }
        /**
         * The accessors for waitAmt and overduecnt are interleaved; their order in the class body
         * has no effect.
         */
        public int getOverduecnt(){
            return overduecnt;
        }
        public void setWaitAmt(double waitAmt) {
            this.waitAmt = waitAmt;
        }
        public void setOverduecnt(int overduecnt) {
            this.overduecnt = overduecnt;
        }
        public int getWaitRoomCount() {
            return waitRoomCount;
        }

        public void setWaitRoomCount(int waitRoomCount) {
            this.waitRoomCount = waitRoomCount;
        }
        public int getBackcnt() {
            return backcnt;
        }

        public void setBackcnt(int backcnt) {
            this.backcnt = backcnt;
        }

        public List<RoomStatsBean> getRoomStats() {
            return roomStats;
        }

        public void setRoomStats(List<RoomStatsBean> roomStats) {
            this.roomStats = roomStats;
        }

        /**
         * Separate from BuildingBillDetailRes.RoomStatsBean despite the same simple name: here
         * receAmt, receQty and waitQty are ints, so the two classes are not interchangeable, and
         * converting from the double-based one needs a cast that drops any fraction, for example
         * 2.5 becomes 2.
         */
        public static class RoomStatsBean {
            /**
             * bdRmName : 房间133
             * id : 15317
             * needReceAmt : 0
             * receAmt : 0
             * receQty : 0
             * status : 1
             * waitAmt : 0
             * waitQty : 0
             */

            private String bdRmName;
            private int id;
            private double needReceAmt;
            /**
             * receAmt is an int while needReceAmt and waitAmt beside it are doubles, so getReceAmt
             * returns whole units only.
             */
            private int receAmt;
            private int receQty;
            /**
             * status is an int code stored as sent and not interpreted here; every row in the
             * sample carries 1.
             */
            private int status;
            private double waitAmt;
            private int waitQty;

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

            public int getReceAmt() {
                return receAmt;
            }

            public void setReceAmt(int receAmt) {
                this.receAmt = receAmt;
            }

            public int getReceQty() {
                return receQty;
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

            public int getWaitQty() {
                return waitQty;
            }

            public void setWaitQty(int waitQty) {
                this.waitQty = waitQty;
            }
        }
    }
}
