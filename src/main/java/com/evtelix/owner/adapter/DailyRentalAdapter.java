/*
 * Fills one daily-rent tenant row of a plain list from a DailyRentRoom record: room number, name
 * with gender, ID card, address, phone, stay dates, contract status and head image. The
 * EasyLVAdapter base supplies the holder, the row layout ids and mContext, and convert fills one
 * row from its holder and record.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.DailyRentRoomRes;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.StringUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class DailyRentalAdapter extends EasyLVAdapter<DailyRentRoomRes.DailyRentRoom> {

    public DailyRentalAdapter(Context context, List<DailyRentRoomRes.DailyRentRoom> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, DailyRentRoomRes.DailyRentRoom bodyBean) {
        // Gender code 1 picks "男"; every other value keeps "女".
        String gender = "女";
        if (bodyBean.getGender() == 1) {
            gender = "男";
        }
        holder.setText(R.id.txt_room_no, bodyBean.getRoomNo())
                .setText(R.id.txt_name, bodyBean.getName() + "·" + gender)
                .setText(R.id.txt_idcard, bodyBean.getIdCard())
                .setText(R.id.txt_address, bodyBean.getAddress())
                .setText(R.id.txt_tel, bodyBean.getPhone())
                .setText(R.id.txt_time, bodyBean.getTenantSDate() + "至" + bodyBean.getTenantEDate());
        TextView txtState = holder.getView(R.id.txt_state);
        // Only status 1 reads "在住" on blue; every other code reads "退房" on grad_txt. Setting both
        // text and colour every time keeps a reused row from showing stale values.
        if (bodyBean.getContStatus() == 1) {
            txtState.setText("在住");
            txtState.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
        } else {
            txtState.setText("退房");
            txtState.setBackgroundColor(mContext.getResources().getColor(R.color.grad_txt));
        }
        ImageView imgHead = holder.getView(R.id.img_head);
        // A blank icon value loads the bundled icon_head drawable instead of a remote image.
        if (!StringUtil.isBlank(bodyBean.getIcon())) {
            ImageLoadUtil.loadImgHead(mContext, bodyBean.getIcon(), imgHead, 100);
        } else {
            ImageLoadUtil.loadDrawPhoto(mContext, R.mipmap.icon_head, imgHead);
        }
    }
}
