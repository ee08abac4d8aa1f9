/*
 * Shows the user's rooms in a list loaded once from the server and returns the tapped room to the
 * screen that opened it. initView reads a type from the launching intent's "Bundle" extra,
 * installs an empty adapter and an item-click listener, and then calls getData, whose network
 * callback fills the adapter. Tapping a row puts the room's display name and ids into a result
 * intent with result code 1 and closes the activity.
 */
package com.evtelix.owner.user_app.activity.tenement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.ChooseRepairRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.adapter.ChooseRepairRoomAdapter;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChooseRepairRoomActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    ChooseRepairRoomAdapter chooseRepairRoomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and bindings are set before super.onCreate, so any setup the base class
        // runs during onCreate already sees a bound listview.
        setContentView(R.layout.activity_list_user);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择维修房间");
        // Launchers must supply a "Bundle" extra: without it bundle is null and getInt throws.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        int type = bundle.getInt("type");
        chooseRepairRoomAdapter = new ChooseRepairRoomAdapter(this, new ArrayList(), R.layout.item_choose_repair_room);
        listview.setAdapter(chooseRepairRoomAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The building name and room number are joined with no separator, so "A" and "101"
                // become "A101".
                intent.putExtra("BuildName", chooseRepairRoomAdapter.getData(position).getBdName() + chooseRepairRoomAdapter.getData(position).getRoomNo());
                intent.putExtra("BuildId", chooseRepairRoomAdapter.getData(position).getBuildingId());
                intent.putExtra("RoomId", chooseRepairRoomAdapter.getData(position).getRoomId());
                intent.putExtra("ownerId", chooseRepairRoomAdapter.getData(position).getOwnerId());
                // The caller receives result code 1 with these four extras, and finish closes this
                // screen at once.
                setResult(1, intent);
                finish();
            }
        });
        getData(type);
    }


    public void getData(int type) {
        // Both onSuccess and onError hide this dialog, so every completed request dismisses it.
        waitDialogShow("", true);
        final Map<String, Object> params_body = new HashMap<>();
        // The stored user id is the only body field, and the map is passed to
        // CommonHttpHead.createHttpHeader to build the JSON that gets posted.
        params_body.put("userId", SM.spLoadString(this, "userId"));
        JSONObject Jsondata = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest post = OkGo.post(Apisite.common_url + "0010243");
        post.upJson(Jsondata).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    ChooseRepairRoomRes res = JsonUtil.from(response.body(), ChooseRepairRoomRes.class);
                    // Only a head flag of "200" fills the list. Any other flag shows the server's
                    // error message and leaves the list unchanged.
                    if (res.getHead().getBzflag().equals("200")) {
                        res.getBody();
                        // Rows are appended rather than replaced, so a second successful call
                        // would list the rooms twice.
                        chooseRepairRoomAdapter.addAll(res.getBody());
                    } else {
                        SM.toast(ChooseRepairRoomActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(ChooseRepairRoomActivity.this, "获取房间列表失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
