/*
 * Fills each bill row with the room name, the billing period, and the amount due after a yen sign.
 * It then sets a status label. Only unpaid and paid bills also change the colours of the label and
 * price text.
 */
package com.evtelix.owner.user_app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.UserCostRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class UserCostAdapter extends EasyLVAdapter<UserCostRes.BodyBean> {

    public UserCostAdapter(Context context, List<UserCostRes.BodyBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, UserCostRes.BodyBean data) {
        holder.setText(R.id.txt_sum, data.getBdRmName())
                .setText(R.id.txt_time, data.getStartDate() + "至" + data.getEndDate())
                .setText(R.id.txt_price, "¥" + data.getToPayTotal());
        TextView txtState = (TextView) holder.getView(R.id.txt_state);
        TextView txtPrice = (TextView) holder.getView(R.id.txt_price);

        // Statuses 0 and 3 set only the label text and keep whatever colours the recycled row had.
        // Values outside 0 to 3 change nothing, leaving the previous row's label.
        switch (data.getStatus()) {
            case 0:
                holder.setText(R.id.txt_state, "待确认");//待确认
                break;
            case 1:
                holder.setText(R.id.txt_state, "未缴费");//未缴费
                // Unpaid bills show both status and amount in red to stand out. Paid bills use a
                // muted status colour with black price text.
                txtState.setTextColor(mContext.getResources().getColor(R.color.red));
                txtPrice.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 2:
                holder.setText(R.id.txt_state, "已缴费");//已缴费
                txtState.setTextColor(mContext.getResources().getColor(R.color.grad_txt));
                txtPrice.setTextColor(mContext.getResources().getColor(R.color.black_all));
                break;
            case 3:
                holder.setText(R.id.txt_state, "水电未抄");//水电未抄
                break;
        }


    }
}
