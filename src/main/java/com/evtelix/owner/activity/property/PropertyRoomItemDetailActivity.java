/*
 * Shows the rooms that hold one asset type within a building. The launching intent supplies the
 * building asset record and the asset name. initView shows the building name and count in the
 * header, then getData posts buildingId and aName to the server and appends the returned room
 * assets to the list adapter in one batch. The list starts empty and is filled only by that
 * response.
 */
package com.evtelix.owner.activity.property;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.PropertyItemRoomDetailAdapter;
import com.evtelix.owner.data.res.BuildPropertyRes;
import com.evtelix.owner.data.res.RoomPropertyRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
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

/**
 * 楼栋中某项资产的房间明细列表
 */
public class PropertyRoomItemDetailActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_name)
    TextView txtName;

    PropertyItemRoomDetailAdapter adapter;

    /**
     * setContentView and ButterKnife.bind run before super.onCreate, so the bound view fields
     * already exist when the base class's onCreate runs; initView depends on them being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_room_item_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Precondition: the intent carries a Bundle under "Bundle" holding a serializable
        // BdsAssetBean under "data" and the asset name under "aName".
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        BuildPropertyRes.BodyBean.BdsAssetBean data = (BuildPropertyRes.BodyBean.BdsAssetBean) bundle.getSerializable("data");
        String aName = bundle.getString("aName");
        // The asset name becomes the screen title and is also sent to the server in getData.
        setTitle(aName);
        txtName.setText(data.getBdName());
        txtAmount.setText("总数：" + data.getCount());
        // The adapter starts with an empty list; rows arrive only through the success callback in
        // getData.
        adapter = new PropertyItemRoomDetailAdapter(this, new ArrayList<>(), R.layout.item_property_detail);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        getData(aName,data.getBuildingId());
    }

    /**
     * Builds the request body from buildingId and aName, wraps it with the common header, and
     * posts it as JSON to Apisite.common_url with a fixed suffix; the callback fills the list or
     * reports the server's error message.
     */
    public void getData(String aName,int buildingId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("buildingId", buildingId);
        params_body.put("aName", aName);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(PropertyRoomItemDetailActivity.this, params_body);
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010711").upJson(jsonObject);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The wait dialog is hidden first inside the try, so it still closes if
                    // parsing or a later step throws.
                    waitDialogHide();
                    RoomPropertyRes res = JsonUtil.from(response.body(), RoomPropertyRes.class);
                    // Only a head bzflag of "200" counts as success; any other value shows the
                    // server's errmsg instead of touching the list.
                    if (res.getHead().getBzflag().equals("200")) {
                        adapter.addAll(res.getBody().getRmsAsset());
                        // The whole result comes in one response, so the load-more footer is
                        // removed right after the rows are added.
                        listview.removeFootView();
                    } else {
                        SM.toast(PropertyRoomItemDetailActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Hides the dialog before handing the error to the default StringCallback
                // handling.
                waitDialogHide();
                super.onError(response);
            }
        };
        postRequest.execute(stringCallback);

    }

}
