/*
 * Fills a room row with its photo, room number, size, rent and room type label. When the chief
 * path is blank, the photo falls back to a placeholder drawable; otherwise ImageLoadUtil loads it
 * with the argument 100. RoomUtil turns the numeric room type into text before display.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BuildRoomPublishedRes;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.StringUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 房源adapter
 */
public class RoomsAdapter extends EasyLVAdapter<BuildRoomPublishedRes.BodyBean.BdRoomsBean> {

     public RoomsAdapter(Context context, List<BuildRoomPublishedRes.BodyBean.BdRoomsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final BuildRoomPublishedRes.BodyBean.BdRoomsBean data) {



        ImageView img_icon = (ImageView) holder.getView(R.id.img_icon);
        if (StringUtil.isBlank(data.getChiefPath())) {
            ImageLoadUtil.loadDrawPhoto(mContext, R.mipmap.pictures_no, img_icon);
        } else {
            ImageLoadUtil.loadImgHead(mContext, data.getChiefPath(), img_icon, 100);
        }
        // Concatenating with "" passes the type as a String, so type 2 reaches getRoomType as "2".
        String type= new RoomUtil().getRoomType(mContext,data.getRoomType()+"");

        // Size gets a square-metre suffix and rent a yuan sign, so 25 and 1500 show as 25㎡ and
        // ¥1500.
        holder.setText(R.id.txt_room_id, data.getRoomNo())
                .setText(R.id.txt_area, data.getSize()+"㎡")
                .setText(R.id.txt_price, "¥" + data.getRentPrice())
                .setText(R.id.txt_room_type,type);
    }

}
