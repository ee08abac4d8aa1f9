/*
 * Response for a building: its name, address and id, plus bdRooms, a list grouping room labels by
 * floor. The top level exposes getters only, while each floor entry also has setters, so callers
 * can edit or build floor groups after reading. Both the floor and its room labels are strings.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class AddBulidingRes extends CommonRes {
    private AddBulidingRes.BodyBean body;

    public AddBulidingRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdAddress;
        private String bdName;
        private List<AddBulidingRes.BodyBean.BdRoomsBean> bdRooms;
        private int buildingId;

        public String getBdAddress() {
            return bdAddress;
        }

        public String getBdName() {
            return bdName;
        }

        public List<AddBulidingRes.BodyBean.BdRoomsBean> getBdRooms() {
            return bdRooms;
        }

        public int getBuildingId() {
            return buildingId;
        }

        /**
         * One floor group: floor names it and floorRooms lists its room labels in list order; the
         * setters store the given values as they are.
         */
        public static class BdRoomsBean {
            private String floor;
            private List<String> floorRooms;

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public List<String> getFloorRooms() {
                return floorRooms;
            }

            public void setFloorRooms(List<String> floorRooms) {
                this.floorRooms = floorRooms;
            }
        }
    }
}
