/*
 * Lists the change and repair records of one room asset. initView reads roomId and rmAssetId as
 * strings from the launching intent's "Bundle" extra, attaches an adapter with an empty list and
 * then calls getData. getData posts both ids and, on a "200" flag, appends the returned records to
 * the adapter and removes the list's footer view.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.AssetChangeHisAdapter;
import com.evtelix.owner.data.res.AssetChangeHisRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AssetChangeHisActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    AssetChangeHisAdapter adapter;

    /**
     * Both ids default to empty strings, but initView overwrites them from the bundle; rmAssetId
     * is read as a string because the detail screen puts it into the bundle that way.
     */
    String roomId="";
    String rmAssetId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As on the asset detail screen, the views are bound before super.onCreate.
        setContentView(R.layout.activity_asset_change_his);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("变更/维修记录");
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        roomId = bundle.getString("roomId");
        rmAssetId = bundle.getString("rmAssetId");
        // The adapter starts with an empty list, so the list can be shown before the request
        // returns.
        adapter = new AssetChangeHisAdapter(this, new ArrayList<>(), R.layout.item_asset_change_his);
        listview.setAdapter(adapter);
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("roomId", roomId);
        params_body.put("rmAssetId", rmAssetId);

        JSONObject requestJson = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010714").upJson(requestJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    AssetChangeHisRes assertListRes = JsonUtil.from(response.body(), AssetChangeHisRes.class);
                    String bzflag = null;
                    bzflag = assertListRes.getHead().getBzflag();
                    if (bzflag.equals("200")) {
                        // addAll appends, so calling getData a second time would add the records
                        // after the ones already shown.
                        adapter.addAll(assertListRes.getBody());
                        listview.removeFootView();
                    } else {
                        SM.toast(AssetChangeHisActivity.this, assertListRes.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // Failures are only printed, with no toast, so a bad reply leaves the list as
                    // it was.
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
