/*
 * Shows the owner's buildings with their listings and opens a building's published rooms. initView
 * wires the order-record button and the row clicks, then getData posts the owner id stored under
 * "userId" and replaces the adapter's rows with the answer. The list is fetched only from
 * initView, so returning to this screen does not refresh it.
 */
package com.evtelix.owner.activity.rental;

import android.os.Bundle;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.RoomsPublishedActivity;
import com.evtelix.owner.adapter.RentalRoomsAdapter;
import com.evtelix.owner.data.res.PubishedRoomREs;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 租赁发布: the owner's buildings with their listings (0010225); a building opens its published
 * rooms. The order records are one tap away on the right.
 */
public class RentalManagementActivity extends BaseActivity {
    ListViewWithAutoLoad listview;

    RentalRoomsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rental_management);
        listview = (ListViewWithAutoLoad) findViewById(R.id.listview);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("租赁发布");
        setRightBtn("预订记录");
        txt_right_button.setOnClickListener(v -> doIntent(this, OrderRecordActivity.class));
        adapter = new RentalRoomsAdapter(this, new ArrayList<PubishedRoomREs.BodyBean>(), R.layout.item_rental_room);
        listview.setAdapter(adapter);
        // The tapped row's model goes into the bundle through putSerializable under "data", which
        // RoomsPublishedActivity finds inside the "Bundle" extra.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", adapter.getData(position));
            doIntent(this, RoomsPublishedActivity.class, bundle);
        });
        getData();
    }

    public void getData() {
        // The wait dialog can be cancelled by the user. It is hidden on both success and error.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        OkGo.<String>post(Apisite.common_url + "0010225")
                .upJson(CommonHttpHead.createHttpHeader(this, params_body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        waitDialogHide();
                        PubishedRoomREs res = JsonUtil.from(response.body(), PubishedRoomREs.class);
                        // clear followed by addAll replaces the rows. A non-200 answer keeps the
                        // previous rows and shows the server's message instead.
                        if (res.getHead().getBzflag().equals("200")) {
                            adapter.clear();
                            adapter.addAll(res.getBody());
                        } else {
                            SM.toast(RentalManagementActivity.this, res.getHead().getErrmsg());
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
