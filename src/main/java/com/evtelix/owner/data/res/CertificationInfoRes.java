/*
 * Response with a person's identity and status details: name, phone, gender, birthday, race, id
 * card, address, headPic, certFace and certBack strings, a building name and address, extra
 * images, int codes approve and verify, and reason and estateReason strings. All fields have
 * getters only.
 */
package com.evtelix.owner.data.res;

import java.util.ArrayList;

public class CertificationInfoRes extends CommonRes {
    private CertificationInfoRes.BodyBean body;

    public CertificationInfoRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String address;
        private int approve;
        private String bdAddress;
        private String bdName;
        private String birthday;
        private String certBack;
        private String certFace;
        private String estateReason;
        /**
         * gender is an int code, 0 until filled; this class does not say which value means what.
         */
        private int gender;
        private String headPic;
        private String idCard;
        /**
         * images is an ArrayList and the getter returns that list itself, so adding to it changes
         * this response.
         */
        private ArrayList<String> images;
        private String name;
        private String phone;
        private String race;
        private String reason;
        private int verify;

        public String getAddress() {
            return address;
        }

        public int getApprove() {
            return approve;
        }

        public String getBdAddress() {
            return bdAddress;
        }

        public String getBdName() {
            return bdName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCertBack() {
            return certBack;
        }

        public String getCertFace() {
            return certFace;
        }

        public String getEstateReason() {
            return estateReason;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getIdCard() {
            return idCard;
        }

        public ArrayList<String> getImages() {
            return images;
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

        public String getReason() {
            return reason;
        }

        public int getVerify() {
            return verify;
        }
    }
}
