/*
 * Shows home menu items as an icon and a name, with an add mark whose visibility follows one edit
 * flag shared by all rows.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.HomeMenuItemData;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class HomeItemEditAddAdapter extends EasyLVAdapter<HomeMenuItemData> {
    /**
     * Off by default, so rows start without the add mark.
     */
    boolean is_edit = false;

    public HomeItemEditAddAdapter(Context context, List<HomeMenuItemData> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }



    public boolean is_edit() {
        return is_edit;
    }

    public void setIs_edit(boolean is_edit) {
        this.is_edit = is_edit;
        // Redraws all rows so the change shows at once, not only on rows bound later.
        notifyDataSetChanged();
    }

    @Override
    public void convert(EasyLVHolder holder, int id, HomeMenuItemData data) {
        holder.setText(R.id.txt_name,data.getName()).
                setImageResource(R.id.img_icon,data.getIcon());

        // Both branches set visibility so a recycled view never keeps the old state. INVISIBLE
        // keeps the mark's space, so the row layout does not shift.
        if(is_edit){
            holder.getView(R.id.img_add).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.img_add).setVisibility(View.INVISIBLE);
        }
    }
}
