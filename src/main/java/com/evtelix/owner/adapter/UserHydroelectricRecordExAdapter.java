/*
 * Shows meter reading history as an expandable list. Each group is a HydroelectricRecordRes body
 * entry labeled by building name and room number, and its children are that entry's meter records.
 * getGroupView and getChildView reuse a convertView through the holder kept in its tag, and
 * inflate a new row otherwise. The child row picks its state label, and whether the old-reading
 * views show, from the record's operation type. The list is shared by reference through the
 * constructor, getDatas and setDatas.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.HydroelectricRecordRes;

import java.util.ArrayList;
import java.util.List;

public class UserHydroelectricRecordExAdapter extends BaseExpandableListAdapter {

    Context mContext;
    /**
     * The constructor always overwrites this empty list with its argument, so callers must pass a
     * non-null list before counts are asked for.
     */
    List<HydroelectricRecordRes.BodyBean> datas = new ArrayList<>();

    public UserHydroelectricRecordExAdapter(Context context, List<HydroelectricRecordRes.BodyBean> datas) {
        mContext = context;
        this.datas = datas;
    }

    public List<HydroelectricRecordRes.BodyBean> getDatas() {
        return datas;
    }

    public void setDatas(List<HydroelectricRecordRes.BodyBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the entry's meter records; entries with 3 and 1 records
        // give 4 child rows in all.
        return datas.get(groupPosition).getMeterRecords().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group data is read first, so an out-of-range position throws before any row is
        // inflated.
        HydroelectricRecordRes.BodyBean data = datas.get(groupPosition);
        GroudViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_record_hy, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GroudViewHolder) convertView.getTag();
        }

        // Expanded groups show right_icon and collapsed groups show down_arrow_32.
        if (isExpanded) {
            holder.imgTip.setImageResource(R.mipmap.right_icon);
        }else {
            holder.imgTip.setImageResource(R.mipmap.down_arrow_32);
        }
        // Joins the building name and room number with no separator; "B1" and "302" show "B1302".
        holder.txtName.setText(data.getBdName() + data.getRoomNo());
        return convertView;
    }

    static
    class GroudViewHolder {
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.img_tip)
        ImageView imgTip;

        GroudViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HydroelectricRecordRes.BodyBean.MeterRecordsBean data = datas.get(groupPosition).getMeterRecords().get(childPosition);
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter2, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.txtTime.setText(data.getCreateTime());

        // Appending "" turns the new and old readings into their string form before they are
        // displayed.
        holder.titleSum.setText(data.getDigit() + "");
        holder.txtNewName.setText("读数：");

        holder.txtOldName.setText(data.getOldDigit() + "");
        // The detail image is hidden on every bind, and only operation type 1 shows it again, so a
        // recycled meter-change row does not carry it over.
        holder.imgTipMore.setVisibility(View.INVISIBLE);

        // Types 0 and 3 show 正常 with the old-reading views hidden. Type 1 shows 换表 with the old
        // reading visible, and type 2 shows 读数更正 with the old reading visible.
        if (data.getOptType() == 0 || data.getOptType() == 3) {
            holder.titleState.setText("正常");
            holder.txtOldName.setVisibility(View.GONE);
            holder.titleSumOld.setVisibility(View.GONE);
        } else if (data.getOptType() == 1) {
            holder.titleState.setText("换表");
            holder.txtOldName.setVisibility(View.VISIBLE);
            holder.titleSumOld.setVisibility(View.VISIBLE);
            //显示表记录详情按钮
            holder.imgTipMore.setVisibility(View.VISIBLE);

        } else if (data.getOptType() == 2) {
            holder.titleState.setText("读数更正");
            holder.txtOldName.setVisibility(View.VISIBLE);
            holder.titleSumOld.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Every child row reports itself as selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
        /**
         * Holds the views of one item_meter2 row, bound by ButterKnife from the ids in the
         * annotations.
         */
        static
    class ChildViewHolder {
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.title_state)
        TextView titleState;
        @Bind(R.id.txt_old_name)
        TextView txtOldName;
        @Bind(R.id.title_sum_old)
        TextView titleSumOld;
        @Bind(R.id.txt_new_name)
        TextView txtNewName;
        @Bind(R.id.title_sum)
        TextView titleSum;
        @Bind(R.id.img_tip_more)
        ImageView imgTipMore;
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
