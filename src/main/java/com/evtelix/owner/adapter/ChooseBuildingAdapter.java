package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.AdminBuildRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each building's name with a check icon whose state comes from the separate select_data
 * list, not from the row's own item; the row at position n reflects select_data entry n, so the
 * two lists must stay aligned index for index.
 */
public class ChooseBuildingAdapter extends EasyLVAdapter<AdminBuildRes.BodyBean.ResourcesBean> {
    List<AdminBuildRes.BodyBean.ResourcesBean> select_data = new ArrayList<>();

    public ChooseBuildingAdapter(Context context, List<AdminBuildRes.BodyBean.ResourcesBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public List<AdminBuildRes.BodyBean.ResourcesBean> getSelect_data() {
        return select_data;
    }

    public void setSelect_data(List<AdminBuildRes.BodyBean.ResourcesBean> select_data) {
        this.select_data = select_data;
    }

    @Override
    public void convert(EasyLVHolder holder, int position, AdminBuildRes.BodyBean.ResourcesBean data) {
        holder.setText(R.id.txt_name, data.getBdName());
        ImageView checkbox = (ImageView) holder.getView(R.id.checkbox);

            // A selectStatus of 1 shows the chosen check image, and any other value shows the
            // plain one; both branches set an image because rows are recycled.
            if (select_data.get(position).getSelectStatus() == 1) {
                checkbox.setImageResource(R.mipmap.choose_pre);
            } else {
                checkbox.setImageResource(R.mipmap.choose);
            }

    }
}
