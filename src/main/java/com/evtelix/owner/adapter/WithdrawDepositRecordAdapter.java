/*
 * Fills one row per withdrawal record, writing amount, creation time and status into their text
 * views exactly as received. No formatting or status mapping happens here.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.WithDrawalRecordRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** One withdrawal: amount, time and state. */
public class WithdrawDepositRecordAdapter extends EasyLVAdapter<WithDrawalRecordRes.BodyBean.RecordsBean> {

    public WithdrawDepositRecordAdapter(Context context, List<WithDrawalRecordRes.BodyBean.RecordsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, WithDrawalRecordRes.BodyBean.RecordsBean item) {
        holder.setText(R.id.txt_amount, item.getAmt())
                .setText(R.id.txt_time, item.getCreateTime())
                .setText(R.id.txt_status, item.getStatus());
    }
}
