/*
 * Serializable lease-listing state: a publish status code, the owner phone set at publishing, and
 * a remark. publishStatus defaults to 0, which matches none of the listed codes 1, 5, 8 and 10,
 * and the two strings start null.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class LeaseInfoModel implements Serializable {

    /**
     * publishStatus : 5
     * ownerPhone : 房东电话
     * lsRemark : MaxLong
     */

    private int publishStatus;
    private String ownerPhone;
    private String lsRemark;
//    " publishStatus": "", // int 1待发布 5待出租 8不予出租 10待下架
//            "lsRemark":""  //String 备注
//            "ownerPhone":""  //房东电话 发布时设置的

    public String getLsRemark() {
        return lsRemark;
    }

    public void setLsRemark(String lsRemark) {
        this.lsRemark = lsRemark;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}
