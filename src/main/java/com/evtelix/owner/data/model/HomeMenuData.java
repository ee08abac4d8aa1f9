/*
 * Serializable container of two independent lists of HomeMenuItemData, both starting empty.
 * Nothing here links the two lists, and each getter returns the list itself, so items a caller
 * adds land directly in this object.
 */
package com.evtelix.owner.data.model;

import com.evtelix.owner.data.HomeMenuItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMenuData implements Serializable {

    List<HomeMenuItemData> homeMenuItemDatas = new ArrayList<>();
    List<HomeMenuItemData> homeMenuItemDatas2 = new ArrayList<>();

    public List<HomeMenuItemData> getHomeMenuItemDatas() {
        return homeMenuItemDatas;
    }

    public void setHomeMenuItemDatas(List<HomeMenuItemData> homeMenuItemDatas) {
        this.homeMenuItemDatas = homeMenuItemDatas;
    }

    public List<HomeMenuItemData> getHomeMenuItemDatas2() {
        return homeMenuItemDatas2;
    }

    public void setHomeMenuItemDatas2(List<HomeMenuItemData> homeMenuItemDatas2) {
        this.homeMenuItemDatas2 = homeMenuItemDatas2;
    }
}
