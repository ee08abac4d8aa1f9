/*
 * Response describing one rental contract: a person's identity fields, building and room, start
 * and end dates, deposit and rent, and a list of bills with price, time and pay way. Both BodyBean
 * and BillsBean are Serializable, so the body with its bills can go through Java serialization as
 * long as the list object itself is serializable. Fields have getters only.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class DailtRentInfoRes extends CommonRes {
    private DailtRentInfoRes.BodyBean body;

    public DailtRentInfoRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {
        private String address;
        private String bdName;
        private List<DailtRentInfoRes.BodyBean.BillsBean> bills;
        private String contId;
        /**
         * depositPrice is a String while rentPrice is an int, so adding them needs the deposit
         * parsed first, and rent can only hold whole units.
         */
        private String depositPrice;
        private String endDate;
        private int gender;
        private String idCard;
        private String name;
        private String phone;
        private String race;
        private int rentPrice;
        private String roomNo;
        private String startDate;

        public String getAddress() {
            return address;
        }

        public String getBdName() {
            return bdName;
        }

        public List<DailtRentInfoRes.BodyBean.BillsBean> getBills() {
            return bills;
        }

        public String getContId() {
            return contId;
        }

        public String getDepositPrice() {
            return depositPrice;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getGender() {
            return gender;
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

        public String getRace() {
            return race;
        }

        public int getRentPrice() {
            return rentPrice;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getStartDate() {
            return startDate;
        }

        public static class BillsBean implements Serializable {
            /**
             * payPrice is a String, and payWay is an int code that this class does not define.
             */
            private String payPrice;
            private String payTime;
            private int payWay;

            public String getPayPrice() {
                return payPrice;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getPayWay() {
                return payWay;
            }
        }
    }
}
