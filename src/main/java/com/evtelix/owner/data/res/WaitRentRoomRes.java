/*
 * Holds a reply listing buildings with their rooms. Each building has a name, a room count string
 * and an id. Each room has a diffDay, publish and rent status codes, a rent price, renter strings,
 * an id, a number, a type and a tenantEDate.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class WaitRentRoomRes extends CommonRes {
    private List<WaitRentRoomRes.BodyBean> body;

    public List<WaitRentRoomRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdName;
        private String bdRoomCount;
        private List<WaitRentRoomRes.BodyBean.BdRoomsBean> bdRooms;
        private int buildingId;

        public String getBdName() {
            return bdName;
        }

        public String getBdRoomCount() {
            return bdRoomCount;
        }

        public List<WaitRentRoomRes.BodyBean.BdRoomsBean> getBdRooms() {
            return bdRooms;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public static class BdRoomsBean {
            /**
             * diffDay is an int that is 0 when absent, so a missing value cannot be told apart
             * from a sent 0.
             */
            private int diffDay;
            private int publishStatus;
            /**
             * rentPrice and tenantEDate are strings and need parsing before any arithmetic or date
             * comparison.
             */
            private String rentPrice;
            private int rentStatus;
            /**
             * renters here is a list of plain strings, unlike RoomRenterRes, where it holds
             * OrderUserInfoRes.OrderUserInfo objects.
             */
            private List<String> renters;
            private int roomId;
            private String roomNo;
            private String roomType;
            private String tenantEDate;

            public int getDiffDay() {
                return diffDay;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public int getRentStatus() {
                return rentStatus;
            }

            public List<String> getRenters() {
                return renters;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public String getRoomType() {
                return roomType;
            }

            public String getTenantEDate() {
                return tenantEDate;
            }
        }
    }
}
