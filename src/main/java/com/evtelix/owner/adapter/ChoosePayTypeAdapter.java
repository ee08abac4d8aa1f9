/*
 * Lists payment types by name, each with an icon chosen by matching text in the name.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.PayTypeRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class ChoosePayTypeAdapter extends EasyLVAdapter<PayTypeRes.BodyBean> {
    public ChoosePayTypeAdapter(Context context, List<PayTypeRes.BodyBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, PayTypeRes.BodyBean data) {
        holder.setText(R.id.txt_name, data.getName());
        ImageView img_icon = (ImageView) holder.getView(R.id.img_icon);

        // The icon is picked by a substring of the name (WeChat or Alipay). Names matching neither
        // show no icon.
        if (data.getName().contains("微信")) {
            img_icon.setImageResource(R.mipmap.weixin_pay);
        } else if (data.getName().contains("支付宝")) {
            img_icon.setImageResource(R.mipmap.ali_pay);
        } else {
            // Clearing the image keeps a recycled row from showing the icon of the payment type it
            // displayed before.
            img_icon.setImageDrawable(null);
        }
    }
}
