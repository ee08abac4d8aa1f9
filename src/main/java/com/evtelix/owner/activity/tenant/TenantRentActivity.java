/*
 * Lists the owner's rooms awaiting rent in an expandable list, with groups that carry a building
 * id and children that are rooms, filtered by room type, publish status and keyword. initView
 * attaches an empty adapter, makes a child tap open that room's detail screen, then calls
 * waitRent. waitRent posts ownerId and the three filters and loads the result into the adapter.
 * The type filter uses a type list cached through ShareUtil; when no cached list exists,
 * getRoomType fetches it, caches it and then opens the picker. The static need_refesh flag lets
 * other code request a reload at the next onResume.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.adapter.TenantDaiZuExAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TenantRentActivity extends BaseActivity {

    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;

    /**
     * Holds the last loaded groups; child clicks read room and building ids from it by position.
     */
    TenantDaiZuExAdapter tenantExAdapter;

    /**
     * The filters start as empty strings and are sent as-is; the "all" type entry and the "all
     * states" choice both set their filter back to empty.
     */
    String roomType = "";
    String publishStatus = "";
    String keyWords = "";

    /**
     * Filled from the cache or from getRoomType; showRoomType may append an "all" entry to
     * whichever list is here.
     */
    List<KeyValueData> keyValueDatas_type = new ArrayList<>();

    /**
     * Static, so it is shared by every instance and survives this activity; code elsewhere can set
     * it to ask for a reload on the next onResume.
     */
    public static boolean need_refesh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and fields are bound before super.onCreate, so the views exist during
        // the base class's creation work.
        setContentView(R.layout.activity_tenant_wait);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setTitle("待租房屋");

        // initView already loads the list, so clearing a leftover true here keeps the first
        // onResume from loading a second time.
        need_refesh = false;

        tenantExAdapter = new TenantDaiZuExAdapter(this, new ArrayList<WaitRentRoomRes.BodyBean>());
        expandListview.setAdapter(tenantExAdapter);

        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                // The room id and building id are turned into strings with "" + before being
                // passed along with the room's rent status.
                RoomDetailActivity.doStart(TenantRentActivity.this, "" + tenantExAdapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getRoomId(),
                        tenantExAdapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getRentStatus(),
                        "" + tenantExAdapter.getDatas().get(groupPosition).getBuildingId());
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

        waitRent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (need_refesh) {
            // Cleared before reloading so one request for a refresh triggers exactly one reload.
            need_refesh = false;

            waitRent();
        }
    }

    public void waitRent() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        // ownerId comes from the stored "userId" preference on each call, not from a field.
        params_body.put("ownerId",SM.spLoadString(this,"userId"));
        params_body.put("roomType", roomType);
        params_body.put("publishStatus", publishStatus);
        params_body.put("keyWords", keyWords);

        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);

        PostRequest<String> stringPostRequest = OkGo.<String>post(Apisite.common_url + "0010223").upJson(httpHeader);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();

                    WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                    // Only a bzflag of "200" replaces the adapter data; other codes show errmsg
                    // and keep the current list.
                    if (res.getHead().getBzflag().equals("200")) {

                        List<WaitRentRoomRes.BodyBean> body = res.getBody();

                        tenantExAdapter.setDatas(body);
                        tenantExAdapter.notifyDataSetChanged();

                    } else {
                        SM.toast(TenantRentActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike getRoomType, any exception during parsing here also shows a
                    // load-failure toast.
                    SM.toast(TenantRentActivity.this, "数据加载失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_room_type, R.id.txt_search, R.id.txt_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_room_type:
                // Uses the cached type list when one exists; on a first use with no cache,
                // getRoomType fetches the list and then opens the picker itself.
                SpRoomType spRoomType = ShareUtil.getInfo(TenantRentActivity.this, "room_type");
                if (spRoomType != null) {
                    keyValueDatas_type = spRoomType.getRoomType();
                    showRoomType();
                } else {
                    getRoomType();
                }
                break;
            case R.id.txt_state:
                DialogChooseList dialogChooseList = new DialogChooseList(TenantRentActivity.this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.fublishStates), "选择出租类型");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        // Maps the picked label to a publishStatus code: the all-states label
                        // becomes "", published becomes "1" and unpublished becomes "0". Any other
                        // label leaves the filter unchanged, but the list still reloads.
                        if (info.equals("全部状态")) {
                            publishStatus = "";
                            txtState.setText("全部状态");
                        } else if (info.equals("已发布")) {
                            publishStatus = "1";
                            txtState.setText("已发布");
                        } else if (info.equals("未发布")) {
                            publishStatus = "0";
                            txtState.setText("未发布");
                        }

                        // Picks up whatever is in the keyword box, so changing the status also
                        // applies text the user never submitted with search.
                        keyWords = edtKeyword.getText().toString().toString();

                        waitRent();
                    }
                });
                break;
            case R.id.txt_search:
                keyWords = edtKeyword.getText().toString();
                SM.goneKeyboard(edtKeyword);

                waitRent();
                break;
        }
    }

    public void showRoomType() {
        // Adds the "all" entry, whose key is empty, only when the list reports it does not already
        // contain one; picking it clears the room-type filter.
        if (!keyValueDatas_type.contains(new KeyValueData("", "全部"))) {
            keyValueDatas_type.add(new KeyValueData("", "全部"));
        }

        DialogChooseKeyValue dialogChooseList = new DialogChooseKeyValue(TenantRentActivity.this);
        dialogChooseList.showDialogSchool(keyValueDatas_type, "请选择房间类型");
        dialogChooseList.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
            @Override
            public void onchoose(KeyValueData info) {

                // The label shows the entry's value, while its key becomes the roomType sent in
                // the next waitRent.
                txtRoomType.setText(info.getValue());

                roomType = info.getKey();

                waitRent();
            }
        });
    }

    /**
     * Sends an empty body. The response is read as raw JSON because its body is an object of
     * key-to-label pairs rather than a model class.
     */
    public void getRoomType() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();

        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0030203").upJson(httpHeader).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    waitDialogHide();

                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                    JSONObject jsonObj_head = jsonObject.getJSONObject("head");

                    if (jsonObj_head.getString("bzflag").equals("200")) {

                        // Each body key becomes one entry; for example, a body with two pairs adds
                        // two entries. The first key seen while roomType is blank also becomes the
                        // current filter and label, without reloading the list.
                        Iterator<String> it = jsonObj_body.keys();
                        while (it.hasNext()) {
                            String key = String.valueOf(it.next());
                            // Each value is cast to String, so every body value must be a JSON
                            // string.
                            String value = (String) jsonObj_body.get(key);
                            keyValueDatas_type.add(new KeyValueData(key, value));

                            if (StringUtil.isBlank(roomType)) {
                                roomType = key;
                                txtRoomType.setText(value);
                            }
                        }

                        // Caches the list so later taps on the type label skip this request.
                        SpRoomType spRoomType = new SpRoomType();
                        spRoomType.setRoomType(keyValueDatas_type);
                        ShareUtil.saveInfo(spRoomType, "room_type", TenantRentActivity.this);

                        showRoomType();

                    } else {
                        SM.toast(TenantRentActivity.this, jsonObj_head.getString("errmsg"));
                    }

                } catch (JSONException e) {
                    // Only JSON errors are caught and logged; the dialog was already hidden at the
                    // top of the try.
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
