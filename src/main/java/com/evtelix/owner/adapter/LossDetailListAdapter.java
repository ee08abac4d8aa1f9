/*
 * Lists loss details per building, one row each with name, count, fee and ratio.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.LossDetailRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class LossDetailListAdapter extends EasyLVAdapter<LossDetailRes.BodyBean.CountsBean> {
    public LossDetailListAdapter(Context context, List<LossDetailRes.BodyBean.CountsBean> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, LossDetailRes.BodyBean.CountsBean data) {
        // Uses view ids named for gathering amounts. The count goes to txt_need_gathering, the fee
        // with a ¥ sign to txt_has_gathering, and the ratio string unchanged to
        // txt_wait_gathering.
        holder.setText(R.id.txt_name,data.getBdName())
                .setText(R.id.txt_need_gathering,data.getCount()+"")
                .setText(R.id.txt_has_gathering,"¥"+data.getFee())
                .setText(R.id.txt_wait_gathering,data.getRatio())
        ;
    }
}
