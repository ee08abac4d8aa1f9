/*
 * Lists daily-rent buildings; each row shows counts and an inline nested list of that building's
 * rented rooms, backed by a fresh DailyRentalAdapter. The arrow image toggles the nested list's
 * visibility, and the more link hands the row position to the registered LoadMore. Tapping a room
 * opens DailyRentalUserDetailActivity with that room's contId. The expand state lives only in the
 * views and is reset to expanded on each convert.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.daily_rental.DailyRentalUserDetailActivity;
import com.evtelix.owner.data.res.DailyRentBuildRes;
import com.evtelix.owner.data.res.DailyRentRoomRes;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class DialyRentBuildAdapter extends EasyLVAdapter<DailyRentBuildRes.BodyBean> {
    LoadMore loadMore;

    public LoadMore getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public DialyRentBuildAdapter(Context context, List<DailyRentBuildRes.BodyBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final DailyRentBuildRes.BodyBean data) {
        holder.setText(R.id.txt_build_name, data.getBdName())
                .setText(R.id.txt_build_sum, data.getRoomCount() + "套")
                .setText(R.id.txt_user_sum, data.getInCount() + "人");
        final ListView listView = holder.getView(R.id.listview);
        // Visibility and arrow are reset on every convert, so a recycled or rebound row always
        // starts expanded, whatever the user toggled before.
        listView.setVisibility(View.VISIBLE);
        final ImageView imgDown = holder.getView(R.id.img_down);
        imgDown.setImageResource(R.mipmap.down_arrow);
        final TextView txtMore = holder.getView(R.id.txt_more);
        final TextView txtLine = holder.getView(R.id.txt_line);
        // A full page of 20 rooms means more may be available
        if(data.getBdRooms().size()!=0&&data.getBdRooms().size()%20==0){
            // A building with 20 or 40 loaded rooms shows the link; one with 19, 21 or no rooms
            // hides it.
            txtMore.setVisibility(View.VISIBLE);
            txtLine.setVisibility(View.VISIBLE);
        }else{
            txtMore.setVisibility(View.GONE);
            txtLine.setVisibility(View.GONE);
        }
        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadMore must be set before any click, because it is called without a null
                // check.
                loadMore.loadMore(position);
            }
        });
        imgDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A building with no rooms ignores the tap, so its empty list and its arrow stay
                // unchanged.
                if (data.getBdRooms().size() != 0) {
                    if (listView.getVisibility() == View.VISIBLE) {
                        listView.setVisibility(View.GONE);
                        imgDown.setImageResource(R.mipmap.right_icon2);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        imgDown.setImageResource(R.mipmap.down_arrow);
                    }
                }
            }
        });
        // A new inner adapter is created on every convert, wrapping this building's own room list.
        DailyRentalAdapter adapter = new DailyRentalAdapter(mContext, data.getBdRooms(), R.layout.item_daily_rentntal);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(mContext, DailyRentalUserDetailActivity.class);
                intent.putExtra("contId", data.getBdRooms().get(position).getContId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Receives the row position of the building whose more link was tapped; DailyRentExAdapter
     * also holds a callback of this type.
     */
    public interface LoadMore {
        void loadMore(int position);
    }

}
