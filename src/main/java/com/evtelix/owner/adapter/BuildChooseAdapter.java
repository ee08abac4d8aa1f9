/*
 * Fills one row per BuildindModel, writing the building name into txt_name and its address into
 * txt_address with chained holder calls. The layout ids are passed unchanged to the EasyLVAdapter
 * base.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.BuildindModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** A building to read meters in: name and address. */
public class BuildChooseAdapter extends EasyLVAdapter<BuildindModel> {

    public BuildChooseAdapter(Context context, List<BuildindModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, BuildindModel item) {
        holder.setText(R.id.txt_name, item.getBdName())
                .setText(R.id.txt_address, item.getBdAddress());
    }
}
