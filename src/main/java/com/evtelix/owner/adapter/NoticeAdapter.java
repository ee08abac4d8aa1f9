/*
 * Fills each notice row with the notice's title, creation time and short content, passed to the
 * views as they are with no formatting.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.NoticeRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class NoticeAdapter extends EasyLVAdapter<NoticeRes.BodyBean.NoticeBean> {



    public NoticeAdapter(Context context, List<NoticeRes.BodyBean.NoticeBean> datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    /**
     * Nothing is cached or tagged, so each binding fully overwrites the three text views.
     */
    @Override
    public void convert(EasyLVHolder holder, final int position, final NoticeRes.BodyBean.NoticeBean data) {
        holder.setText(R.id.txt_title, data.getTitle())
                .setText(R.id.txt_time, data.getCreateTime())
                .setText(R.id.txt_info, data.getShortContent());

    }

}
