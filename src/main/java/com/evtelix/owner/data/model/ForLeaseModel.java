/*
 * One billing period of a rented room: period id, start and end dates, whether a meter reading is
 * needed, days overdue, room number, status code, amount due, letting type, and the renter's name
 * and phone. The sample JSON above quotes numbers such as "0" and "100.00", while the fields hold
 * them as int and double.
 */
package com.evtelix.owner.data.model;

public class ForLeaseModel {
    //            "billPeriodId": 1,// int
//            "endDate": "2019-01-01",// 账期结束时间
//            "needRead": "0",// 是否需要抄表 1-是 0-否
//            "overdueDay": "0",//逾期天数
//            "roomNo": "201",// 房间号
//            "startDate": "2018-12-02",//账期开始日期
//            "status": "1",//1 未生成 2未确认 3待确认 4延期提交 5逾期提交 6待收款 7已收款待转入余额 8 已转入余额 9支付超时 10已完成
//            "toPayTotal": "100.00"//需要支付的总金额，单位（元）
//            "type": "1",//类型 1合租 2整租
    private int billPeriodId;
    private String endDate;
    /**
     * With no initializers, an unset record reads as needing no reading (0) and zero days overdue,
     * with status 0, which lies outside the listed codes 1 to 10.
     */
    private int needRead;
    private int overdueDay;
    private String roomNo;
    private String startDate;
    private int status;
    private double toPayTotal;
    private int type;

    /**
     * Phone and renter do not appear in the sample above, and they stay null until set.
     */
    private String phone;
    private String renter;
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRenter() {
        return renter;
    }

    public void setRenter(String renter) {
        this.renter = renter;
    }
    public int getBillPeriodId() {
        return billPeriodId;
    }

    public void setBillPeriodId(int billPeriodId) {
        this.billPeriodId = billPeriodId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getNeedRead() {
        return needRead;
    }

    public void setNeedRead(int needRead) {
        this.needRead = needRead;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(int overdueDay) {
        this.overdueDay = overdueDay;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getToPayTotal() {
        return toPayTotal;
    }

    public void setToPayTotal(double toPayTotal) {
        this.toPayTotal = toPayTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
