/*
 * Response extending CommonRes whose body reuses the AdminModel type nested in SearchAdminRes; the
 * body is null until it is set.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class AdminRes  extends CommonRes {


    private List<SearchAdminRes.AdminModel> body;

    public List<SearchAdminRes.AdminModel> getBody() {
        return body;
    }

    public void setBody(List<SearchAdminRes.AdminModel> body) {
        this.body = body;
    }

}
