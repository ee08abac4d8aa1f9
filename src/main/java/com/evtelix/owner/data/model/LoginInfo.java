/*
 * Login state. The enables list, headImg and photo can be read and written. now_role and pwd can
 * only be set, because no getter exists for them.
 */
package com.evtelix.owner.data.model;

import java.util.List;

public class LoginInfo {
    /**
     * The list is returned and stored by reference, not copied.
     */
    private List<String> enables;
    private String headImg;
    private String photo;
    private String now_role;
    private String pwd;

    public List<String> getEnables() {
        return enables;
    }

    public void setEnables(List<String> enables) {
        this.enables = enables;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setNow_role(String now_role) {
        this.now_role = now_role;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
