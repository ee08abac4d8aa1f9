/*
 * Fills each payment row with a name, the total amount and three per-channel amounts from the
 * model's channel-pays object.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.PaymentRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class PaymentAdapter extends EasyLVAdapter<PaymentRes.PaymentModel> {


	public PaymentAdapter(Context context, List<PaymentRes.PaymentModel> datas, int... itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	@Override
	public void convert(EasyLVHolder holder, int position, PaymentRes.PaymentModel item) {
		// The three channel values fill the three channel text views in order; getChannelPays()
		// must return non-null here, since convert does not catch.
		holder.setText(R.id.txt_name,item.getBdName())
				.setText(R.id.txt_all, ""+item.getTotalAmt())
				.setText(R.id.txt_weixin,""+item.getChannelPays().get_$1())
				.setText(R.id.txt_alipay, ""+item.getChannelPays().get_$2())
		.setText(R.id.txt_cash, ""+item.getChannelPays().get_$3());
	}

}
