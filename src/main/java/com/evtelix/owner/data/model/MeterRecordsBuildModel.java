/*
 * Meter row for one room while readings are being entered. It holds the room id and number, the
 * previous and current reading, the text being typed, an editing-focus flag, and a flag for
 * whether this reading was filled in.
 */
package com.evtelix.owner.data.model;

import com.evtelix.owner.util.StringUtil;

public class MeterRecordsBuildModel {

    /**
     * digit : 95
     * prevDigit : 0.0
     * roomId : 2
     * roomNo : 113
     */

    private double digit;
    private String digit_str;
    private double prevDigit;
    private int roomId;
    private String roomNo;
    boolean isFocus;//标记电表是否正在编辑

    boolean readMeter = false;//是否已填写电表电表次数

    public boolean isReadMeter() {
        return readMeter;
    }

    public void setReadMeter(boolean readMeter) {
        this.readMeter = readMeter;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Falls back to the number when StringUtil.isBlank reports the typed text blank. With digit 95
     * and no text it returns "95.0", since Java prints the double 95 as 95.0.
     */
    public String getDigit_str() {
        return StringUtil.isBlank(digit_str) ? "" + digit : digit_str;
    }

    public void setDigit_str(String digit_str) {
        this.digit_str = digit_str;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public double getDigit() {
        return digit;
    }

    public void setDigit(double digit) {
        this.digit = digit;
    }

    public double getPrevDigit() {
        return prevDigit;
    }

    public void setPrevDigit(double prevDigit) {
        this.prevDigit = prevDigit;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
