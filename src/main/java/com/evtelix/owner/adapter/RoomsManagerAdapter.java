/*
 * Lists buildings with name, address, total room count, rentable count and a rent-type label. Each
 * row's add button opens AddRoomsActivity, passing the building id, name and rent type as flat
 * intent extras.
 */
package com.evtelix.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.room_manager.AddRoomsActivity;
import com.evtelix.owner.data.model.BuildindModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 房间管理adaoter
 */
public class RoomsManagerAdapter extends EasyLVAdapter<BuildindModel> {


    public RoomsManagerAdapter(Context context, List<BuildindModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final BuildindModel data) {

        // Counts are turned into text by concatenation. Rent type 0 gets the first label and any
        // other value gets the second.
        holder.setText(R.id.txt_room_name, data.getBdName())
                .setText(R.id.txt_address, data.getBdAddress())
                .setText(R.id.txt_all_room, data.getBdRoomCount()+"")
                .setText(R.id.txt_all_for_rental, data.getRoomCount()+"")
                .setText(R.id.txt_type, data.getRentType()==0?"长租":"短租");
        holder.getView(R.id.txt_add_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(mContext, AddRoomsActivity.class);
                it.putExtra("buildingId",data.getBuildingId());
                it.putExtra("bdName",data.getBdName());
                it.putExtra("rentType",data.getRentType());
                // The cast to Activity for the slide animation needs an Activity context; any
                // other context throws ClassCastException.
                mContext.startActivity(it);
                ((Activity)mContext).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

    }
}
