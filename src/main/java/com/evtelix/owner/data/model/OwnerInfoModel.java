package com.evtelix.owner.data.model;

public class OwnerInfoModel {
    private String idCard;
    private String name;
    private String phone;

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
