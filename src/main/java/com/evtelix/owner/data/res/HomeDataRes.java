/*
 * Models a summary response: a HomeData body of room and renter counts plus two amounts, each
 * field set and returned without any calculation.
 */
package com.evtelix.owner.data.res;

public class HomeDataRes extends CommonRes {
    /**
     * Null until set or read from a payload.
     */
    private HomeData body;

    public HomeData getBody() {
        return body;
    }

    public void setBody(HomeData body) {
        this.body = body;
    }

    public static class HomeData {
        /**
         * Plain int with no range check here; any value, including 0 when absent, passes through.
         */
        private int month;
        private int letRoomCount; // 出租房间数
        /**
         * Doubles, so amounts read 0.0 when absent.
         */
        private double receAmt; // 已收金额
        private double needReceAmt; // 应收金额
        /**
         * Counts default to 0 when the payload omits them, so 0 cannot be told apart from missing.
         */
        private int willOverdueRoom;
        private int waitQty;
        private int waitRentRoom; //待租
        private int rentedRoom; //已租
        private int renterCount;
        private int overduecnt;
        /**
         * Stored alongside waitRentRoom with no link between the two in this class.
         */
        private int waitRoomCount;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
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

        public int getWillOverdueRoom() {
            return willOverdueRoom;
        }

        public void setWillOverdueRoom(int willOverdueRoom) {
            this.willOverdueRoom = willOverdueRoom;
        }

        public int getWaitQty() {
            return waitQty;
        }

        public void setWaitQty(int waitQty) {
            this.waitQty = waitQty;
        }

        public int getWaitRentRoom() {
            return waitRentRoom;
        }

        public void setWaitRentRoom(int waitRentRoom) {
            this.waitRentRoom = waitRentRoom;
        }

        public int getRentedRoom() {
            return rentedRoom;
        }

        public void setRentedRoom(int rentedRoom) {
            this.rentedRoom = rentedRoom;
        }

        public int getRenterCount() {
            return renterCount;
        }

        public void setRenterCount(int renterCount) {
            this.renterCount = renterCount;
        }

        public int getOverduecnt() {
            return overduecnt;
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
    }
}
