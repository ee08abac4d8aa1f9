/*
 * Response extending CommonRes with a list of AssetStatisticsModel as its body, starting empty so
 * reads before any set return an empty list, not null.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.AssetStatisticsModel;

import java.util.ArrayList;
import java.util.List;

public class AllssetsARes extends CommonRes {

    List<AssetStatisticsModel> body = new ArrayList<>();

    public List<AssetStatisticsModel> getBody() {
        return body;
    }

    public void setBody(List<AssetStatisticsModel> body) {
        this.body = body;
    }
}
