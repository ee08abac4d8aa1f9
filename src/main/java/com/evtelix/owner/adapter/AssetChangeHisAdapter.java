/*
 * Lists asset change history rows with a name, a time, a kind label and the record text.
 */
package com.evtelix.owner.adapter;

import android.content.Context;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.AssetChangeHisRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class AssetChangeHisAdapter extends EasyLVAdapter<AssetChangeHisRes.ChangeHis>{




    public AssetChangeHisAdapter(Context context, List<AssetChangeHisRes.ChangeHis> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, AssetChangeHisRes.ChangeHis data) {
        // Status 1 is labelled as a change and any other value as a repair; the record is joined
        // to an empty string, so a null record shows as null.
        holder.setText(R.id.txt_name,data.getName())
        .setText(R.id.txt_time,data.getCreateTime())
        .setText(R.id.txt_state,(data.getStatus() == 1?"变更":"维修"))
         .setText(R.id.txt_info,""+data.getRecord());


    }
}
