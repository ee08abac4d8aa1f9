/*
 * Backs an expandable list built from WaitRentRoomRes entries. Each group row shows a building
 * name and its room count, and each child row shows a room number and how many renters it has. The
 * list widget takes its shape from getGroupCount and getChildrenCount, then asks for rows by
 * position, and both view methods index straight into datas. Each inflated row keeps a holder in
 * its tag, so reused rows skip the view lookups.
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

import java.util.List;

public class TenantYiZuExAdapter extends BaseExpandableListAdapter {
    Context mContext;

    public List<WaitRentRoomRes.BodyBean> getDatas() {
        return datas;
    }

    public void setDatas(List<WaitRentRoomRes.BodyBean> datas) {
        this.datas = datas;
    }

    /**
     * setDatas only swaps this reference and does not notify the list.
     */
    List<WaitRentRoomRes.BodyBean> datas;

    public TenantYiZuExAdapter(Context context, List<WaitRentRoomRes.BodyBean> list){
        mContext = context;
        datas = list;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return  childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        // The bean is looked up by both positions on each call; the row keeps only views, no data.
        WaitRentRoomRes.BodyBean.BdRoomsBean bean = datas.get(groupPosition).getBdRooms().get(childPosition);
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_tenant_yizu, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.txtRoomId.setText(bean.getRoomNo());
        // The count is the size of getRenters: two renters show 2人, an empty list shows 0人.
        holder.txtUserSum.setText( bean.getRenters().size() + "人");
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

        GroudViewHolder holder;
        WaitRentRoomRes.BodyBean bean = datas.get(groupPosition);
        if(convertView == null){
            // Groups use the same layout as TenantDaoqiExAdapter's groups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant_yizu, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GroudViewHolder) convertView.getTag();
        }
        // The icon is set from isExpanded on every call, so a reused row matches its own group.
        if(isExpanded){
            holder.imgTip.setImageResource(R.mipmap.right_icon);
        }else{
            holder.imgTip.setImageResource(R.mipmap.down_arrow_32);
        }
        holder.txtName.setText(datas.get(groupPosition).getBdName());
        // The total is the length of getBdRooms, the same number getChildrenCount reports; 4 rooms
        // give 合计：4套.
        holder.txtSum.setText("合计：" + datas.get(groupPosition).getBdRooms().size() + "套") ;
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

    static class GroudViewHolder{

        @Bind(R.id.txt_name) TextView txtName;
        @Bind(R.id.txt_sum) TextView txtSum;
        @Bind(R.id.img_tip) ImageView imgTip;

        GroudViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder{

        @Bind(R.id.txt_room_id) TextView txtRoomId;
        @Bind(R.id.txt_user_sum) TextView txtUserSum;

        ChildViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
