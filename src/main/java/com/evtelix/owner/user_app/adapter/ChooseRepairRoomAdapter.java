/*
 * Binds each UserRoomModel in the list to a row built from the layouts passed to the constructor.
 * The title is the building name and the room number, and the building address goes underneath.
 */
package com.evtelix.owner.user_app.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.UserRoomModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** A rented room to report a repair for. */
public class ChooseRepairRoomAdapter extends EasyLVAdapter<UserRoomModel> {

    public ChooseRepairRoomAdapter(Context context, List<UserRoomModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, UserRoomModel item) {
        // The name and room number are joined with no separator, so a building "A" with room "101"
        // shows "A101".
        holder.setText(R.id.txt_name, item.getBdName() + item.getRoomNo())
                .setText(R.id.txt_address, item.getBdAddress());
    }
}
