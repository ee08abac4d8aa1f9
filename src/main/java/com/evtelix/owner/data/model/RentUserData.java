/*
 * A set-only pair of string ids: id and renterId.
 */
package com.evtelix.owner.data.model;

public class RentUserData {
    private String id;
    private String renterId;

    public void setId(String id) {
        this.id = id;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }
}
