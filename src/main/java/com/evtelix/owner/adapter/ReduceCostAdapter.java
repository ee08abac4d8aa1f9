/*
 * Lists deduction fees by name and price and lets each one be removed. On delete it first reports
 * the removed price to the optional OnDataDelete listener, then drops the row at its bound
 * position and redraws.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.ReduFeesModel;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * 扣减费用adapter
 */
public class ReduceCostAdapter extends EasyLVAdapter<ReduFeesModel> {


    /**
     * Called with the removed fee's price string before the row leaves the list.
     */
    public interface  OnDataDelete{
        public void onDelete(String price);
    }
    OnDataDelete onDataDelete;

    public OnDataDelete getOnDataDelete() {
        return onDataDelete;
    }

    public void setOnDataDelete(OnDataDelete onDataDelete) {
        this.onDataDelete = onDataDelete;
    }

    public ReduceCostAdapter(Context context, List<ReduFeesModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final ReduFeesModel data) {

        holder.setText(R.id.txt_name,data.getName())
                .setText(R.id.edt_amount,""+data.getPrice());
        holder.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the row is still removed when none is set.
                if(onDataDelete!=null){
                    onDataDelete.onDelete(data.getPrice());
                }
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
