/*
 * Models a response whose body holds a name, phone, gender code, two certificate strings and an
 * approval flag, all stored as received.
 */
package com.evtelix.owner.data.res;

public class OrderUserInfoRes extends CommonRes {
    private OrderUserInfo body;

    public OrderUserInfo getBody() {
        return body;
    }

    public void setBody(OrderUserInfo body) {
        this.body = body;
    }

    public static class OrderUserInfo {
        /**
         * Strings kept unparsed; may be null.
         */
        private String certBack;
        private String certFace;
        /**
         * Int code with no range check; 0 when absent.
         */
        private int gender;
        /**
         * The explicit false matches the boolean default; under Gson the JSON key is the field
         * name isApprove, and the getter name isIsApprove follows from that field name.
         */
        private boolean isApprove = false;
        private String name;
        private String phone;

        public String getCertBack() {
            return certBack;
        }

        public void setCertBack(String certBack) {
            this.certBack = certBack;
        }

        public String getCertFace() {
            return certFace;
        }

        public void setCertFace(String certFace) {
            this.certFace = certFace;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isIsApprove() {
            return isApprove;
        }

        public void setIsApprove(boolean approve) {
            isApprove = approve;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
