/*
 * Lists housing sources as rows with address, name, monthly price range, a cover image and a strip
 * of room-type tags. Each bind clears the tag strip and rebuilds it from the item's room types.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.RoomSourceRes;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.StringUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class HousingAdapter extends EasyLVAdapter<RoomSourceRes.HousingModel> {
    public HousingAdapter(Context context, List<RoomSourceRes.HousingModel> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int id, RoomSourceRes.HousingModel data) {

        // The price scope is followed by the unit 元/月, yuan per month.
        holder.setText(R.id.txt_address,data.getBdAddress())
                .setText(R.id.txt_name,data.getBdName())
                .setText(R.id.txt_price,data.getPriceScope()+"元/月")
        ;

        // A blank path falls back to the bundled no-picture image, so a recycled row does not keep
        // an earlier item's image.
        if (!StringUtil.isBlank(data.getPath())) {
            ImageView imageView = (ImageView) holder.getView(R.id.img_icon);
            ImageLoadUtil.loadImgHead(mContext, data.getPath(), imageView, 80);
        } else {
            holder.setImageDrawableRes(R.id.img_icon, R.mipmap.pictures_no);
        }

        // RoomUtil turns the item's room types into display labels, and one tag view is inflated
        // per label.
        List<String> roomType = new RoomUtil().getRoomTypeList(mContext, data.getRoomTypes());
        LinearLayout ly_room_type = (LinearLayout)holder.getView(R.id.ly_room_type);
        // Clearing first is needed because the strip belongs to a reused row. Without it, tags
        // from earlier items would pile up.
        ly_room_type.removeAllViews();
        for(int i=0; i< roomType.size(); i++) {
            // The tag is inflated with a null parent, so its layout params come from the addView
            // defaults rather than its XML root.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.view_room_type, null);
            TextView txt_type = (TextView) view.findViewById(R.id.txt_type);
            txt_type.setText(roomType.get(i));

            ly_room_type.addView(view);
        }
    }
}
