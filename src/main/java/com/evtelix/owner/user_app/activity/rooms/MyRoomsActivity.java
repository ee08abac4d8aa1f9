/*
 * Shows the rooms for the stored userId as a paged list and opens a different screen per room
 * depending on its contract status. initView builds the adapter, wires item clicks and loads page
 * 0. getData posts the stored userId with the current pageNo, then replaces or appends rows
 * depending on whether pageNo is 0. pageNo is shared between getData and its reply callback, and
 * the public static need_refresh flag lets onResume reload from page 0.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.UserRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.adapter.MyRoomAdapter;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyRoomsActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    MyRoomAdapter myRoomAdapter;
    int pageNo = 0;
    /**
     * Being public static, this can be set from outside the activity; onResume clears it before
     * reloading, so each set triggers one reload.
     */
    public static boolean need_refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_user);
        // Binding runs before super.onCreate, so the bound views already exist whenever the
        // superclass's creation logic runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (need_refresh) {
            need_refresh = false;
            // Restarting at page 0 makes the reply clear the adapter instead of appending to stale
            // rows.
            pageNo = 0;
            getData();
        }
    }

    @Override
    public void initView() {
        setTitle("我的房屋");
        // Drops any pending request, since initView loads the first page itself at its end.
        need_refresh = false;
        myRoomAdapter = new MyRoomAdapter(this, new ArrayList(), R.layout.item_my_room);
        listview.setAdapter(myRoomAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Status 0 opens the rent-info screen with a fresh RoomModel holding only the
                // owner, room and contract ids; status 1 passes the whole row to the detail
                // screen; any other status does nothing.
                if (myRoomAdapter.getData(i).getContStatus() == 0) {
                    Bundle bundle = new Bundle();
                    RoomModel roomModel = new RoomModel();
                    roomModel.setOwnerId(myRoomAdapter.getData(i).getOwnerId());
                    roomModel.setRoomId(myRoomAdapter.getData(i).getRoomId());
                    roomModel.setContId(myRoomAdapter.getData(i).getContId());
                    bundle.putSerializable("data", roomModel);
                    doIntent(MyRoomsActivity.this,
                            UserRoomRentInfoActivity.class, bundle);
                } else if(myRoomAdapter.getData(i).getContStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", myRoomAdapter.getData(i));
                    doIntent(MyRoomsActivity.this,
                            UserRoomDetailActivity.class, bundle);
                }
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("userId", SM.spLoadString(this, "userId"));
        params_body.put("pageNo", pageNo);
        JSONObject requestJson = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010237")
                .upJson(requestJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hiding the dialog first, inside the try, closes it even when parsing
                            // or a missing field throws below.
                            waitDialogHide();
                            UserRoomRes res = JsonUtil.from(response.body(), UserRoomRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                if (pageNo == 0) {
                                    myRoomAdapter.clear();
                                }
                                myRoomAdapter.addAll(res.getBody());
                                // A full page means more may follow: with a reply of exactly
                                // CommonData.pagesize rows on page 0, pageNo becomes 1 and the
                                // footer shows; a shorter reply hides the footer and leaves pageNo
                                // as it is.
                                if (res.getBody().size() == CommonData.pagesize) {
                                    listview.showFootView();
                                    pageNo++;
                                } else {
                                    listview.removeFootView();
                                }
                            } else {
                                SM.toast(MyRoomsActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Any failure while handling the reply is only printed; no message
                            // reaches the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or server error the wait dialog is closed before the
                        // default error handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }


}
