/*
 * Binds rental buildings to rows with address, name, a cover image and one tag view per room type.
 * RoomUtil turns the data's room types into label strings. The tags are rebuilt from scratch on
 * every bind.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.PubishedRoomREs;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.StringUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 出租房间adapter
 */
public class RentalRoomsAdapter extends EasyLVAdapter<PubishedRoomREs.BodyBean> {

    public RentalRoomsAdapter(Context context, List<PubishedRoomREs.BodyBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final PubishedRoomREs.BodyBean data) {
        holder.setText(R.id.txt_address, data.getBdAddress())
                .setText(R.id.txt_name, data.getBdName());
        // A missing image object and a blank path both fall back to the placeholder, so a recycled
        // row does not keep the previous building's picture.
        if (data.getBdChiefImage() != null && !StringUtil.isBlank(data.getBdChiefImage().getPath())) {
            ImageView img_icon = (ImageView) holder.getView(R.id.img_icon);
            ImageLoadUtil.loadImgHead(mContext, data.getBdChiefImage().getPath(), img_icon, 80);
        } else {
            holder.setImageDrawableRes(R.id.img_icon, R.mipmap.pictures_no);
        }

        List<String> room_types = new RoomUtil().getRoomTypeList(mContext, data.getRoomTypes());
        LinearLayout ly_room_type = (LinearLayout) holder.getView(R.id.ly_room_type);
        // Recycled rows still hold the tags of the building they showed before, so they are
        // cleared first; without this, tags would pile up as the list scrolls.
        ly_room_type.removeAllViews();
        for (int i = 0; i < room_types.size(); i++) {
            View v = LayoutInflater.from(mContext).
                    inflate(R.layout.view_room_type, null);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_type.setText(room_types.get(i));
            ly_room_type.addView(v);
        }

    }

}
