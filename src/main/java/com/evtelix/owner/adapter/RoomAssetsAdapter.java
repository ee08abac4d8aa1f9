/*
 * Fills one row per room asset by writing the asset name into txt_name. The layout ids go
 * unchanged to the EasyLVAdapter base.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.AssertModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** The assets of one room, by name. */
public class RoomAssetsAdapter extends EasyLVAdapter<AssertModel> {

    public RoomAssetsAdapter(Context context, List<AssertModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, AssertModel item) {
        holder.setText(R.id.txt_name, item.getaName());
    }
}
