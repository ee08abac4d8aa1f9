/*
 * Fills one row per AssertModel by writing the asset name into txt_name. The layout ids given to
 * the constructor are handed unchanged to the EasyLVAdapter base.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.AssertModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** The assets that come with a building or room, by name. */
public class AssetsAdapter extends EasyLVAdapter<AssertModel> {

    public AssetsAdapter(Context context, List<AssertModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, AssertModel item) {
        holder.setText(R.id.txt_name, item.getaName());
    }
}
