/*
 * Binds repair records with the building name joined directly to the room number, the time, the
 * content text, and a status label chosen from the numeric status.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.UserRepairRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 租客等adapter
 */
public class TenamentAdapter  extends EasyLVAdapter<UserRepairRes.RepairModel> {

    public TenamentAdapter(Context context, List<UserRepairRes.RepairModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final UserRepairRes.RepairModel data) {

        holder.setText(R.id.txt_name,data.getBdName()+data.getRoomNo())
                .setText(R.id.txt_time,data.getDateTime())
                .setText(R.id.txt_type,data.getContent());
        // Statuses 0 and 3 have their own labels, while 2 shares its label with every other value,
        // so status 1 or 5 shows the same text as 2.
        switch (data.getStatus()){
            case 0:
                holder.setText(R.id.txt_state,"草稿");
                break;
            case 2:
                holder.setText(R.id.txt_state,"待处理");
                break;
            case 3:
                holder.setText(R.id.txt_state,"已完成");
                break;
            default:holder.setText(R.id.txt_state,"待处理");

        }

    }
}
