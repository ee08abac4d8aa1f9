/*
 * Lists a meter's history records with time and reading, and uses each record's optType to choose
 * the status label and whether the previous reading is shown beside the new one.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.MeterRecordsModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class MeterHisInfoAdapter extends EasyLVAdapter<MeterRecordsModel> {


    public MeterHisInfoAdapter(Context context, List<MeterRecordsModel> datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final MeterRecordsModel data) {
        holder.setText(R.id.txt_time, data.getCreateTime())
                .setText(R.id.title_sum, "" + data.getDigit())
                .setText(R.id.txt_new_name, "读数：");
        // Hidden on every binding because a recycled row may still show the marker from a type 1
        // record; only type 1 turns it back on.
        holder.getView(R.id.img_tip_more).setVisibility(View.INVISIBLE);
        // optType 0 shows only the current reading, while 1 and 2 also show getOldDigit in
        // title_sum_old; those two differ only in their status text and in the marker that type 1
        // adds.
        if (data.getOptType() == 0) {
            holder.setText(R.id.title_state, "正常");
            holder.getView(R.id.txt_old_name).setVisibility(View.GONE);
            holder.getView(R.id.title_sum_old).setVisibility(View.GONE);
        } else if (data.getOptType() == 1) {
            holder.setText(R.id.title_state, "换表");
            holder.getView(R.id.txt_old_name).setVisibility(View.VISIBLE);
            holder.getView(R.id.title_sum_old).setVisibility(View.VISIBLE);
            holder.setText(R.id.title_sum_old, "" + data.getOldDigit());
            holder.getView(R.id.img_tip_more).setVisibility(View.VISIBLE);
        } else if (data.getOptType() == 2) {
            holder.setText(R.id.title_state, "读数更正");
            holder.getView(R.id.txt_old_name).setVisibility(View.VISIBLE);
            holder.getView(R.id.title_sum_old).setVisibility(View.VISIBLE);
            holder.setText(R.id.title_sum_old, "" + data.getOldDigit());
        }
    }

}
