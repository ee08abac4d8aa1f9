package com.evtelix.owner.data.model;

import java.util.List;

/**
 * The signed-in user's profile. EditUserNameActivity reads and updates it through
 * CommonData.userInfoModel. Only amt, approve, icon and nickName can be changed. The other fields,
 * such as phone, userId, verify and the certificate flag, are read-only here.
 */
public class UserInfoModel {
    /**
     * The amount is kept as a string, so any arithmetic on it must parse it first.
     */
    private String amt;
    private int approve;
    private String bankAcc;
    private String estAuthReason;
    private int gender;
    private String gradeName;
    private String icon;
    /**
     * The elements are boxed Booleans, so an entry can be null rather than false.
     */
    private List<Boolean> isBindThird;
    private String nickName;
    private String phone;
    private int userId;
    private int verify;
    private boolean certValidFlag;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public String getEstAuthReason() {
        return estAuthReason;
    }

    public int getGender() {
        return gender;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Boolean> getIsBindThird() {
        return isBindThird;
    }

    /**
     * EditUserNameActivity calls this so that screens reading the shared model see the new name.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public int getVerify() {
        return verify;
    }

    public boolean isCertValidFlag() {
        return certValidFlag;
    }
}
