/*
 * Fills each row of a read-only list with the item's name and its count followed by the unit "个",
 * through convert.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BuildPropertyRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class PropertyItemDetailAdapter extends EasyLVAdapter<BuildPropertyRes.BodyBean.BdsAssetBean> {


	public PropertyItemDetailAdapter(Context context, List<BuildPropertyRes.BodyBean.BdsAssetBean> datas, int... itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	@Override
	public void convert(EasyLVHolder holder, int position, BuildPropertyRes.BodyBean.BdsAssetBean item) {
		// Concatenation turns the count into text, e.g. 5 shows as "5个".
		holder.setText(R.id.txt_name, item.getBdName())
				.setText(R.id.txt_sum, item.getCount() + "个");
	}

}
