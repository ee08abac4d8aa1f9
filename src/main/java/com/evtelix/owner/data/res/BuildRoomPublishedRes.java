/*
 * Response listing rooms of a building along with a roomCount string. Each room is Serializable
 * and, unlike the outer body, has setters for most fields, so callers can edit a room object after
 * reading it or pass it on through Java serialization. chiefPath and leaseId have getters only,
 * and orient has a setter but no getter.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class BuildRoomPublishedRes extends CommonRes {
    private BuildRoomPublishedRes.BodyBean body;

    public BuildRoomPublishedRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<BuildRoomPublishedRes.BodyBean.BdRoomsBean> bdRooms;
        /**
         * roomCount is a String and is not derived from bdRooms, so it can disagree with the list
         * size.
         */
        private String roomCount;

        public List<BuildRoomPublishedRes.BodyBean.BdRoomsBean> getBdRooms() {
            return bdRooms;
        }

        public String getRoomCount() {
            return roomCount;
        }

        public static class BdRoomsBean implements Serializable {
            private String chiefPath;
            /**
             * Prices are floats, about seven significant digits, so a rent such as 123456.78 is
             * already stored rounded, as 123456.78125.
             */
            private float depositPrice;
            /**
             * floor is an int here, whereas AddBulidingRes keeps floor as a String.
             */
            private int floor;
            private int leaseId;
            private String lsRemark;
            private String ownerPhone;
            private float rentPrice;
            private int roomId;
            private String roomNo;
            private int roomType;
            /**
             * size is a double, unlike the float prices, so it keeps more precision.
             */
            private double size;
            private int orient;

            public String getChiefPath() {
                return chiefPath;
            }

            public float getDepositPrice() {
                return depositPrice;
            }

            public void setDepositPrice(float depositPrice) {
                this.depositPrice = depositPrice;
            }

            public int getFloor() {
                return floor;
            }

            public void setFloor(int floor) {
                this.floor = floor;
            }

            public int getLeaseId() {
                return leaseId;
            }

            public String getLsRemark() {
                return lsRemark;
            }

            public void setLsRemark(String lsRemark) {
                this.lsRemark = lsRemark;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public void setOwnerPhone(String ownerPhone) {
                this.ownerPhone = ownerPhone;
            }

            public float getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(float rentPrice) {
                this.rentPrice = rentPrice;
            }

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public double getSize() {
                return size;
            }

            public void setSize(double size) {
                this.size = size;
            }

            public void setOrient(int orient) {
                this.orient = orient;
            }
        }
    }
}
