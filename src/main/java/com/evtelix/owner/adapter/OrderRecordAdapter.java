/*
 * Lists booking records with the booker's name, phone, building and room, time and room type, and
 * lets the call button phone the booker.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BookRecordRes;
import com.evtelix.owner.util.RoomUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class OrderRecordAdapter extends EasyLVAdapter<BookRecordRes.BodyBean> {



    public OrderRecordAdapter(Context context, List<BookRecordRes.BodyBean> datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final BookRecordRes.BodyBean data) {
        // Building name and room number are joined with no separator, e.g. "B2" and "301" give
        // "B2301". The room type is turned into a string and mapped to display text by RoomUtil.
        holder.setText(R.id.txt_name, data.getReserver())
                .setText(R.id.txt_tel, data.getReservePhone())
                .setText(R.id.txt_bdname, data.getBdName()+data.getRoomNo())
                .setText(R.id.txt_time, data.getReserveTime())
                .setText(R.id.txt_type, new RoomUtil().getRoomType(mContext, ""+data.getRoomType()));


        holder.getView(R.id.txt_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials at once, without the dialer's confirm step, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent =new Intent(Intent.ACTION_CALL);
                Uri data2 = Uri.parse("tel:" + data.getReservePhone());
                intent.setData(data2);
                mContext.startActivity(intent);
            }
        });
    }

}
