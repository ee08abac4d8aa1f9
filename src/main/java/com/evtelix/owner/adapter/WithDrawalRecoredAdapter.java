/*
 * Lists withdrawal records through EasyLVAdapter, whose convert receives each record and its row
 * holder. Each row shows the amount as 提现…元 (an amount of 50 reads "提现50元"), the creation time,
 * and the status text exactly as the record returns it.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.WithDrawalRecordRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class WithDrawalRecoredAdapter extends EasyLVAdapter<WithDrawalRecordRes.BodyBean.RecordsBean> {
    public WithDrawalRecoredAdapter(Context context, List<WithDrawalRecordRes.BodyBean.RecordsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, WithDrawalRecordRes.BodyBean.RecordsBean data) {
        holder.setText(R.id.txt_amount, "提现" + data.getAmt() + "元")
                .setText(R.id.txt_time, data.getCreateTime())
                .setText(R.id.txt_state, data.getStatus());
    }
}
