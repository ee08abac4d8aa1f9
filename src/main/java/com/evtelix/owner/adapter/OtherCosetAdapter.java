/*
 * Fills each row of a read-only fee list with the item's description and value, through the base
 * adapter's convert callback.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.FeeUisModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class OtherCosetAdapter extends EasyLVAdapter<FeeUisModel> {


	public OtherCosetAdapter(Context context, List<FeeUisModel> datas, int... itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	@Override
	public void convert(EasyLVHolder holder, int position, FeeUisModel item) {
		// Concatenating with "" makes a null field show as the text "null".
		holder.setText(R.id.txt_name,""+item.getFieldDesc())
				.setText(R.id.txt_cost,""+item.getValue());
	}

}
