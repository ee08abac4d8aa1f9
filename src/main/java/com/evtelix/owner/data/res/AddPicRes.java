/*
 * Response type that extends CommonRes with a list of PicPathModel entries as its body; the list
 * is null until it is set.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.PicPathModel;

import java.util.List;

public class AddPicRes extends CommonRes {


    private List<PicPathModel> body;

    public List<PicPathModel> getBody() {
        return body;
    }

    public void setBody(List<PicPathModel> body) {
        this.body = body;
    }


}
