/*
 * Lists buildings with their rented rooms, fetched in one POST with the stored owner id, a keyword
 * and searchType "1". initView, pull-down, search and a flagged onResume all run getData. Its
 * callback replaces the adapter data and then expands every group. Pull-up does no loading and
 * just ends the indicator. The static need_refesh flag lets other code request a single reload the
 * next time this screen resumes.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.adapter.TenantYiZuExAdapter;
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TenantFurnishedActivity extends BaseActivity {

    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;

    TenantYiZuExAdapter tenantExAdapter;

    String keyWords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so any use of the fields during the base class's
        // setup finds them set.
        setContentView(R.layout.activity_tenant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("\u5df2\u79df\u623f\u5c4b");
        // The flag is cleared because initView already loads the list, so a request made before
        // this point would only reload it twice.
        need_refesh = false;
        tenantExAdapter = new TenantYiZuExAdapter(this, new ArrayList<>());
        expandListview.setAdapter(tenantExAdapter);

        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The room id and building id are passed as strings built by concatenating with
                // "".
                RoomDetailActivity.doStart(TenantFurnishedActivity.this,
                        "" + tenantExAdapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getRoomId(),
                        tenantExAdapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getRentStatus(),
                        "" + tenantExAdapter.getDatas().get(groupPosition).getBuildingId());
                // false leaves the click unconsumed, so default handling still runs.
                return false;
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The whole list comes in one response, so pull-up only stops the indicator.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        getData();
    }

    /**
     * Static, so it is shared by every instance and survives this activity being recreated.
     * Setting it to true causes exactly one reload at the next onResume.
     */
    public static boolean need_refesh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            // The flag is cleared before the request, so later resumes do not reload again unless
            // it is set anew.
            need_refesh = false;
            getData();
        }
    }


    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("keyWords", keyWords);
        // searchType is sent as the string "1", not a number.
        params_body.put("searchType", "1");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010227").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // The dialog and the indicator end before parsing, so they stop even if
                    // parsing throws.
                    refreshLayout.refreshComplete();
                    WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // The returned list replaces the previous one, even when it is empty.
                        if (res.getBody() != null) {
                            tenantExAdapter.setDatas(res.getBody());
                            tenantExAdapter.notifyDataSetChanged();
                        }
                        // Every group is re-expanded after each successful response.
                        for (int i = 0; i < tenantExAdapter.getGroupCount(); i++) {
                            expandListview.expandGroup(i);
                        }
                    } else {
                        SM.toast(TenantFurnishedActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                refreshLayout.refreshComplete();
                super.onError(response);
            }
        });
    }

    @OnClick(R.id.txt_do_search)
    public void onViewClicked() {
        // The trimmed keyword is kept for later pull-down and resume reloads too.
        keyWords = edtKeyword.getText().toString().trim();
        getData();
    }
}
