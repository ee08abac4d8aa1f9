/*
 * Holds a reply listing repair entries, each with an amId, building and room ids, a building name,
 * room number, content, a dateTime string and an int status.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class UserRepairRes extends CommonRes {
    private List<UserRepairRes.RepairModel> body;

    public List<UserRepairRes.RepairModel> getBody() {
        return body;
    }

    /**
     * RepairModel implements Serializable, so an entry can be passed whole through Java
     * serialization.
     */
    public static class RepairModel implements Serializable {
        private int amId;
        private String bdName;
        private int buildingId;
        private String content;
        private String dateTime;
        private int roomId;
        private String roomNo;
        /**
         * status stays 0 when absent, so a missing status reads the same as a sent 0.
         */
        private int status;

        public int getAmId() {
            return amId;
        }

        public String getBdName() {
            return bdName;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public String getContent() {
            return content;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public int getStatus() {
            return status;
        }
    }
}
