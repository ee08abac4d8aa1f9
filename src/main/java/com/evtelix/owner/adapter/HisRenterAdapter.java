/*
 * Lists the earlier tenants of a room, one row each with a title line and the stay period.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.HistroryRenterRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class HisRenterAdapter extends EasyLVAdapter<HistroryRenterRes.BodyBean.RoomHistoryBean> {
    public HisRenterAdapter(Context context, List<HistroryRenterRes.BodyBean.RoomHistoryBean> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, HistroryRenterRes.BodyBean.RoomHistoryBean data) {
        // The title joins name, gender and phone with double spaces. Gender 1 shows 男 (male) and
        // any other value shows 女 (female).
        holder.setText(R.id.txt_title,data.getName()+"  "+(data.getGender()==1?"男":"女")+"  "+data.getPhone())
                .setText(R.id.txt_time,data.getInTime()+" 至 "+data.getLeaveTime())
                ;
    }
}
