/*
 * Lists key-value filter options and keeps at most one selected. Tapping an option replaces the
 * selection with that option and redraws the list. convert shows a row in blue with white text
 * when its key matches a selected key, and in white with dark text otherwise.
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
import java.util.Objects;

public class HousingFilterAdapter extends EasyLVAdapter<KeyValueData> {
    /**
     * Matched by key, not by object. setSelect_data stores the given list itself, but the first
     * tap swaps in a new list, so callers should read getSelect_data afterwards.
     */
    List<KeyValueData> select_data = new ArrayList<>();

    public HousingFilterAdapter(Context context, List<KeyValueData> data, int... item_layoutIds) {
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
        // With no selection the loop below never runs, so this branch resets a recycled row's
        // style.
        if(select_data.size()==0){
            txt_name.setBackgroundResource(R.drawable.bg_white_bg);
            txt_name.setTextColor(mContext.getResources().getColor(R.color.black_txt_484848));
        }
        // A match sets blue and stops; with no match, the last pass leaves white. Example: with
        // selected key "2", rows with keys "1" and "2" turn white and blue.
        for(int i=0;i<select_data.size();i++){
            // Objects.equals lets null keys match each other without throwing.
            if(Objects.equals(data.getKey(), select_data.get(i).getKey())){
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
                // A new list is used rather than clear(), so a list passed to setSelect_data is
                // not changed by taps.
                select_data = new ArrayList<>();
                select_data.add(data);
                notifyDataSetChanged();
            }
        });
    }
}
