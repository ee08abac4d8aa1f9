/*
 * Draws one room tile in a floor's grid, with its label, background and text colours taken from
 * the room's usable flag, rent status and fee status. Each bind first resets both text colours to
 * white and clears the background, because tiles are recycled and the branches below only set what
 * differs from that default. The status text joins a fee label and a state label, except for
 * status 4, where only the state label is shown.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BuildDetailRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildRoomsItemAdapter extends EasyLVAdapter<BuildDetailRes.BodyBean.BdRoomsBean.FloorRoomsBean> {
    Map<String, String> map_data = new HashMap<String, String>();

    public BuildRoomsItemAdapter(Context context, List<BuildDetailRes.BodyBean.BdRoomsBean.FloorRoomsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, BuildDetailRes.BodyBean.BdRoomsBean.FloorRoomsBean data) {
        RelativeLayout ly_room = (RelativeLayout) holder.getView(R.id.ly_room);
        TextView txt_state = (TextView) holder.getView(R.id.txt_state);
        TextView txt_room_id = (TextView) holder.getView(R.id.txt_room_id);
        holder.setText(R.id.txt_room_id, "" + data.getRoomNo());
        txt_state.setTextColor(mContext.getResources().getColor(R.color.white));
        txt_room_id.setTextColor(mContext.getResources().getColor(R.color.white));
        // Resource 0 removes any background left by an earlier binding of this recycled tile.
        ly_room.setBackgroundResource(0);
        String state_str = "";
        String feeStatus_Str = "";
        // A usable value of 0 takes precedence over every rent status, so a stopped room shows the
        // stop label with dark text, whatever its rentStatus is.
        if(data.getUsable()==0){
            state_str = "停租";
            ly_room.setBackgroundResource(R.drawable.ring_grad_info);
            txt_room_id.setTextColor(mContext.getResources().getColor(R.color.black_txt));

            txt_state.setTextColor(mContext.getResources().getColor(R.color.black_txt));
        }else if (data.getRentStatus() == 0) {
            state_str = "待租";
            txt_state.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            ly_room.setBackgroundResource(R.drawable.ring_grad_white_info2);
            txt_room_id.setTextColor(mContext.getResources().getColor(R.color.black_txt));
        } else if (data.getRentStatus() == 1) {
            state_str = "已租";
            // A rented room is coloured by its fee status: fee status 2 gives orange and any other
            // fee status gives green.
            if (data.getRmFeeStatus() == 2) {
                ly_room.setBackgroundResource(R.color.orange);
            } else {
                ly_room.setBackgroundResource(R.color.ufo_green);
            }
        } else if (data.getRentStatus() == 2) {
            state_str = "待租";
            ly_room.setBackgroundResource(R.drawable.ring_grad3);
        } else if (data.getRentStatus() == 3) {
            state_str = "待租";
            txt_room_id.setTextColor(mContext.getResources().getColor(R.color.black_txt));
        } else if (data.getRentStatus() == 4) {
            state_str = "待确认待租";
            txt_room_id.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            txt_state.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            ly_room.setBackgroundResource(R.drawable.ring_grad_white_info2);
        }

        // Fee statuses 1 and 2 produce labels, while 0, 3 and any other value leave the fee label
        // empty.
        if (data.getRmFeeStatus() == 1) {
            feeStatus_Str = "待缴";
        } else if (data.getRmFeeStatus() == 2) {
            feeStatus_Str = "欠费";
        } else if (data.getRmFeeStatus() == 3) {
            feeStatus_Str = "";
        } else if (data.getRmFeeStatus() == 0) {
            feeStatus_Str = "";
        }

        // For example, status 1 with fee status 2 shows the overdue label, a space, then the
        // rented label; status 0 with fee status 0 shows a leading space before its label.
        if (data.getRentStatus() != 4) {
            holder.setText(R.id.txt_state, feeStatus_Str + " " + state_str);
        } else {
            holder.setText(R.id.txt_state, state_str);
        }
    }
}
