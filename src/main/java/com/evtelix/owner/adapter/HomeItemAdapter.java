/*
 * Fills each home menu tile: the drawable resource id goes into img_icon and the name into
 * txt_name. The layout ids are passed unchanged to the EasyLVAdapter base.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.HomeMenuItemData;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/** A home-screen menu tile: icon above name. */
public class HomeItemAdapter extends EasyLVAdapter<HomeMenuItemData> {

    public HomeItemAdapter(Context context, List<HomeMenuItemData> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, HomeMenuItemData item) {
        holder.setImageResource(R.id.img_icon, item.getIcon())
                .setText(R.id.txt_name, item.getName());
    }
}
