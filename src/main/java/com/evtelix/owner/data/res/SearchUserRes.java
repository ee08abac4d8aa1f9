/*
 * Carries a UserInfoData body that starts as a new instance, so getBody returns an object until
 * something sets it to null.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.UserInfoData;

public class SearchUserRes extends CommonRes {
    UserInfoData body = new UserInfoData();

    public UserInfoData getBody() {
        return body;
    }

    public void setBody(UserInfoData body) {
        this.body = body;
    }
}
