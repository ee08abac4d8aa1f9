/*
 * Shows key-value options as a single-choice list, with the row whose position equals index
 * highlighted. Tapping a row stores its position in index and redraws the list, which moves the
 * highlight; getIndex lets the caller read the choice. index starts at 0, so the first row is
 * highlighted before any tap.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.KeyValueData;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class ChooseMaintainLocationAdapter extends EasyLVAdapter<KeyValueData> {
    int index = 0;
    public ChooseMaintainLocationAdapter(Context context, List<KeyValueData> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, KeyValueData data) {
        holder.setText(R.id.txt_name, data.getValue());
        final TextView txt_name = (TextView) holder.getView(R.id.txt_name);

        // Both branches set a background because views are recycled; for example, after row 2 is
        // tapped, the view that showed row 0 gets the plain background when it is rebound.
        if(index==position){
            txt_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange));
        }else{
            txt_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grade_bg));
        }

        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index=position;
                notifyDataSetChanged();
            }
        });
    }
}
