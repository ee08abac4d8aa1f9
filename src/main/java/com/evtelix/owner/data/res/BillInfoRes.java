/*
 * Response extending CommonRes with a list of BillInfoModel as its body, starting empty so getBody
 * is not null before any set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.BillInfoModel;

import java.util.ArrayList;
import java.util.List;

public class BillInfoRes extends CommonRes {


    List<BillInfoModel> body = new ArrayList<>();

    public List<BillInfoModel> getBody() {
        return body;
    }

    public void setBody(List<BillInfoModel> body) {
        this.body = body;
    }
}
