/*
 * A set-only person record in which every field is a string, including gender and birthday. It
 * adds headPic next to the two certificate images.
 */
package com.evtelix.owner.data.model;

public class RmUsersModel {
    private String address;
    private String birthday;
    private String certBack;
    private String certFace;
    private String gender;
    private String headPic;
    private String idCard;
    private String name;
    private String phone;
    private String race;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertBack(String certBack) {
        this.certBack = certBack;
    }

    public void setCertFace(String certFace) {
        this.certFace = certFace;
    }

    /**
     * gender is a string here, unlike the int used in RentersModel and UserInfoData.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRace(String race) {
        this.race = race;
    }
}
