/*
 * Backs an expandable list built from RoomRenterRes: each group shows a building name, and each
 * child shows a room with its renters' names and phones. getChildView fills the row and then
 * attaches two click listeners. The one on the phone text calls the first renter; the one on the
 * row opens RoomDetailActivity for that room and building. Rows are inflated once and reused
 * through a holder kept in the view's tag.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.data.res.RoomRenterRes;

import java.util.List;

public class TenantExAdapter extends BaseExpandableListAdapter {
    Context mContext;

    public List<RoomRenterRes.BodyBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RoomRenterRes.BodyBean> datas) {
        this.datas = datas;
    }

    /**
     * setDatas only swaps this reference; the list redraws from the new list after the adapter is
     * notified.
     */
    List<RoomRenterRes.BodyBean> datas;

    public TenantExAdapter(Context context, List<RoomRenterRes.BodyBean> beans){
        mContext = context ;
        datas = beans;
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
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_tenant, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        final RoomRenterRes.BodyBean.BdRoomsBean bdRoomsBean = datas.get(groupPosition).getBdRooms().get(childPosition);

        // Names are joined with a newline between entries and none after the last: renters A and B
        // give A, newline, B; one renter gives just its name; none gives an empty string.
        String str = "";
        for(int i=0;i<bdRoomsBean.getRenters().size();i++){
            if(i == bdRoomsBean.getRenters().size() - 1){
                str += bdRoomsBean.getRenters().get(i).getName();
            }else{
                str += bdRoomsBean.getRenters().get(i).getName() + '\n';

            }
        }
        holder.txtName.setText(str);

        // The same loop builds the phones, so line i of txtTel belongs to the same renter as line
        // i of txtName.
        str = "";
        for(int i=0;i<bdRoomsBean.getRenters().size();i++){
            if(i == bdRoomsBean.getRenters().size() - 1){
                str += bdRoomsBean.getRenters().get(i).getPhone();
            }else{
                str += bdRoomsBean.getRenters().get(i).getPhone() + '\n';

            }
        }
        holder.txtTel.setText(str);
        holder.txtRoom.setText(bdRoomsBean.getRoomNo());
        // A new listener is set on every call and replaces the one a reused row carried, so a tap
        // acts on the room shown now.
        holder.txtTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. Only the first
                // renter's number is used; a room with no renters has none to call.
                if(bdRoomsBean.getRenters().isEmpty()){
                    return;
                }
                Intent intent =new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + bdRoomsBean.getRenters().get(0).getPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        // A tap on the row opens the room's detail screen; room id and building id are passed as
        // strings made with + "".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomDetailActivity.doStart(mContext, bdRoomsBean.getRoomId() + "", bdRoomsBean.getRentStatus(), datas.get(groupPosition).getBuildingId() + "");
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

        GroudViewHolder holder;
        if(convertView == null){
            // This group layout has no total field, unlike the other two adapters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (GroudViewHolder) convertView.getTag();
        }
        // The icon is reset from isExpanded on every call, so reused rows match their own group.
        if(isExpanded){
            holder.imgTip.setImageResource(R.mipmap.right_icon);
        }else{
            holder.imgTip.setImageResource(R.mipmap.down_arrow_32);
        }
        holder.txtName.setText(datas.get(groupPosition).getBdName());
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
        @Bind(R.id.img_tip) ImageView imgTip;

        GroudViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder{

        @Bind(R.id.txt_name) TextView txtName;
        @Bind(R.id.txt_tel) TextView txtTel;
        @Bind(R.id.txt_room) TextView txtRoom;

        ChildViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
