/*
 * Shows one row per building with the amount due, the amount received and the amount still
 * waiting, filled in by convert as the base adapter draws each item.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.GatheringRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class GatheringAdapter extends EasyLVAdapter<GatheringRes.GatheringModel> {
    public GatheringAdapter(Context context, List<GatheringRes.GatheringModel> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, GatheringRes.GatheringModel data) {
        // Amounts are joined to an empty string so they reach setText as text.
        holder.setText(R.id.txt_name,data.getBdName())
                .setText(R.id.txt_need_gathering,""+data.getNeedReceAmt())
                .setText(R.id.txt_has_gathering,""+data.getReceAmt())
                .setText(R.id.txt_wait_gathering,""+data.getWaitAmt());
    }
}
