/*
 * Response listing buildings, each with a name, an int id, inCount and roomCount strings, and its
 * rooms as DailyRentRoomRes.DailyRentRoom entries, the same type DailyRentRoomRes returns as its
 * body.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class DailyRentBuildRes extends CommonRes {
    private List<DailyRentBuildRes.BodyBean> body;

    public List<DailyRentBuildRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdName;
        private List<DailyRentRoomRes.DailyRentRoom> bdRooms;
        private int buildingId;
        /**
         * Both counts are strings and are not derived from bdRooms.
         */
        private String inCount;
        private String roomCount;

        public String getBdName() {
            return bdName;
        }

        public List<DailyRentRoomRes.DailyRentRoom> getBdRooms() {
            return bdRooms;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public String getInCount() {
            return inCount;
        }

        public String getRoomCount() {
            return roomCount;
        }
    }
}
