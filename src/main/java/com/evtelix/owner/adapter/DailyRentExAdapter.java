/*
 * Shows daily-rent buildings as expandable groups and gives each rented room its own child row.
 * Each header shows the building's name, room count and tenant count; each child row shows the
 * tenant, the stay dates, the contract status and a head image. A group is datas.get(position),
 * and its children are that building's getBdRooms() list. When a building holds a non-zero
 * multiple of 20 rooms, the header shows a more link, and clicking it passes the group position to
 * the registered LoadMore callback. Views are recycled through holders kept in each convertView's
 * tag.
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
import com.evtelix.owner.data.res.DailyRentBuildRes;
import com.evtelix.owner.data.res.DailyRentRoomRes;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.FullLoadListView;
import com.evtelix.owner.view.RoundImageView;

import java.util.List;

public class DailyRentExAdapter extends BaseExpandableListAdapter {

    Context mContext;
    /**
     * Every count and view call indexes this list, so it must be non-null, and so must each
     * building's getBdRooms list.
     */
    List<DailyRentBuildRes.BodyBean> datas;
    /**
     * Typed as DialyRentBuildAdapter.LoadMore, not as this class's own LoadMore. It must be set
     * before any more link is clicked, because the click calls it directly.
     */
    DialyRentBuildAdapter.LoadMore loadMore;

    public DialyRentBuildAdapter.LoadMore getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(DialyRentBuildAdapter.LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public List<DailyRentBuildRes.BodyBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DailyRentBuildRes.BodyBean> datas) {
        this.datas = datas;
    }

    public DailyRentExAdapter(Context mContext, List<DailyRentBuildRes.BodyBean> datas) {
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Read before the recycling branch, so fresh rows and reused rows are filled from the same
        // room.
        DailyRentRoomRes.DailyRentRoom bdRoomsBean = datas.get(groupPosition).getBdRooms().get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daily_rentntal, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Gender code 1 selects "男"; any other value keeps "女". The result is joined to the name
        // with "·".
        String gender = "女";
        if (bdRoomsBean.getGender() == 1) {
            gender = "男";
        }
        holder.txtRoomNo.setText(bdRoomsBean.getRoomNo());
        holder.txtName.setText(bdRoomsBean.getName() + "·" + gender);

        holder.txtAddress.setText(bdRoomsBean.getAddress());
        holder.txtTel.setText(bdRoomsBean.getPhone());
        // The start and end dates are joined with "至" exactly as the data holds them, with no
        // formatting.
        holder.txtTime.setText(bdRoomsBean.getTenantSDate() + "至" + bdRoomsBean.getTenantEDate());

        // Only status 1 shows "在住" on the blue background; every other code shows "退房" on
        // grad_txt. Both branches set text and colour, so a recycled row never keeps a stale
        // state.
        if (bdRoomsBean.getContStatus() == 1) {
            holder.txtState.setText("在住");
            holder.txtState.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
        } else {
            holder.txtState.setText("退房");
            holder.txtState.setBackgroundColor(mContext.getResources().getColor(R.color.grad_txt));
        }
        // A blank icon value uses the bundled icon_head image instead of a remote load.
        if (!StringUtil.isBlank(bdRoomsBean.getIcon())) {
            ImageLoadUtil.loadImgHead(mContext, bdRoomsBean.getIcon(), holder.imgHead, 100);
        } else {
            ImageLoadUtil.loadDrawPhoto(mContext, R.mipmap.icon_head, holder.imgHead);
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
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        // Fetched before the recycling branch. position is final so that the more link's listener
        // can capture it.
        DailyRentBuildRes.BodyBean bodyBean = datas.get(position);
        GroudViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daily_rent_build, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroudViewHolder) convertView.getTag();
        }
        // Both branches set the arrow because a recycled header may still show the image for the
        // other state.
        if (isExpanded) {
            holder.imgDown.setImageResource(R.mipmap.right_icon);
        } else {
            holder.imgDown.setImageResource(R.mipmap.down_arrow_32);
        }
        holder.txtBuildName.setText(bodyBean.getBdName());
        // These counts come straight from the building record, not from the size of its loaded
        // room list, so they need not match the number of child rows.
        holder.txtBuildSum.setText(bodyBean.getRoomCount() + "套");
        holder.txtUserSum.setText(bodyBean.getInCount() + "人");
        // A full page of 20 rooms means more may be available
        if(bodyBean.getBdRooms().size()!=0&&bodyBean.getBdRooms().size()%20==0){
            // For example, 40 loaded rooms gives 40 % 20 == 0, so the link and line are shown; 25
            // rooms or 0 rooms take the else branch and both are hidden.
            holder.txtMore.setVisibility(View.VISIBLE);
            holder.txtLine.setVisibility(View.VISIBLE);
        }else{
            holder.txtMore.setVisibility(View.GONE);
            holder.txtLine.setVisibility(View.GONE);
        }
        // Rebound on every call so that a recycled header's link reports the group it now shows.
        holder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMore.loadMore(position);
            }
        });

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

    static class ChildViewHolder {
        @Bind(R.id.txt_room_no)
        TextView txtRoomNo;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_tel)
        TextView txtTel;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_state)
        TextView txtState;
        @Bind(R.id.txt_idcard)
        TextView txtIdcard;
        @Bind(R.id.txt_address)
        TextView txtAddress;
        @Bind(R.id.img_head)
        RoundImageView imgHead;
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GroudViewHolder {
        @Bind(R.id.txt_build_name)
        TextView txtBuildName;
        @Bind(R.id.txt_build_sum)
        TextView txtBuildSum;
        @Bind(R.id.txt_user_sum)
        TextView txtUserSum;
        @Bind(R.id.img_down)
        ImageView imgDown;
        @Bind(R.id.listview)
        FullLoadListView listview;
        @Bind(R.id.txt_line)
        TextView txtLine;
        @Bind(R.id.txt_more)
        TextView txtMore;
        GroudViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface LoadMore {
        void loadMore(int position);
    }
}
