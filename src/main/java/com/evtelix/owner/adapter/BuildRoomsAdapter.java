/*
 * Renders one row per floor of a building, each row holding a grid of that floor's rooms, and
 * sends a tap on a room to a screen chosen by the room's rent type and rent status. convert builds
 * a BuildRoomsItemAdapter from the row's floorRooms list and installs a click listener on the
 * grid. The listener reads buildingId and buildingName, so the setters should be called before
 * rooms are tapped. For a room with status 4 the tap first fetches room details through
 * getContData, which shows a progress dialog, posts the request and opens the rent info screen
 * when the response reports success.
 */
package com.evtelix.owner.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.daily_rental.DailyRentalUserDetailActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalUsersActivity;
import com.evtelix.owner.activity.room_manager.RentInfoActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.BuildDetailRes;
import com.evtelix.owner.data.res.RoomDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BuildRoomsAdapter extends EasyLVAdapter<BuildDetailRes.BodyBean.BdRoomsBean> {
    /**
     * Holds the dialog created by the latest waitDialogShow so that waitDialogHide can dismiss it;
     * each show call replaces the reference.
     */
    ProgressDialog progressDialog;
    /**
     * Defaults of 0 and "" stay in place until the setters run, and they are passed on to the
     * screens started from a tap.
     */
    int buildingId=0;
    String buildingName="";

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public BuildRoomsAdapter(Context context, List<BuildDetailRes.BodyBean.BdRoomsBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, BuildDetailRes.BodyBean.BdRoomsBean data) {
        // A new inner adapter is built on every bind, so a recycled row always shows the rooms of
        // the floor it is now bound to.
        MyGridView mygridview = (MyGridView)holder.getView(R.id.mygridview);

        BuildRoomsItemAdapter buildRoomsItemAdapter = new BuildRoomsItemAdapter(mContext, data.getFloorRooms(), R.layout.item_build_room_item);
        mygridview.setAdapter(buildRoomsItemAdapter);
       mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

               // The order of the branches decides the screen: rent type 1 with status 1 opens the
               // single-user detail, rent type 1 with any other status opens the users list, and
               // only then is status 4 checked. For example, a room with rent type 1 and status 4
               // opens the users list, not the rent info fetch.
               if(data.getFloorRooms().get(i).getRentStatus()==1&&data.getFloorRooms().get(i).getRentType()==1) {//入租并且是出租方式日租
                   Intent intent = new Intent(mContext, DailyRentalUserDetailActivity.class);
                   intent.setFlags(2);
                   intent.putExtra("roomId",data.getFloorRooms().get(i).getRoomId());
                   mContext.startActivity(intent);

               }else if(data.getFloorRooms().get(i).getRentType()==1){
                   Intent intent = new Intent(mContext, DailyRentalUsersActivity.class);
                   intent.setFlags(2);
                   // The title is the building name joined directly to the room number, so "Block
                   // A" and room "101" give "Block A101".
                   intent.putExtra("BuildName",buildingName+data.getFloorRooms().get(i).getRoomNo());
                   intent.putExtra("BuildId",buildingId);
                   intent.putExtra("RoomId",data.getFloorRooms().get(i).getRoomId());
                   mContext.startActivity(intent);
                   ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
               } else if(data.getFloorRooms().get(i).getRentStatus()==4) {
                   getContData(data.getFloorRooms().get(i).getRoomId());
               }else{
                   // Every remaining case opens the room detail screen, with the room id and the
                   // building id passed as strings.
                   RoomDetailActivity.doStart(mContext,data.getFloorRooms().get(i).getRoomId()+"",data.getFloorRooms().get(i).getRentStatus(),buildingId+"");
               }
           }
       });
    }

    /**
     * The body holds the value loaded under the key userId and the room id; CommonHttpHead wraps
     * it into the JSON that is posted to the common endpoint with a fixed suffix.
     */
    public void getContData(int roomId) {
        // An empty message makes the dialog show its default loading text, and the user can cancel
        // it.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(mContext,"userId"));
        params_body.put("roomId", roomId);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(mContext,params_body);
        PostRequest request = OkGo.<String>post(Apisite.common_url + "0010313").upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so a parse failure caught below does
                    // not leave it on screen.
                    waitDialogHide();
                    RoomDetailRes roomDetailRes = JsonUtil.from(response.body(), RoomDetailRes.class);
                    // Only a head bzflag of "200" counts as success; any other flag shows the
                    // head's errmsg as a toast.
                    if (roomDetailRes.getHead().getBzflag().equals("200")) {
                        RoomModel roomModel = roomDetailRes.getBody();
                        Bundle bundle = new Bundle();
                        // The RoomModel travels as a Serializable under "data", inside a Bundle
                        // that is put in the intent under the key "Bundle".
                        bundle.putSerializable("data", roomModel);
                        Intent intent = new Intent(mContext, RentInfoActivity.class);
                        intent.putExtra("Bundle", bundle);
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        SM.toast(mContext, roomDetailRes.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Response<String> response) {
                // On a failed request the dialog is hidden first, and then the base callback's
                // error handling runs.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    /**
     * 等待对话框
     */
    public void waitDialogShow(String msg, boolean cancelable) {
        // A blank message falls back to the default loading text.
        String txt = StringUtil.isBlank(msg) ? "数据加载中..." : msg;
        progressDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(txt);
        progressDialog.show();
    }

    public void waitDialogHide() {
        // The null check covers a hide call made before any show, and isShowing skips a dialog
        // that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
