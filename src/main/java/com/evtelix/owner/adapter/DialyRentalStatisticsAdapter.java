/*
 * Binds each daily rental statistics record to one list row, showing its date, move-in and
 * move-out counts and three fee amounts. The EasyLVAdapter base inflates the layout ids given to
 * the constructor and calls convert once per item.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.DialyRentalStatisticsRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialyRentalStatisticsAdapter extends EasyLVAdapter<DialyRentalStatisticsRes.BodyBean.FeesBean> {
    Map<String,String> map_data = new HashMap<>();
    public DialyRentalStatisticsAdapter(Context context, List<DialyRentalStatisticsRes.BodyBean.FeesBean> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, DialyRentalStatisticsRes.BodyBean.FeesBean data) {
        holder.setText(R.id.txt_type,data.getYmd())
                .setText(R.id.txt_incount,""+data.getInCount())
                .setText(R.id.txt_leavecount,""+data.getLeaveCount())
                .setText(R.id.txt_1,""+data.getRentFee())
                .setText(R.id.txt_2,""+data.getDepositFee())
                .setText(R.id.txt_3,""+data.getBackFee());
    }

}
