/*
 * Feeds an ExpandableListView with one group per WaitRentRoomRes.BodyBean and one child per room
 * in its getBdRooms list, recycling rows through holders stored in each view's tag. Child rows
 * show the room number, a colored publish state, the rent and a room type name. The type name
 * comes from SpRoomType, which is read once from ShareUtil under "room_type" when the adapter is
 * built. Group rows show the name and a room total, and the datas list is shared with the caller
 * and read on every call.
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
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.util.ShareUtil;

import java.util.List;

/**
 * 功能：待租适配器
 */
public class TenantDaiZuExAdapter extends BaseExpandableListAdapter {
    Context mContext;
    List<WaitRentRoomRes.BodyBean> datas;
    /**
     * Null when ShareUtil.getInfo returns null; getChildView checks for that before looking up
     * type names.
     */
    SpRoomType spRoomType = null;

    public TenantDaiZuExAdapter(Context mContext, List<WaitRentRoomRes.BodyBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        // Read only here, so room types stored after construction are not seen by this adapter.
        spRoomType = ShareUtil.getInfo(mContext, "room_type");
    }

    public List<WaitRentRoomRes.BodyBean> getDatas() {
        return datas;
    }

    /**
     * Only swaps the reference; the caller must notify the list view to redraw.
     */
    public void setDatas(List<WaitRentRoomRes.BodyBean> datas) {
        this.datas = datas;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the boxed child index, not the room.
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_tenant_daizu, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Each field is read again through
        // datas.get(groupPosition).getBdRooms().get(childPosition), so a null bdRooms list or an
        // out-of-range index fails here.
        holder.txtRoomNum.setText(datas.get(groupPosition).getBdRooms().get(childPosition).getRoomNo());
        // Publish status 0 shows the unpublished label in black, 1 shows the published label in
        // green, and any other value shows the cancelled label in black. The color is set in every
        // branch because a recycled row may still be green.
        if (datas.get(groupPosition).getBdRooms().get(childPosition).getPublishStatus() == 0) {
            holder.txtState.setText("未发布");
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.black_txt));
        } else if (datas.get(groupPosition).getBdRooms().get(childPosition).getPublishStatus() == 1) {
            holder.txtState.setText("已发布");
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.ufo_green));
        } else {
            holder.txtState.setText("取消发布");
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.black_txt));
        }
        holder.txtAmount.setText("\uffe5" + datas.get(groupPosition).getBdRooms().get(childPosition).getRentPrice());
        // With no stored room types, the type name is left empty.
        holder.txtSum.setText("");
        if (spRoomType != null) {
            // show the room type name matching the room's type key
            for (int i = 0; i < spRoomType.getRoomType().size(); i++) {
                // Keys are strings, so the int room type is turned into text first: a type of 2
                // matches key "2". The break keeps the first match if keys repeat.
                if (spRoomType.getRoomType().get(i).getKey().equals("" + datas.get(groupPosition).getBdRooms().get(childPosition).getRoomType())) {
                    holder.txtSum.setText(spRoomType.getRoomType().get(i).getValue());
                    break;
                }
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The expand and collapse shape comes from the bdRooms list size.
        return datas.get(groupPosition).getBdRooms().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null; the group views read datas directly instead.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant_yizu, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroudViewHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.imgTip.setImageResource(R.mipmap.right_icon);
        } else {
            holder.imgTip.setImageResource(R.mipmap.down_arrow_32);
        }
        holder.txtName.setText(datas.get(groupPosition).getBdName());
        // The total comes from getBdRoomCount, not from the bdRooms list size: a count of 5 shows
        // as 合计：5套.
        holder.txtSum.setText("合计：" + datas.get(groupPosition).getBdRoomCount() + "套");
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
        @Bind(R.id.txt_sum)
        TextView txtSum;

        GroudViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @Bind(R.id.txt_room_num)
        TextView txtRoomNum;
        @Bind(R.id.txt_state)
        TextView txtState;
        @Bind(R.id.txt_amount)
        TextView txtAmount;
        @Bind(R.id.txt_sum)
        TextView txtSum;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
