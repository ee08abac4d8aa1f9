/*
 * Backs an expandable list whose groups are the WaitRentRoomRes.BodyBean entries in datas and
 * whose children are each entry's getBdRooms list. The list widget reads getGroupCount and
 * getChildrenCount for its shape, then asks getGroupView and getChildView for rows by position,
 * and both index straight into datas. Each row is inflated once and paired with a holder kept in
 * its tag, then refilled on every call.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.WaitRentRoomRes;

import java.util.List;

public class TenantDaoqiExAdapter extends BaseExpandableListAdapter{
    Context mContext;

    public List<WaitRentRoomRes.BodyBean> getDatas() {
        return datas;
    }

    public void setDatas(List<WaitRentRoomRes.BodyBean> datas) {
        this.datas = datas;
    }

    /**
     * setDatas only swaps this reference and does not call notifyDataSetChanged, so the list keeps
     * its old rows until the adapter is notified.
     */
    List<WaitRentRoomRes.BodyBean> datas;

    public TenantDaoqiExAdapter(Context context, List<WaitRentRoomRes.BodyBean> list){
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
        WaitRentRoomRes.BodyBean.BdRoomsBean bean = datas.get(groupPosition).getBdRooms().get(childPosition);
        if(convertView == null){
            // With a null parent the root's layout_ attributes from the XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_tenant_daoqi, null);
            holder = new ChildViewHolder(convertView);
            // Keeping the holder in the tag lets a reused row skip the lookups in the else branch.
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.txtName.setText(bean.getRoomNo());
        holder.txtTime.setText(bean.getTenantEDate() + "到期" );

        // A negative getDiffDay is shown as its absolute value under 逾期, e.g. -5 gives 逾期 and 5天;
        // other values show 剩余 and the number as is.
        if(bean.getDiffDay() <0){
            holder.txtDay.setText("逾期");
            holder.txtDaySum.setText(  Math.abs(bean.getDiffDay()) + "天" );
        }
        else{
            holder.txtDay.setText("剩余");
            holder.txtDaySum.setText( bean.getDiffDay() + "天" );
        }

        // Every branch sets the text colour and both backgrounds, so a reused row never keeps the
        // styling of the room it showed before. Values above 30 take blue.
        if(bean.getDiffDay() > 30 ) {
            holder.txtDaySum.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.lyDataRoot.setBackgroundResource(R.drawable.ring_blue3);
            holder.txtDay.setBackgroundResource(R.drawable.bg_blue3);
        }
        else if(bean.getDiffDay() > 0 && bean.getDiffDay() <=30 ) {
            holder.txtDaySum.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.lyDataRoot.setBackgroundResource(R.drawable.ring_orange);
            holder.txtDay.setBackgroundResource(R.drawable.bg_orange);
        }
        else{
            holder.txtDaySum.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.lyDataRoot.setBackgroundResource(R.drawable.ring_red3);
            holder.txtDay.setBackgroundResource(R.drawable.bg_red3);
        }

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
            // Group rows share the item_group_tenant_yizu layout with TenantYiZuExAdapter.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant_yizu, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GroudViewHolder) convertView.getTag();
        }
        // The icon follows isExpanded on every call, so a reused row shows its own group's state.
        if(isExpanded){
            holder.imgTip.setImageResource(R.mipmap.right_icon);
        }else{
            holder.imgTip.setImageResource(R.mipmap.down_arrow_32);
        }
        holder.txtName.setText(bean.getBdName());
        // The total comes from getBdRoomCount, not from the length of getBdRooms that
        // getChildrenCount uses; a count of 3 shows 合计：3套.
        holder.txtSum.setText("合计：" + bean.getBdRoomCount() + "套") ;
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

        @Bind(R.id.txt_name) TextView txtName;
        @Bind(R.id.txt_day) TextView txtDay;
        @Bind(R.id.txt_day_sum) TextView txtDaySum;
        @Bind(R.id.txt_time) TextView txtTime;
        @Bind (R.id.ly_data_root) LinearLayout lyDataRoot ;

        ChildViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
