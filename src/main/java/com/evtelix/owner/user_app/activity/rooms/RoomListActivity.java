/*
 * Lists the rooms of one building, taken from the HousingModel passed in the "Bundle" extra, with
 * paging and a room-type filter. initView shows the building header and loads page 0; getData
 * posts buildingId, roomType and pageNo and either replaces or appends rows, while the list
 * footer's callback fetches the next page. Tapping the type label shows a choice dialog whose list
 * comes from ShareUtil's "room_type" cache or, when absent, from getRoomType, which fills and
 * caches it; choosing a type resets paging and reloads.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.RoomsAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.res.BuildRoomPublishedRes;
import com.evtelix.owner.data.res.RoomSourceRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.SmallRoundImageView;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomListActivity extends BaseActivity {
    @Bind(R.id.txt_building_name)
    TextView txtBuildingName;
    @Bind(R.id.txt_room_sum)
    TextView txtRoomSum;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.img_head)
    SmallRoundImageView imgHead;
    @Bind(R.id.txt_type)
    MyTextViewRight txtType;
    @Bind(R.id.txt_price)
    MyTextViewRight txtPrice;
    @Bind(R.id.txt_area)
    MyTextViewRight txtArea;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    RoomsAdapter adapter;
    /**
     * Set from the passed model in initView and sent with every page request.
     */
    int buildingId = 0;
    /**
     * Empty until a type is chosen, then holds the chosen entry's key while the label shows its
     * value.
     */
    String roomType = "";
    /**
     * Index of the next page to request; getData's reply advances it only after a full page.
     */
    int pageNo = 0;
    /**
     * Filled either from the cached SpRoomType or by getRoomType, and handed to the choice dialog.
     */
    List<KeyValueData> keyValueDatas_type = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_room_list);
        // Binding runs before super.onCreate, so the bound views already exist whenever the
        // superclass's creation logic runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("房源列表");
        Bundle b = getIntent().getBundleExtra("Bundle");
        // The intent must carry a bundle under "Bundle" with a HousingModel under "data"; without
        // either, this line or the next throws.
        final RoomSourceRes.HousingModel model = (RoomSourceRes.HousingModel) b.getSerializable("data");
        txtBuildingName.setText(model.getBdName());
        txtAddress.setText(model.getBdAddress());
        // A blank image path shows the built-in placeholder instead of loading anything.
        if (!StringUtil.isBlank(model.getPath())) {
            ImageLoadUtil.loadImgHead(this, model.getPath(), imgHead, 80);
        } else {
            imgHead.setImageResource(R.mipmap.pictures_no);
        }
        buildingId = model.getBuildingId();
        adapter = new RoomsAdapter(this, new ArrayList(), R.layout.item_room);
        listview.setAdapter(adapter);
        // Reaching the footer asks for the page held in pageNo, which the last full reply already
        // advanced.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The detail screen gets the tapped room together with this building's id, address
                // and name from the passed model.
                bundle.putSerializable("data", adapter.getData(i));
                bundle.putInt("buildingId", buildingId);
                bundle.putString("address", model.getBdAddress());
                bundle.putString("bdName", model.getBdName());
                doIntent(RoomListActivity.this, UserHousingRoomDetailActivity.class, bundle);
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("buildingId", buildingId);
        // An empty roomType is sent until the user picks a type, and sortType is always sent
        // empty.
        params_body.put("roomType", roomType);
        params_body.put("sortType", "");
        params_body.put("pageNo", pageNo);
        JSONObject requestJson = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010252")
                .upJson(requestJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            BuildRoomPublishedRes res = JsonUtil.from(response.body(), BuildRoomPublishedRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // The count label is refreshed from every successful reply, shown
                                // with the 套 suffix.
                                txtRoomSum.setText(res.getBody().getRoomCount() + "套");
                                // Page 0 means a fresh load or a new filter, so the old rows are
                                // dropped before the new ones are added.
                                if (pageNo == 0) {
                                    adapter.clear();
                                }
                                // Page size is fixed at 20 here: 20 rooms on page 0 set pageNo to
                                // 1 and show the footer, whose callback then loads page 1; 7 rooms
                                // on page 1 then remove the footer and leave pageNo at 1.
                                if (res.getBody().getBdRooms() != null && res.getBody().getBdRooms().size() == 20) {
                                    pageNo++;
                                    listview.showFootView();
                                } else {
                                    listview.removeFootView();
                                }
                                // Rows are appended after the footer decision, so with pageNo
                                // above 0 each reply adds to the existing list.
                                adapter.addAll(res.getBody().getBdRooms());
                            } else {
                                SM.toast(RoomListActivity.this, res.getHead().getErrmsg());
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


    @OnClick({R.id.txt_type, R.id.txt_price, R.id.txt_area})
    public void onViewClicked(View view) {
        // Only the type label has a case; taps on price and area fall to default and do nothing.
        switch (view.getId()) {
            case R.id.txt_type:
                // A cached list skips the network; otherwise getRoomType fetches it, stores it and
                // then shows the dialog itself.
                SpRoomType spRoomType = (SpRoomType) ShareUtil.getInfo(this, "room_type");
                if (spRoomType != null) {
                    keyValueDatas_type = spRoomType.getRoomType();
                    showRoomType();
                } else {
                    //去请求
                    getRoomType();
                }
                break;
            default:
                break;
        }
    }

    public void showRoomType() {
        DialogChooseKeyValue dialogChooseList = new DialogChooseKeyValue(this);
        // The dialog is given the current list as it stands, so the cache or getRoomType must have
        // filled it first.
        dialogChooseList.showDialogSchool(keyValueDatas_type, "请选择房间类型");
        dialogChooseList.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
            @Override
            public void onchoose(KeyValueData info) {
                txtType.setText(info.getValue());
                roomType = info.getKey();
                // A new filter starts again from the first page
                pageNo = 0;
                getData();
            }
        });
    }

    public void getRoomType() {
        waitDialogShow("", true);
        Map<String, Object> params = new HashMap<>();
        // The request carries only the common header, with an empty body map.
        JSONObject jsonbody = CommonHttpHead.createHttpHeader(this, params);
        OkGo.<String>post(Apisite.common_url + "0030203")
                .upJson(jsonbody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                            JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                            if (jsonObj_head.getString("bzflag").equals("200")) {
                                // The body is read as a plain JSON object whose keys each map to a
                                // string, and each pair becomes one dialog entry.
                                Iterator<String> vInterator = jsonObj_body.keys();
                                while (vInterator.hasNext()) {
                                    String key = String.valueOf(vInterator.next());
                                    String value = (String) jsonObj_body.get(key);
                                    // Entries are appended to the list the dialog will show, not
                                    // put in place of it.
                                    keyValueDatas_type.add(new KeyValueData(key, value));
                                }
                                SpRoomType spRoomType = new SpRoomType();
                                spRoomType.setRoomType(keyValueDatas_type);
                                // Saving under "room_type" lets later taps find the list through
                                // onViewClicked's cache lookup instead of requesting it again.
                                ShareUtil.saveInfo(spRoomType, "room_type", RoomListActivity.this);
                                showRoomType();
                            } else {
                                SM.toast(RoomListActivity.this, jsonObj_head.getString("errmsg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed, and no dialog is shown.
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
