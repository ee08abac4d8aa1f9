/*
 * A set-only meter reading: the reading as a string, plus int recordId and type.
 */
package com.evtelix.owner.data.model;

public class MetersDigitsModel {
    private String digit;
    private int recordId;
    private int type;

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
