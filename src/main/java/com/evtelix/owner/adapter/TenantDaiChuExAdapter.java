/*
 * Feeds an ExpandableListView with one group per ForLeaseRes.BodyBean and one child per
 * ForLeaseModel from that group's getRooms list. The list view asks getGroupCount and
 * getChildrenCount for the shape, then calls getGroupView and getChildView to fill rows. Those
 * rows are reused through a holder kept in each view's tag. The datas list is shared with the
 * caller through getDatas and setDatas, and every index lookup reads it directly.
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
import com.evtelix.owner.data.model.ForLeaseModel;
import com.evtelix.owner.data.res.ForLeaseRes;

import java.util.List;

/**
 * 功能：待出租适配器
 */
public class TenantDaiChuExAdapter extends BaseExpandableListAdapter {
    Context mContext;
    List<ForLeaseRes.BodyBean> datas;

    public List<ForLeaseRes.BodyBean> getDatas() {
        return datas;
    }

    /**
     * Only replaces the reference; the caller must notify the list view for the new rows to
     * appear.
     */
    public void setDatas(List<ForLeaseRes.BodyBean> datas) {
        this.datas = datas;
    }

    public TenantDaiChuExAdapter(Context mContext, List<ForLeaseRes.BodyBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child index, boxed, not the room model.
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // The room is fetched before recycling is checked, so a bad index or a null rooms list
        // fails here.
        ForLeaseModel data = datas.get(groupPosition).getRooms().get(childPosition);
        if (convertView == null) {
            // Inflating with a null parent ignores the root's layout_ attributes from the XML.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_tenant_daichu, null);
            holder = new ChildViewHolder(convertView);
            // The holder rides in the tag so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Statuses 0 and 3 show the amount and confirm views; any other status hides them and
        // shows the to-do label instead. Every branch sets all three visibilities because a
        // recycled row may carry the other state.
        if (data.getStatus() != 0 && data.getStatus() != 3) {
            holder.txtAmount.setVisibility(View.GONE);
            holder.txtOk.setVisibility(View.GONE);
            holder.txtTodo.setVisibility(View.VISIBLE);
            // A nonzero type shows the manual-billing label whatever the status. With type 0,
            // status 1 gives the awaiting-payment label, 2 gives the paid label, and any other
            // value, such as 4, gives an empty label.
            if (data.getType() != 0) {
                holder.txtTodo.setText("手工出单");
            } else {
                if (data.getStatus() == 1) {
                    holder.txtTodo.setText("待缴费");
                } else if (data.getStatus() == 2) {
                    holder.txtTodo.setText("已缴费");
                } else {
                    holder.txtTodo.setText("");
                }
            }
        } else {
            holder.txtAmount.setVisibility(View.VISIBLE);
            holder.txtOk.setVisibility(View.VISIBLE);
            holder.txtTodo.setVisibility(View.GONE);
            // For example, a getToPayTotal of 1200 shows as the currency sign followed by 1200.
            holder.txtAmount.setText("\u00a5" + data.getToPayTotal());
        }
        // The info marker shows only when getNeedRead is exactly 1.
        if (data.getNeedRead() == 1) {
            holder.txtInfo.setVisibility(View.VISIBLE);
        } else {
            holder.txtInfo.setVisibility(View.GONE);
        }
        holder.txtRoomNo.setText(data.getRoomNo());
        // Joins the start and end dates with the Chinese word for "to".
        holder.txtTime.setText(data.getStartDate() + "至" + data.getEndDate());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).getRooms().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null, so callers that ask for a group object get nothing; getGroupView reads
        // datas directly.
        return null;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroudViewHolder holder;
        ForLeaseRes.BodyBean data = datas.get(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroudViewHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.imgTip.setImageResource(R.mipmap.to_right);
        } else {
            holder.imgTip.setImageResource(R.mipmap.to_down);
        }
        holder.txtName.setText(data.getBdName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroudViewHolder {
        @Bind(R.id.img_tip)
        ImageView imgTip;
        @Bind(R.id.txt_name)
        TextView txtName;

        GroudViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @Bind(R.id.txt_room_no)
        TextView txtRoomNo;
        @Bind(R.id.txt_info)
        TextView txtInfo;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_amount)
        TextView txtAmount;
        @Bind(R.id.txt_ok)
        TextView txtOk;
        @Bind(R.id.txt_todo)
        TextView txtTodo;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
