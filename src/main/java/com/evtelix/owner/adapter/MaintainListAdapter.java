/*
 * Lists maintenance records with building name, content, time, fee in yuan and repair type.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.MaintenanceModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class MaintainListAdapter extends EasyLVAdapter<MaintenanceModel> {
    public MaintainListAdapter(Context context, List<MaintenanceModel> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, MaintenanceModel data) {
        // repairType 1 shows 配套资产 (supporting assets); any other value shows 物业设施 (property
        // facilities).
        holder.setText(R.id.txt_name,data.getBdName())
                .setText(R.id.txt_info,data.getContent())
                .setText(R.id.txt_time,data.getDateTime())
                .setText(R.id.txt_amount,data.getFee()+"元")
                .setText(R.id.txt_type,data.getRepairType()==1?"配套资产":"物业设施")
        ;
    }
}
