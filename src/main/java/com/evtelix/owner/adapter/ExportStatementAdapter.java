/*
 * Shows one row per string by writing the string itself into txt_name. The layout ids go unchanged
 * to the EasyLVAdapter base.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;

import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** One statement that can be exported. */
public class ExportStatementAdapter extends EasyLVAdapter<String> {

    public ExportStatementAdapter(Context context, List<String> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, String item) {
        holder.setText(R.id.txt_name, item);
    }
}
