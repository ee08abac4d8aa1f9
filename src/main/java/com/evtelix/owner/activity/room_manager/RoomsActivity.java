/*
 * Shows one building's header and a list for its rooms. initView reads the building from the
 * "data" entry, fills the header, attaches an empty RoomsAdapter and calls searchRoom with blank
 * filters. searchRoom posts the owner, rent type, building id and filters, and reports a failed
 * head flag by toast. Tapping a row opens the room editor.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.RoomsAdapter;
import com.evtelix.owner.data.res.BuildDetailRes;
import com.evtelix.owner.data.res.PubishedRoomREs;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.SmallRoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoomsActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.img_icon)
    SmallRoundImageView imgIcon;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_type)
    TextView txtType;
    @Bind(R.id.txt_address)
    TextView txtAddress;

    /**
     * Created empty in initView. Rows appear only when the adapter is given data.
     */
    RoomsAdapter adapter;
    PubishedRoomREs.BodyBean bodyBean;
    /**
     * Copied from bodyBean in initView and sent as buildingId in every search.
     */
    int buildingId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are set when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_rooms);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("房源列表2");
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        // Both the "Bundle" extra and its "data" entry are needed, because bodyBean is
        // dereferenced right away.
        bodyBean = (PubishedRoomREs.BodyBean) bundle.getSerializable("data");
        buildingId = bodyBean.getBuildingId();
        txtName.setText(bodyBean.getBdName());
        txtAddress.setText(bodyBean.getBdAddress());
        // The room count is shown with the unit 套, so 12 becomes "12套".
        txtType.setText(bodyBean.getBdRoomCount() + "套");
        adapter = new RoomsAdapter(this, new ArrayList<>(), R.layout.item_room);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The editor is opened without the tapped position or room, so every row opens it
                // the same way.
                doIntent(RoomsActivity.this, EditRoomInfoActivity.class);
            }
        });
        // Empty strings are sent for both the keyword and the rent status on the first load.
        searchRoom("", "");
    }

    public void searchRoom(String keyWords, String rentStatus) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The owner id comes from SM.spLoadString under the key "userId", not from the bundle.
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("rentType", bodyBean.getRentType());
        params_body.put("buildingId", buildingId);
        params_body.put("keyWords", keyWords);
        params_body.put("rentStatus", rentStatus);
        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010206")
                .upJson(jsonHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so a malformed response still
                            // closes it. The exception is only printed.
                            waitDialogHide();
                            BuildDetailRes res = JsonUtil.from(response.body(), BuildDetailRes.class);
                            // Only a head flag of "200" counts as success. Any other flag shows
                            // the server's errmsg.
                            if (res.getHead().getBzflag().equals("200")) {
                                res.getBody().getBdRooms();
                            } else {
                                SM.toast(RoomsActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
