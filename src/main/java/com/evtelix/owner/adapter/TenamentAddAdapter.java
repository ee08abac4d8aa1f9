/*
 * Lists administrators by phone and name. Tapping edit opens TenamentAreaActivity with the whole
 * AdminModel under "AdminModel" and IsEdit set to true. Passing the model itself through putExtra
 * means it travels as a Serializable or Parcelable extra.
 */
package com.evtelix.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.tenement.TenamentAreaActivity;
import com.evtelix.owner.data.res.SearchAdminRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 租客管家 管理人员 适配器
 */
public class TenamentAddAdapter extends EasyLVAdapter<SearchAdminRes.AdminModel> {


    public TenamentAddAdapter(Context context, List<SearchAdminRes.AdminModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final SearchAdminRes.AdminModel data) {

        holder.setText(R.id.txt_tel, data.getPhone())
                .setText(R.id.txt_name, data.getName());

        holder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TenamentAreaActivity.class);
                intent.putExtra("AdminModel", data);
                intent.putExtra("IsEdit", true);
                // The Activity cast for the slide transition requires this adapter to be created
                // with an Activity context.
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

}
