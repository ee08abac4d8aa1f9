/*
 * Lists change-history records, one row each with the operator's name, the change time and the
 * changed content.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.HisAlterRecord;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class HisAlterRecordAdapter extends EasyLVAdapter<HisAlterRecord> {
    public HisAlterRecordAdapter(Context context, List<HisAlterRecord> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, HisAlterRecord data) {
        // The content gets a fixed Chinese label meaning "change content:" in front, while name
        // and time are shown as returned.
        holder.setText(R.id.txt_name,data.getOptName())
                .setText(R.id.txt_time,data.getAlterTime())
                .setText(R.id.txt_info,"变更内容："+data.getAlterContent());
    }
}
