/*
 * Lists floors, each with a grid of room names, and tracks the chosen rooms per floor in dd, whose
 * entry at each index belongs to the floor at the same index. A floor's check image selects or
 * clears all of its rooms, and a grid tap toggles one room. Each change replaces that floor's
 * entry and redraws the list, so every bind rebuilds the grid from the current selection.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.AddBulidingRes;
import com.evtelix.owner.view.MyGridView;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

public class BuildRoomAffirmAdapter extends EasyLVAdapter<AddBulidingRes.BodyBean.BdRoomsBean> {


   /**
    * Must hold at least one list per floor before binding, or dd.get(position) throws.
    */
   List<List<String>>  dd = new ArrayList<>();

    public BuildRoomAffirmAdapter(Context context, List<AddBulidingRes.BodyBean.BdRoomsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public List<List<String>> getDd() {
        return dd;
    }

    public void setDd(List<List<String>> dd) {
        this.dd = dd;
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final AddBulidingRes.BodyBean.BdRoomsBean data) {
        holder.setText(R.id.txt_floor_name,data.getFloor()+"层");
        final MyGridView mygridview = (MyGridView) holder.getView(R.id.mygridview);
        ImageView img_chekbox = (ImageView) holder.getView(R.id.img_chekbox);
        // The floor shows as checked when any of its rooms is chosen, not only when all of them
        // are.
        if(dd.get(position).size() == 0)
        {
            img_chekbox.setImageResource(R.mipmap.default_select);
        }else {
            img_chekbox.setImageResource(R.mipmap.on_select_2);
        }
        img_chekbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dd.get(position).size() == 0)
                {
                    // Select-all stores the floor's own room list, not a copy; the grid tap below
                    // builds new lists rather than editing in place, so that room list is never
                    // altered.
                    dd.set(position,data.getFloorRooms());
                }else {
                    dd.set(position,new ArrayList<>());
                }
                notifyDataSetChanged();
            }
        });
        final RoomEditAdapter  adapter = new RoomEditAdapter(mContext,data.getFloorRooms(),R.layout.item_room_edit);
        adapter.setSelect_data(dd.get(position));
        mygridview.setAdapter(adapter);

        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                // Removing drops every entry equal to the tapped name, and adding puts the tapped
                // room first, so tapping B and then A gives [A, B].
                List<String> eee = dd.get(position);

                if(eee.contains(adapter.getData(posi)))
                {
                    List<String> ww = new ArrayList<>();
                    for(int a = 0;a<eee.size();a++)
                    {
                        if(!eee.get(a).equals(adapter.getData(posi)))
                            ww.add(eee.get(a));
                    }
                    dd.set(position,ww);

                }else {
                    List<String> ww = new ArrayList<>();
                    ww.add(adapter.getData(posi));
                    for(int a = 0;a<eee.size();a++)
                    {
                        ww.add(eee.get(a));
                    }
                    dd.set(position,ww);
                }

                notifyDataSetChanged();
                System.out.println("=2==="+ dd);

            }
        });
    }
}
