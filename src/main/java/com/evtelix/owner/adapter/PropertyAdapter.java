/*
 * Shows each asset category's name and count, and sets a progress bar from the category's ratio
 * string.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.AssetStatisticsModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class PropertyAdapter extends EasyLVAdapter<AssetStatisticsModel> {


	public PropertyAdapter(Context context, List<AssetStatisticsModel> datas, int... itemLayoutId) {
		super(context, datas, itemLayoutId);

	}

	@Override
	public void convert(EasyLVHolder holder, int position, final AssetStatisticsModel item) {
		holder.setText(R.id.txt_name, item.getAName())
				.setText(R.id.txt_sum, "" + item.getCount());

		ProgressBar progressBar = (ProgressBar) holder.getView(R.id.mProgress);


		try {
			// The ratio is scaled by 10000 and truncated, e.g. "0.2537" becomes 2537; a null or
			// non-numeric ratio is caught and the bar keeps its previous progress.
			double d = Double.parseDouble(item.getRatio());
			d = d * 10000;
			int p = (int) d;
			progressBar.setProgress(p);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
