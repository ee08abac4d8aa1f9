/*
 * Shows an expandable list where each group is an entry from a ForLeaseRes body list and its
 * children are that entry's rooms, each a ForLeaseModel. The list view asks getGroupCount and
 * getChildrenCount for sizes, then getGroupView and getChildView build rows. Both reuse a
 * passed-in convertView by reading the holder stored in its tag, and inflate and tag a new row
 * otherwise. The data list is shared with callers through getDatas and setDatas, and every count
 * and row reads it by position on each call.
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

public class TenantYuqiExAdapter extends BaseExpandableListAdapter {
    Context mContext;
    /**
     * Holds the caller's list itself rather than a copy; every size and row lookup reads it
     * directly, so it must be non-null before the list is shown.
     */
    List<ForLeaseRes.BodyBean> datas;

    public List<ForLeaseRes.BodyBean> getDatas() {
        return datas;
    }

    /**
     * Swaps the list reference only; nothing in this class triggers a redraw.
     */
    public void setDatas(List<ForLeaseRes.BodyBean> datas) {
        this.datas = datas;
    }

    public TenantYuqiExAdapter(Context context, List<ForLeaseRes.BodyBean> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child count is the size of its rooms list; for example, three entries with
        // 2, 0 and 5 rooms give 7 child rows, and the middle group shows none.
        return datas.get(groupPosition).getRooms().size();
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
        // All children of one group report the same id, the group position.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroudViewHolder holder = null;
        // A freshly inflated row gets its holder stored as the tag, so later calls with this row
        // as convertView take the else branch and skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_tenant_yuqi, null);
            holder = new GroudViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GroudViewHolder) convertView.getTag();
        }

        // The arrow image follows the expansion state: to_right while expanded, to_down while
        // collapsed.
        if (isExpanded) {
            holder.imgTip.setImageResource(R.mipmap.to_right);
        }else {
            holder.imgTip.setImageResource(R.mipmap.to_down);
        }
        holder.txtName.setText(datas.get(groupPosition).getBdName());
        // The count is followed by the character 单; a count of 4 shows "4单".
        holder.txtSum.setText(datas.get(groupPosition).getCount() + "单");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // The row data is read before the recycle check, so a groupPosition or childPosition out
        // of range throws before any view is built.
        ForLeaseModel data = datas.get(groupPosition).getRooms().get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_tenant_yuqi, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.txtName.setText(data.getRenter());
        holder.txtTel.setText(data.getPhone());
        holder.txtRoom.setText(data.getRoomNo());
        // Joins start and end with 至; a start of A and an end of B show "A至B".
        holder.txtTime.setText(data.getStartDate() + "至" + data.getEndDate());
        holder.txtAmount.setText("¥" + data.getToPayTotal());
        // Puts 逾期 on one line and the day count plus 天 on the next, so 12 days shows "逾期" above
        // "12天".
        holder.txtDueTime.setText("逾期\n" + data.getOverdueDay() + "天");
        // Status 5 is drawn as 已补缴 with the white ring and the grad_txt color; any other status is
        // drawn as 待缴 with the orange ring and color. Both branches set text, background and
        // color, so a recycled row keeps none of the look from its earlier data.
        if (data.getStatus() == 5) {
            holder.txtState.setText("已补缴");
            holder.txtState.setBackgroundResource(R.drawable.ring_grad_white_info2);
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.grad_txt));
        } else {
            holder.txtState.setText("待缴");
            holder.txtState.setBackgroundResource(R.drawable.ring_orange);
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        return convertView;
    }

    /**
     * Holds the seven child-row TextViews, filled by ButterKnife.bind from the ids in the
     * annotations on the inflated item_child_tenant_yuqi row.
     */
    static
    class ChildViewHolder {
        @Bind(R.id.txt_due_time)
        TextView txtDueTime;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_tel)
        TextView txtTel;
        @Bind(R.id.txt_amount)
        TextView txtAmount;
        @Bind(R.id.txt_room)
        TextView txtRoom;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_state)
        TextView txtState;
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's name, arrow image and count views, bound the same way on an inflated
     * item_group_tenant_yuqi row.
     */
    static
    class GroudViewHolder {
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.img_tip)
        ImageView imgTip;
        @Bind(R.id.txt_sum)
        TextView txtSum;
        GroudViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
