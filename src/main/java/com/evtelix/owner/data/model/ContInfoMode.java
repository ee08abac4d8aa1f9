/*
 * Serializable snapshot of one rental contract: its content, id, contract and tenant-signing
 * status codes, lease start and end, renewal time, monthly settlement day, and the reason and time
 * of a rejected request. Strings start empty and ints start at zero, and the accessors pass values
 * through untouched.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class ContInfoMode implements Serializable {
    private String contHtml = "";//合同内容
    private int contId = 0;//: 0,//合同id
    /**
     * Left unset this reads 0, which matches none of the codes listed beside it.
     */
    private int contStatus;//合同状态（1-未生效 2-有效 3-续租 4-退租 5-到期）->手机端显示 -1审核中 6 待重签

    /**
     * Here the default 0 coincides with the listed code for pending, so a record whose status was
     * never set reads as pending.
     */
    private int renterOkStatus;//租客签约状态,0待处理 1已确认 2已还原 4 待支付 5 待签约,-1手机申请驳回  6自动支付 7续租转新合同待续约设置 8空

    private String tenantEDate = "";//租赁终止时间
    private String tenantSDate = "";//租赁起始时间
    private String validTime = "";//续约起始时间 到期日期

    /**
     * Day of the month as an int; its default 0 is not a calendar day.
     */
    private int balanceDate;//每月日期

    private String renterOkReason = "";//申请驳回理由
    private String renterOkTime = "";//申请驳回时间

    public String getRenterOkReason() {
        return renterOkReason;
    }

    public void setRenterOkReason(String renterOkReason) {
        this.renterOkReason = renterOkReason;
    }

    public String getRenterOkTime() {
        return renterOkTime;
    }

    public void setRenterOkTime(String renterOkTime) {
        this.renterOkTime = renterOkTime;
    }

    public int getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(int balanceDate) {
        this.balanceDate = balanceDate;
    }

    public String getContHtml() {
        return contHtml;
    }

    public void setContHtml(String contHtml) {
        this.contHtml = contHtml;
    }

    public int getContId() {
        return contId;
    }

    public void setContId(int contId) {
        this.contId = contId;
    }

    public int getContStatus() {
        return contStatus;
    }

    public void setContStatus(int contStatus) {
        this.contStatus = contStatus;
    }

    public int getRenterOkStatus() {
        return renterOkStatus;
    }

    public void setRenterOkStatus(int renterOkStatus) {
        this.renterOkStatus = renterOkStatus;
    }

    public String getTenantEDate() {
        return tenantEDate;
    }

    public void setTenantEDate(String tenantEDate) {
        this.tenantEDate = tenantEDate;
    }

    public String getTenantSDate() {
        return tenantSDate;
    }

    public void setTenantSDate(String tenantSDate) {
        this.tenantSDate = tenantSDate;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
