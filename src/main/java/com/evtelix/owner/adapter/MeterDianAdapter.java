/*
 * Lists past meter readings, one row per record showing its creation time and reading under a
 * fixed label.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.MeterRecordsModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class MeterDianAdapter extends EasyLVAdapter<MeterRecordsModel> {


    public MeterDianAdapter(Context context, List<MeterRecordsModel> datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final MeterRecordsModel data) {
        holder.setText(R.id.txt_time, data.getCreateTime())
                .setText(R.id.title_sum, "" + data.getDigit())
                .setText(R.id.txt_new_name, "读数：");

        // GONE rather than INVISIBLE, so the old-reading label and value take no room in the row.
        holder.getView(R.id.txt_old_name).setVisibility(View.GONE);
        holder.getView(R.id.title_sum_old).setVisibility(View.GONE);
    }

}
