/*
 * Holds a reply whose body lists the past renters of a room, each with gender, check-in and leave
 * times, name and phone.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class HistroryRenterRes extends CommonRes {
    private HistroryRenterRes.BodyBean body;

    public HistroryRenterRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<HistroryRenterRes.BodyBean.RoomHistoryBean> roomHistory;

        public List<HistroryRenterRes.BodyBean.RoomHistoryBean> getRoomHistory() {
            return roomHistory;
        }

        public static class RoomHistoryBean {
            /**
             * gender is a bare int code, and turning it into a label is left to callers.
             */
            private int gender;
            /**
             * inTime and leaveTime are kept as the strings the server sent, so comparing or
             * sorting them needs parsing first; either is null when its key is absent.
             */
            private String inTime;
            private String leaveTime;
            private String name;
            private String phone;

            public int getGender() {
                return gender;
            }

            public String getInTime() {
                return inTime;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
