package com.evtelix.owner.data.model;

import java.io.Serializable;

/**
 * A Serializable profile record. It holds address, birthday, certificate images, head picture, ID
 * card number, name, phone and race, all readable and writable. It also carries three ids: id and
 * personId as ints, ownerId and renterId as strings.
 */
public class UserInfoData implements Serializable {
    private String address;
    private String birthday;
    private String certBack;
    private String certFace;
    /**
     * gender is an int here, while RmUsersModel keeps it as a string.
     */
    private int gender;
    private String headPic;
    private int id;
    private String idCard;
    private String name;
    /**
     * ownerId has a getter but no setter, so code in this class can only read it.
     */
    private String ownerId;
    /**
     * personId likewise has a getter but no setter.
     */
    private int personId;
    private String phone;
    private String race;
    /**
     * renterId is a string, while id and personId are ints.
     */
    private String renterId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getPersonId() {
        return personId;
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

    public void setRace(String race) {
        this.race = race;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }
}
