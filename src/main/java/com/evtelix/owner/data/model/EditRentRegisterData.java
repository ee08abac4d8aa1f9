/*
 * Request body for saving or submitting a rental registration: contract ids and options, the room
 * it covers, lease dates, settlement day, contract content, a contact, water and power prices, fee
 * rows and renters. Every scalar value, including ids, dates and the settlement day, is a String,
 * so numbers are sent as text. The three flag fields default to "1", meaning a temporary save of a
 * generated contract marked valid. alterRecord stays null and both lists start empty.
 */
package com.evtelix.owner.data.model;

import java.util.ArrayList;
import java.util.List;

public class EditRentRegisterData {

    /**
     * Null unless setAlterRecord is called, unlike the two lists, which are non-null until a
     * setter replaces them.
     */
    AlterRecord alterRecord;//变更记录 ->房东手动变更

    /**
     * Switching to "2" starts signing, which is the case where ownerSign below must be filled.
     */
    String optType = "1";//1 临时保存 2 发起签约
    String haveEcont = "1";//----1生成合同 2已有合同
    String contId = "";//合同id
    String ownerId = "";//: 1,//房东id  不用传
    String buildingId = "";//: 2,//建筑物id
    String roomId = "";// "roomId": 1,//房间id
    String isLROkValidate = "1";//"isLROkValidate": "1",//是否签约入住 1有效 2 无效
    String ownerSign = "";//房东签字合同 , 如果选择提交则为必填字段
    String tenantSDate = "";//: "2020-01-27",//租赁起始时间

    String tenantEDate = "";//: "2020-06-27",//租赁终止时间
    /**
     * Kept as a String even though the sample value is the number 3, so the day of the month
     * travels as text.
     */
    String balanceDate = "";//: 3,//结算日期(每月几号)
    String contHtml = "";//: "xx合同",//合同json
    //联系人信息
    String name = "";
    String idCard = "";
    String phone = "";


    String water = "";//: 通用价格
    String power = "";//: 通用价格
    /**
     * Both lists start as empty ArrayLists, and the getters return the field itself, so callers
     * can add rows in place. A setter swaps in the caller's reference rather than copying it.
     */
    List<ContFeesData> contFees = new ArrayList<>();//合同费用列表
    List<RentUserData> renters = new ArrayList<>();//合同用户

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public AlterRecord getAlterRecord() {
        return alterRecord;
    }

    public void setAlterRecord(AlterRecord alterRecord) {
        this.alterRecord = alterRecord;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getHaveEcont() {
        return haveEcont;
    }

    public void setHaveEcont(String haveEcont) {
        this.haveEcont = haveEcont;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getIsLROkValidate() {
        return isLROkValidate;
    }

    public void setIsLROkValidate(String isLROkValidate) {
        this.isLROkValidate = isLROkValidate;
    }

    public String getOwnerSign() {
        return ownerSign;
    }

    public void setOwnerSign(String ownerSign) {
        this.ownerSign = ownerSign;
    }

    public String getTenantSDate() {
        return tenantSDate;
    }

    public void setTenantSDate(String tenantSDate) {
        this.tenantSDate = tenantSDate;
    }

    public String getTenantEDate() {
        return tenantEDate;
    }

    public void setTenantEDate(String tenantEDate) {
        this.tenantEDate = tenantEDate;
    }

    public String getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(String balanceDate) {
        this.balanceDate = balanceDate;
    }

    public String getContHtml() {
        return contHtml;
    }

    public void setContHtml(String contHtml) {
        this.contHtml = contHtml;
    }

    public List<ContFeesData> getContFees() {
        return contFees;
    }

    public void setContFees(List<ContFeesData> contFees) {
        this.contFees = contFees;
    }

    public List<RentUserData> getRenters() {
        return renters;
    }

    public void setRenters(List<RentUserData> renters) {
        this.renters = renters;
    }
}
