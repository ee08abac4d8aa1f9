/*
 * Carries a UserInfoModel body created up front, so getBody returns an instance even before any
 * payload fills it.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.UserInfoModel;

public class UserInfoRes extends CommonRes{

    UserInfoModel body = new UserInfoModel();

    public UserInfoModel getBody() {
        return body;
    }

    public void setBody(UserInfoModel body) {
        this.body = body;
    }

}
