/*
 * Shows a list of strings, giving those found in select_data an orange background and the rest
 * another one. Selection is tested with contains, which uses equality, so duplicate strings in the
 * list are highlighted together. After select_data changes, the list must be refreshed before the
 * colors update.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源编辑adapter
 */
public class RoomEditAdapter extends EasyLVAdapter<String> {

    List<String> select_data = new ArrayList<>();

    public RoomEditAdapter(Context context, List<String> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public List<String> getSelect_data() {
        return select_data;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show on the next bind.
     */
    public void setSelect_data(List<String> select_data) {
        this.select_data = select_data;
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final String data) {

        holder.setText(R.id.txt_name, data);
        TextView txt_name = (TextView) holder.getView(R.id.txt_name);
        System.out.println("===select_data==" + position +"===" + select_data);
        if (select_data.contains(data)) {
            txt_name.setBackgroundResource(R.drawable.bg_orange_bg);
        } else {
            txt_name.setBackgroundResource(R.drawable.bg_grade_bg);
        }

    }
}
