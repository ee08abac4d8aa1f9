/*
 * Fills one list row per room with its name, the paid, due and pending amounts, and a status label
 * derived from a numeric code.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BuildingBillDetailRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBuildingAdapter extends EasyLVAdapter<BuildingBillDetailRes.RoomStatsBean> {


    Map<String,String> map_data = new HashMap<>();

    public AccountBuildingAdapter(Context context, List<BuildingBillDetailRes.RoomStatsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, BuildingBillDetailRes.RoomStatsBean data) {
        // Amounts are joined to an empty string so that numeric values are written as text.
        holder.setText(R.id.txt_room_num, data.getBdRmName() )
                .setText(R.id.txt_has_collection, ""+data.getReceAmt())//已缴
                .setText(R.id.txt_need_collection, ""+data.getNeedReceAmt())//需缴
                .setText(R.id.txt_wait_sum, ""+data.getWaitAmt());//待收
        ((TextView)holder.getView(R.id.txt_state)).setTextColor(mContext.getResources().getColor(R.color.black_txt));
        // The label colour was just reset to black because a recycled row may still be red from an
        // overdue room; only code 5 turns it red again.
        String  str = "";
        // Codes 0, 1, 2, 5 and 6 have labels; any other code, such as 3, matches no case and
        // leaves the label empty.
        switch (data.getStatus()){
            case 0:
                str  = "未出单";
                break;
            case 1:
                str  = "待缴";
                break;
            case 2:
                str = "已缴";
                break;
            case 5:
                str = "逾期";
                ((TextView)holder.getView(R.id.txt_state)).setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 6:
                str = "补缴";
                break;

        }

        holder.setText(R.id.txt_state,str);




    }
}
