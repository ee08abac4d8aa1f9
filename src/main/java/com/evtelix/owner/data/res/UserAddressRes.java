/*
 * Holds a reply listing user addresses, each with address, area, city, twon, province, id, linkman
 * and phone, plus a default flag.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class UserAddressRes extends CommonRes {
    private List<UserAddressRes.UserAddressModel> body;

    public List<UserAddressRes.UserAddressModel> getBody() {
        return body;
    }

    /**
     * Serializable, so an address can be passed whole through Java serialization.
     */
    public static class UserAddressModel implements Serializable {
        private String address;
        private String area;
        private String city;
        private int id;
        private String linkman;
        private String phone;
        private String province;
        private String twon;
        /**
         * defaultX is the only field with a setter, so callers can mark or unmark an entry as
         * default locally. The setter only assigns this field, so the change stays in this object.
         */
        private boolean defaultX;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getTwon() {
            return twon;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }
    }
}
