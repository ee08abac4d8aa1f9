/*
 * Lists transaction records in a list view through the EasyLVAdapter base, which passes each
 * record and its row holder to convert. convert writes the trade type, the balance wrapped as 余额…元
 * (a balance of 20 reads "余额20元"), the time, and the amount prefixed with ¥. The setText calls are
 * chained on the holder.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.TransactionRecordRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class TransactionRecordAdapter extends EasyLVAdapter<TransactionRecordRes.RecordInfo> {
    public TransactionRecordAdapter(Context context, List<TransactionRecordRes.RecordInfo> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, TransactionRecordRes.RecordInfo data) {
        holder.setText(R.id.txt_t, data.getTradeType())
                .setText(R.id.txt_money, "余额" + data.getBalance() + "元")
                .setText(R.id.txt_time, data.getCtime())
                .setText(R.id.txt_amount, "¥" + data.getAmount());
    }
}
