/*
 * Response extending CommonRes whose body is a list of AddressMode; the list starts empty, so
 * getBody is not null unless setBody is passed null.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.AddressMode;

import java.util.ArrayList;
import java.util.List;

public class AddressRes extends CommonRes{


    List<AddressMode> body = new ArrayList<>();

    public List<AddressMode> getBody() {
        return body;
    }

    public void setBody(List<AddressMode> body) {
        this.body = body;
    }
}
