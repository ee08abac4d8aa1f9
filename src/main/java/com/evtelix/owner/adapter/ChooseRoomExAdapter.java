/*
 * Shows buildings as expandable groups and their rooms as children so that one room can be picked,
 * then returns the pick to the hosting Activity. Both view methods index the shared datas list: a
 * group is datas.get(groupPosition), and its children are that building's getBdRooms() list, so
 * group and child counts come from those sizes. Rows are recycled through ViewHolders stored as
 * the convertView's tag. Clicking a child's name puts the building name joined with the room
 * number, the building id and the room id into a result Intent, sets that Intent on the Activity
 * and finishes it.
 */
package com.evtelix.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.WaitRentRoomRes;

import java.util.List;

public class ChooseRoomExAdapter extends BaseExpandableListAdapter {

    /**
     * Must be an Activity, because the child click casts it to set the result and to finish.
     */
    Context mContext;
    /**
     * Every count and view call reads this list, so it must be non-null, and so must each
     * building's getBdRooms list.
     */
    List<WaitRentRoomRes.BodyBean> datas;


    public List<WaitRentRoomRes.BodyBean> getDatas() {
        return datas;
    }

    public void setDatas(List<WaitRentRoomRes.BodyBean> datas) {
        this.datas = datas;
    }

    public ChooseRoomExAdapter(Context mContext, List<WaitRentRoomRes.BodyBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Looked up before the null check, so the fresh path and the recycled path bind the same
        // room.
        WaitRentRoomRes.BodyBean.BdRoomsBean data = datas.get(groupPosition).getBdRooms().get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_choose_room, null);
            childViewHolder = new ChildViewHolder(convertView);
            // The holder is stored as the tag so that a recycled row skips inflation and view
            // lookup.
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.txtName.setText(data.getRoomNo());
        // The listener is replaced on each bind so that a recycled row reports its current
        // positions; at click time it reads datas again using those positions.
        childViewHolder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return the chosen building and room to the calling activity
                Intent intent = new Intent();
                // The building name and room number are joined with no separator, so building "A"
                // with room "101" gives "A101".
                intent.putExtra("BuildName", datas.get(groupPosition).getBdName() + datas.get(groupPosition).getBdRooms().get(childPosition).getRoomNo());
                intent.putExtra("BuildId", datas.get(groupPosition).getBuildingId());
                intent.putExtra("RoomId", datas.get(groupPosition).getBdRooms().get(childPosition).getRoomId());
                ((Activity) mContext).setResult(1, intent);
                ((Activity) mContext).finish();
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).getBdRooms().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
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
        GroudViewHolder groudViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant, null);
            groudViewHolder = new GroudViewHolder(convertView);
            convertView.setTag(groudViewHolder);
        } else {
            groudViewHolder = (GroudViewHolder) convertView.getTag();
        }

        if (isExpanded) {
            // The icon is set in both branches because a recycled header may still show the
            // previous group's state.
            groudViewHolder.imgTip.setImageResource(R.mipmap.to_right);
        } else {
            groudViewHolder.imgTip.setImageResource(R.mipmap.down_arrow_32);
        }
        groudViewHolder.txtName.setText(datas.get(groupPosition).getBdName());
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
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.checkbox)
        CheckBox checkbox;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
