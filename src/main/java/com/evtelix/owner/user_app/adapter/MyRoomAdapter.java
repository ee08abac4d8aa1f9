/*
 * Fills each list row with one rented room. The row shows building name joined with room number,
 * the address, and the tenancy period. A status label and its background colour are chosen from
 * the contract status. A room-type label is looked up through RoomUtil from the numeric type.
 */
package com.evtelix.owner.user_app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.UserRoomModel;
import com.evtelix.owner.util.RoomUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class MyRoomAdapter extends EasyLVAdapter<UserRoomModel> {

    public MyRoomAdapter(Context context, List<UserRoomModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, UserRoomModel data) {
        holder.setText(R.id.txt_name, data.getBdName() + data.getRoomNo())
                .setText(R.id.txt_address, "地址：" + data.getBdAddress())
                .setText(R.id.txt_period, data.getTenantSDate() + " 至 " + data.getTenantEDate());
        TextView txtState = (TextView) holder.getView(R.id.txt_state);
        // Only statuses 0, 1 and 2 are handled. For any other value the state label's text and
        // background are left as the recycled row already had them.
        if (data.getContStatus() == 0) {
            holder.setText(R.id.txt_state, "待确认");
            txtState.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else if (data.getContStatus() == 1) {
            holder.setText(R.id.txt_state, "居住中");
            txtState.setBackgroundColor(mContext.getResources().getColor(R.color.user_nav_beg_color));
        } else if (data.getContStatus() == 2) {
            holder.setText(R.id.txt_state, "已退房");
            txtState.setBackgroundColor(mContext.getResources().getColor(R.color.grad_txt));
        }
        // The numeric room type is turned into a string by appending "", for example 2 becomes
        // "2", before the lookup.
        holder.setText(R.id.txt_room_type, new RoomUtil().getRoomType(mContext, data.getRoomType() + ""));
    }
}
