/*
 * Response listing rooms, each with an int contract id and status, a person's name, phone, gender,
 * id card, icon and address, a room number, and dates tenantSDate and tenantEDate.
 * DailyRentBuildRes nests the same DailyRentRoom type for each building.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class DailyRentRoomRes extends CommonRes {
    private List<DailyRentRoomRes.DailyRentRoom> body;

    public List<DailyRentRoomRes.DailyRentRoom> getBody() {
        return body;
    }

    public static class DailyRentRoom {
        private String address;
        private int contId;
        private int contStatus;
        private int gender;
        private String icon;
        private String idCard;
        private String name;
        private String phone;
        private String roomNo;
        /**
         * Both dates are plain strings; compare them as dates only after parsing, since this class
         * fixes no format for them.
         */
        private String tenantEDate;
        private String tenantSDate;

        public String getAddress() {
            return address;
        }

        public int getContId() {
            return contId;
        }

        public int getContStatus() {
            return contStatus;
        }

        public int getGender() {
            return gender;
        }

        public String getIcon() {
            return icon;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getTenantEDate() {
            return tenantEDate;
        }

        public String getTenantSDate() {
            return tenantSDate;
        }
    }
}
