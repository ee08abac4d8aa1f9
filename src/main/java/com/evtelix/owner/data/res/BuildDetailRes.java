/*
 * Response describing a building's rooms in three levels: the body holds a room count and a list
 * of floor groups, each group holds a list of rooms, and each room carries an int id, a roomNo
 * string and four int codes. Nothing here checks that bdRoomCount equals the number of rooms
 * listed. Every level has getters only.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class BuildDetailRes extends CommonRes {
    private BuildDetailRes.BodyBean body;

    public BuildDetailRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private int bdRoomCount;
        private List<BuildDetailRes.BodyBean.BdRoomsBean> bdRooms;

        public int getBdRoomCount() {
            return bdRoomCount;
        }

        public List<BuildDetailRes.BodyBean.BdRoomsBean> getBdRooms() {
            return bdRooms;
        }

        public static class BdRoomsBean {
            private List<BuildDetailRes.BodyBean.BdRoomsBean.FloorRoomsBean> floorRooms;

            public List<BuildDetailRes.BodyBean.BdRoomsBean.FloorRoomsBean> getFloorRooms() {
                return floorRooms;
            }

            public static class FloorRoomsBean {
                /**
                 * rentStatus, rentType, rmFeeStatus and usable are plain ints whose meanings this
                 * class does not define; each is 0 until filled.
                 */
                private int rentStatus;
                private int rentType;
                private int rmFeeStatus;
                private int roomId;
                private String roomNo;
                private int usable;

                public int getRentStatus() {
                    return rentStatus;
                }

                public int getRentType() {
                    return rentType;
                }

                public int getRmFeeStatus() {
                    return rmFeeStatus;
                }

                public int getRoomId() {
                    return roomId;
                }

                public String getRoomNo() {
                    return roomNo;
                }

                public int getUsable() {
                    return usable;
                }
            }
        }
    }
}
