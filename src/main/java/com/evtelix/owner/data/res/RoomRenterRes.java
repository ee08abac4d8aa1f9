/*
 * Holds a reply listing buildings, each with its name, id and rooms. Each room has a rent status,
 * a room id and number, and a list of renters typed as OrderUserInfoRes.OrderUserInfo.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class RoomRenterRes extends CommonRes {
    private List<RoomRenterRes.BodyBean> body;

    public List<RoomRenterRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdName;
        private List<RoomRenterRes.BodyBean.BdRoomsBean> bdRooms;
        /**
         * buildingId and roomId are strings here, unlike the int ids in several sibling replies,
         * so comparing them with those needs conversion.
         */
        private String buildingId;

        public String getBdName() {
            return bdName;
        }

        public List<RoomRenterRes.BodyBean.BdRoomsBean> getBdRooms() {
            return bdRooms;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public static class BdRoomsBean {
            private int rentStatus;
            /**
             * renters is null, not empty, when the reply omits it.
             */
            private List<OrderUserInfoRes.OrderUserInfo> renters;
            private String roomId;
            private String roomNo;

            public int getRentStatus() {
                return rentStatus;
            }

            public List<OrderUserInfoRes.OrderUserInfo> getRenters() {
                return renters;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomNo() {
                return roomNo;
            }
        }
    }
}
