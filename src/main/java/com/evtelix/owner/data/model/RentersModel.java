/*
 * A Serializable renter record with identity, contact and certificate-image fields. Only name and
 * phone have setters. The id and renterId are separate ints.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class RentersModel implements Serializable {
    private String address;
    private String birthday;
    private String certBack;
    private String certFace;
    /**
     * gender is an int here, while RmUsersModel keeps it as a string.
     */
    private int gender;
    /**
     * haveCont is a string, not a boolean, so callers must compare its text.
     */
    private String haveCont;
    private int id;
    private String idCard;
    private String name;
    private String phone;
    private String race;
    private int renterId;

    public String getAddress() {
        return address;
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

    public int getGender() {
        return gender;
    }

    public String getHaveCont() {
        return haveCont;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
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

    public String getRace() {
        return race;
    }

    public int getRenterId() {
        return renterId;
    }
}
