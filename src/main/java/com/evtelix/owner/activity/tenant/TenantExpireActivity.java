/*
 * Lists buildings with their rooms, fetched in one POST with the stored owner id and a keyword,
 * with no paging or pull-to-refresh. Each search re-fetches the whole list and replaces the
 * adapter data. Tapping a room opens RoomDetailActivity with the room id, rent status and building
 * id, and the right-hand image opens ExpireSettingActivity.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.adapter.TenantDaoqiExAdapter;
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TenantExpireActivity extends BaseActivity {

    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;

    TenantDaoqiExAdapter tenantExAdapter;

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
        setTitle("\u5230\u671f\u623f\u5c4b");
        // The shared header image is shown only on this screen's layout instance, as the entry to
        // the settings screen.
        imgRight.setImageResource(R.mipmap.tab_settting);
        imgRight.setVisibility(View.VISIBLE);
        tenantExAdapter = new TenantDaoqiExAdapter(this, new ArrayList<>());
        expandListview.setAdapter(tenantExAdapter);

        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The ids are turned into strings by concatenating with "", while the rent status
                // is passed as returned.
                RoomDetailActivity.doStart(TenantExpireActivity.this,
                        "" + tenantExAdapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getRoomId(),
                        tenantExAdapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getRentStatus(),
                        "" + tenantExAdapter.getDatas().get(groupPosition).getBuildingId());
                // false leaves the child click unconsumed, so default handling still runs.
                return false;
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The owner id is read from stored preferences under the key "userId".
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("keyWords", keyWords);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010228").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so it closes even if parsing throws.
                    waitDialogHide();
                    WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // The returned list replaces the previous one, even when it is empty.
                        if (res.getBody() != null) {
                            tenantExAdapter.setDatas(res.getBody());
                            tenantExAdapter.notifyDataSetChanged();
                        }
                    } else {
                        SM.toast(TenantExpireActivity.this, res.getHead().getErrmsg());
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

    @OnClick({R.id.img_right, R.id.txt_do_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_do_search:
                // The keyword is trimmed and the full list is fetched again with it.
                keyWords = edtKeyword.getText().toString().trim();
                getData();
                break;
            case R.id.img_right:
                // The settings screen is opened without extras.
                doIntent(this, ExpireSettingActivity.class);
                break;
        }
    }
}
