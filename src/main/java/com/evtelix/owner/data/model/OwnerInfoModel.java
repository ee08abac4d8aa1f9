/*
 * A read-only Serializable owner record: ID card number, name and phone, all strings.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class OwnerInfoModel implements Serializable {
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
