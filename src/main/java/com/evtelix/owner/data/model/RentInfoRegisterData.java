/*
 * A mutable data holder for registering a rental contract. It carries the contract, owner,
 * building and room identifiers, the signing mode, the tenant's identity and contact details, the
 * lease dates, the settlement day, the contract HTML and the water and power values, plus lists of
 * fees and renters. Each String field starts as "", except two flags that start as "1", and both
 * lists start empty. A new instance therefore returns no null from any getter until a setter is
 * given null.
 */
package com.evtelix.owner.data.model;

import java.util.ArrayList;
import java.util.List;

public class RentInfoRegisterData {
    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly without the accessors.
     */
    String contId="",ownerId="",buildingId="", roomId="";//合同ID，房东ID，楼栋ID，房间ID
    /**
     * Held as a String, so checks must compare against the text "1", not the int 1.
     */
    String isLROkValidate="1";//房东是否有权限，1=有权限

    /**
     * Defaults to the electronic signing mode unless a caller sets "0".
     */
    String haveEcont="1"; //是否电子合同 签署方式 1=电子，0=线下
    String ownerSign="";//房东端签名
    String name="",idCard="";//姓名，身份证号
    String phone="";//租客真实联系方式
    /**
     * Start and end dates are plain strings; nothing here parses them or checks that the end falls
     * after the start.
     */
    String tenantSDate="";//启租时间，年月日示例2021-07-06
    String tenantEDate="";//到期时间，年月日示例2021-07-06
    /**
     * Kept as free text with no range check, so a value outside any valid day of the month is
     * stored as given.
     */
    String balanceDate="";//每月结算日

    String contHtml="";//合同Html
    String water="",power = "";//水电费

    /**
     * Both lists are created empty so callers can add to them at once; the getters hand out these
     * same list objects, so adding through a getter changes this instance.
     */
    List<ContFeesData>contFees=new ArrayList<>();//合同费用
    List<RentUserData>renters=new ArrayList<>();//租客信息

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

    /**
     * Stores the given reference without copying; passing null makes getContFees return null
     * afterwards.
     */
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
