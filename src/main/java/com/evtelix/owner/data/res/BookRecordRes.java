/*
 * Response extending CommonRes whose body is a list of BodyBean records, each describing one
 * reservation: building name and id, reservation id, contact phone, time text, contact name, room
 * id, room number and a room type. The list is null until it is set, and each record is filled
 * field by field through plain setters.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class BookRecordRes extends CommonRes {


    /**
     * body : [{"bdName":"楼盘1号","buildingId":10,"reserveId":57,"reservePhone":"10086","reserveTime":"2017-07-15 00:00:00","reserver":"联系人","roomId":76,"roomNo":"房间59"}]
     */

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * bdName : 楼盘1号
         * buildingId : 10
         * reserveId : 57
         * reservePhone : 10086
         * reserveTime : 2017-07-15 00:00:00
         * reserver : 联系人
         * roomId : 76
         * roomNo : 房间59
         */

        private String bdName;
        /**
         * Room number is text, so values that mix letters and digits, as in the sample, fit
         * without conversion.
         */
        private String roomNo;
        private int buildingId;
        private int reserveId;
        /**
         * The phone is held as text rather than as a number, so leading zeros and separators are
         * kept.
         */
        private String reservePhone;
        /**
         * The time is held as the server's text and nothing here parses it, so comparing or
         * sorting records by it compares strings.
         */
        private String reserveTime;
        private String reserver;
        private int roomId;
        /**
         * roomType does not appear in the sample JSON, and it stays 0 when the key is absent.
         */
        private int roomType;

        public String getBdName() {
            return bdName;
        }

        public void setBdName(String bdName) {
            this.bdName = bdName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }

        public int getReserveId() {
            return reserveId;
        }

        public void setReserveId(int reserveId) {
            this.reserveId = reserveId;
        }

        public String getReservePhone() {
            return reservePhone;
        }

        public void setReservePhone(String reservePhone) {
            this.reservePhone = reservePhone;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public void setReserveTime(String reserveTime) {
            this.reserveTime = reserveTime;
        }

        public String getReserver() {
            return reserver;
        }

        public void setReserver(String reserver) {
            this.reserver = reserver;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }
    }
}
