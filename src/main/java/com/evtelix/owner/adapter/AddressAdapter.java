/*
 * Shows a single-choice list of address names in which the row at seleindex gets a visible check
 * image.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.AddressMode;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class AddressAdapter extends EasyLVAdapter<AddressMode>{

    /**
     * Starts at 0, so the first row is checked until a caller sets another index; the setter only
     * stores the value and redraws nothing.
     */
    int seleindex  = 0;

    public AddressAdapter(Context context, List<AddressMode> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public int getSeleindex() {
        return seleindex;
    }

    public void setSeleindex(int seleindex) {
        this.seleindex = seleindex;
    }

    @Override
    public void convert(EasyLVHolder holder, int position, AddressMode data) {
        holder.setText(R.id.txt_name,data.getName());
        if(seleindex == position)
        {
            holder.getView(R.id.img_choose).setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, not GONE, keeps the image's space, so names line up whether or not a row
            // is checked.
            holder.getView(R.id.img_choose).setVisibility(View.INVISIBLE);
        }

    }
}
