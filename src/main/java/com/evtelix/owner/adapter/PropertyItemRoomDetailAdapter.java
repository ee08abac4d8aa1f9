/*
 * Fills each row of a read-only list with the item's room number and its count followed by the
 * unit "个".
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.RoomPropertyRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class PropertyItemRoomDetailAdapter extends EasyLVAdapter<RoomPropertyRes.BodyBean.RmsAssetBean> {


	public PropertyItemRoomDetailAdapter(Context context, List<RoomPropertyRes.BodyBean.RmsAssetBean> datas, int... itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	@Override
	public void convert(EasyLVHolder holder, int position, RoomPropertyRes.BodyBean.RmsAssetBean item) {
		// Prefixing with "" turns the room number into text whatever its type, null showing as
		// "null"; a count of 3 shows as "3个".
		holder.setText(R.id.txt_name, "" + item.getRoomNo())
				.setText(R.id.txt_sum, item.getCount() + "个");
	}

}
