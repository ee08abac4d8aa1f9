/*
 * Binds administrator rows that show only name and phone, with no click handling.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.SearchAdminRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 租客等管理adapter
 */
public class TenamentManagementAdapter extends EasyLVAdapter<SearchAdminRes.AdminModel> {

    public TenamentManagementAdapter(Context context, List<SearchAdminRes.AdminModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final SearchAdminRes.AdminModel data) {

        // The phone number is written into the view with id txt_time, so any layout used here
        // needs that id to show it.
        holder.setText(R.id.txt_name,data.getName())
                .setText(R.id.txt_time,data.getPhone());

    }
}
