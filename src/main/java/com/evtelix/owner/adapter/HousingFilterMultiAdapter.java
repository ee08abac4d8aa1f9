/*
 * Lists key-value filter options where any number may be chosen. convert matches rows to the
 * selection by key and shows a match in blue with white text, and any other row in white with dark
 * text. A tap toggles the tapped item in the selection and restyles only that row, without
 * redrawing the list.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.KeyValueData;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

public class HousingFilterMultiAdapter extends EasyLVAdapter<KeyValueData> {
    /**
     * The same list object is kept through taps. setSelect_data stores the caller's list, so later
     * taps add to and remove from that list directly.
     */
    List<KeyValueData> select_data = new ArrayList<>();

    public HousingFilterMultiAdapter(Context context, List<KeyValueData> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    public List<KeyValueData> getSelect_data() {
        return select_data;
    }

    public void setSelect_data(List<KeyValueData> select_data) {
        this.select_data = select_data;
    }

    @Override
    public void convert(EasyLVHolder holder, int id, KeyValueData data) {
        holder.setText(R.id.txt_name, data.getValue());
         TextView txt_name = (TextView)holder.getView(R.id.txt_name);
        // With no selection the loop is skipped, so this resets a recycled row to the plain style.
        if(select_data.size()==0){
            txt_name.setBackgroundResource(R.drawable.bg_white_bg);
            txt_name.setTextColor(mContext.getResources().getColor(R.color.black_txt_484848));
        }
        // Stops at the first key match with blue; if no key matches, the last pass leaves white.
        for(int i=0;i<select_data.size();i++){
            if(data.getKey().equals(select_data.get(i).getKey())){
                txt_name.setBackgroundResource(R.drawable.bg_blue_bg);
                txt_name.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            }else{
                txt_name.setBackgroundResource(R.drawable.bg_white_bg);
                txt_name.setTextColor(mContext.getResources().getColor(R.color.black_txt_484848));
            }
        }
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // contains and remove use the item's own equality, while convert compares keys.
                // The view is styled here directly because notifyDataSetChanged is not called.
                if(select_data.contains(data)){
                    txt_name.setBackgroundResource(R.drawable.bg_white_bg);
                    txt_name.setTextColor(mContext.getResources().getColor(R.color.black_txt_484848));
                    select_data.remove(data);
                }else{
                    txt_name.setBackgroundResource(R.drawable.bg_blue_bg);
                    txt_name.setTextColor(mContext.getResources().getColor(R.color.white));
                    select_data.add(data);
                }
            }
        });
    }
}
