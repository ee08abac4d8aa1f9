/*
 * Shows assets as toggleable name chips whose chosen items live in select_data, a list the caller
 * can read or replace. Each bind paints a chip by checking whether its asset id is in that list. A
 * tap flips the chip's look and adds the asset to that same list or removes it, so the list and
 * the painted rows stay in step without a redraw.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.AssertModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

public class AssetsEditAdapter extends EasyLVAdapter<AssertModel> {

    List<AssertModel> select_data = new ArrayList<>();

    public AssetsEditAdapter(Context context, List<AssertModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public List<AssertModel> getSelect_data() {
        return select_data;
    }

    /**
     * Stores the caller's list itself, so later taps change that same list.
     */
    public void setSelect_data(List<AssertModel> select_data) {
        this.select_data = select_data;
    }

    @Override
    public void convert(EasyLVHolder holder, int position, AssertModel data) {

        holder.setText(R.id.txt_name,data.getaName());


        final TextView txt_name = holder.getView(R.id.txt_name);
        final ImageView img_choose = holder.getView(R.id.img_choose);
        // Each chip starts unselected because the row view may be recycled from a chosen asset;
        // the loop below stops at the first matching id.
        txt_name.setBackgroundResource(R.drawable.bg_grade_bg);
        img_choose.setVisibility(View.GONE);
        for(int a = 0;a<select_data.size();a++)
        {
            if(data.getAssetId() == select_data.get(a).getAssetId())
            {
                txt_name.setBackgroundResource(R.drawable.bg_orange_bg);
                img_choose.setVisibility(View.VISIBLE);
                break;
            }
            else {
                txt_name.setBackgroundResource(R.drawable.bg_grade_bg);
                img_choose.setVisibility(View.GONE);

            }

        }


        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap decides from the check image's visibility, which the bind set from
                // select_data, rather than searching the list again.
                if(img_choose.getVisibility() == View.VISIBLE)
                {
                    txt_name.setBackgroundResource(R.drawable.bg_grade_bg);
                    img_choose.setVisibility(View.GONE);
                    for(int a = 0;a<select_data.size();a++)
                    {
                        // Removal matches by asset id, and drops only the first entry
                        // with that id.
                        if(data.getAssetId() == select_data.get(a).getAssetId())
                        {
                            select_data.remove(a);
                            return;
                        }
                    }

                }else {
                    txt_name.setBackgroundResource(R.drawable.bg_orange_bg);
                    img_choose.setVisibility(View.VISIBLE);
                    // No duplicate check is needed, because a visible check image sends the next
                    // tap to the removal branch.
                    select_data.add(data);
                }
            }
        });
    }
}
