/*
 * Lets an owner enter a new building, optionally with a rule for generating all of its rooms, and
 * submit it to the server. initView wires the save button, the rent-type radios, the rule checkbox
 * and an initial location lookup. onViewClicked opens the address chooser, map or assets screen,
 * and onActivityResult copies what they return into the shared fields (region ids, coordinates,
 * selected assets). Saving reads every input into fields, validates them in order and calls
 * addBuliding, which builds the JSON body from those fields and posts it. On success it flags room
 * lists for refresh and then either finishes or, when the room rule is on, opens a confirmation
 * screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.AssetsAdapter;
import com.evtelix.owner.data.AssertSelect;
import com.evtelix.owner.data.model.AddressMode;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.TempAssertModel;
import com.evtelix.owner.data.res.AddBulidingRes;
import com.evtelix.owner.fragment.RoomsFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.BroadcastUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.LocationUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddBuildingActivity extends BaseActivity {

    @Bind(R.id.mygridview)
    MyGridView mygridview;
    /**
     * Starts empty; its items are replaced by the request 3 result and copied out again each time
     * the assets screen is opened.
     */
    AssetsAdapter assetsAdapter;
    @Bind(R.id.edt_build_name)
    EditText edtBuildName;
    @Bind(R.id.txt_provice)
    TextView txtProvice;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.txt_district)
    TextView txtDistrict;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.edt_floors)
    EditText edtFloors;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.edt_all_floors)
    EditText edtAllFloors;
    @Bind(R.id.edt_all_rooms)
    EditText edtAllRooms;
    @Bind(R.id.edt_floor_begin)
    EditText edtFloorBegin;
    @Bind(R.id.edt_room_begin)
    EditText edtRoomBegin;
    @Bind(R.id.edt_room_first_name)
    EditText edtRoomFirstName;
    @Bind(R.id.ly_add_all)
    LinearLayout lyAddAll;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    String bulidingName = "";//	楼栋名称
    String address = "";//	详细地址
    String floorsQuan = "";//	总楼层数
    int rentType = 0;//	出租类型：0：中长租 1：短租

    //新增整栋时使用
    String rlFloorsQuan = "";//	房间规则：总楼层数
    String rlRoomQuan = "";//	房间规则：每层房间数
    String rlSfloor = "";//	房间规则：起始楼层
    String rlSRoomNo = "";//	房间规则：起始房号
    String rlRoomPref = "";//	房间规则：房号前缀

    /**
     * Latitude and longitude as text, empty until the location lookup or the map screen supplies
     * them; they are sent as they are, so a save before either arrives posts empty strings.
     */
    String la_str = "";
    String lg_str = "";

    /**
     * Defaults used when the address chooser never returns a result; request 1 overwrites all
     * three.
     */
    String cityId = "440100";
    String districtId = "440111";
    String streetId = "440111002";

    /**
     * Replaced by the assets screen result and passed on to the confirmation screen after a save
     * with the room rule.
     */
    AssertSelect assertSelect = new AssertSelect();
    /**
     * 0 means no id is sent; once a save with the room rule succeeds it holds the returned id, so
     * a later save from this same screen includes buildingId.
     */
    int buildingId = 0;

    /**
     * The layout and bindings are set up before super.onCreate, so the bound fields are already
     * filled when the base class's creation code runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_building);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("新增栋");
        setRightBtn("保存");
        txt_right_button.setTextColor(getResources().getColor(R.color.orange));
        txt_right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are copied into fields here because addBuliding reads the fields, not the
                // views.
                bulidingName = edtBuildName.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                floorsQuan = edtFloors.getText().toString().trim();

                rlFloorsQuan = edtAllFloors.getText().toString().trim();
                rlRoomQuan = edtAllRooms.getText().toString().trim();
                rlSfloor = edtFloorBegin.getText().toString().trim();
                rlSRoomNo = edtRoomBegin.getText().toString().trim();
                rlRoomPref = edtRoomFirstName.getText().toString().trim();
                // Checks stop at the first blank value and show one toast for it; the five
                // room-rule fields are required only when the checkbox is ticked, since
                // addBuliding attaches the rule only in that case.
                if (StringUtil.isBlank(bulidingName)) {
                    SM.toast(AddBuildingActivity.this, "请输入楼栋名称");
                } else if (StringUtil.isBlank(address)) {
                    SM.toast(AddBuildingActivity.this, "请输入地址");
                } else if (StringUtil.isBlank(floorsQuan)) {
                    SM.toast(AddBuildingActivity.this, "请输入总楼层数");
                } else if (checkbox.isChecked()) {
                    if (StringUtil.isBlank(rlFloorsQuan)) {
                        SM.toast(AddBuildingActivity.this, "请输入总楼层数");
                    } else if (StringUtil.isBlank(rlRoomQuan)) {
                        SM.toast(AddBuildingActivity.this, "请输入每层房间数");
                    } else if (StringUtil.isBlank(rlSfloor)) {
                        SM.toast(AddBuildingActivity.this, "请输入起始楼层");
                    } else if (StringUtil.isBlank(rlSRoomNo)) {
                        SM.toast(AddBuildingActivity.this, "请输入起始房号");
                    } else if (StringUtil.isBlank(rlRoomPref)) {
                        SM.toast(AddBuildingActivity.this, "请输入房号前缀");
                    } else {
                        SM.goneKeyboard(edtAddress);
                        addBuliding();
                    }
                } else {
                    SM.goneKeyboard(edtAddress);
                    addBuliding();
                }
            }
        });

        assetsAdapter = new AssetsAdapter(this, new ArrayList<AssertModel>(), R.layout.view_assets);
        mygridview.setAdapter(assetsAdapter);
        // Any checked id other than rb_short maps to 0, so the medium/long-term type is the
        // fallback.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_short) {
                    rentType = 1;
                } else {
                    rentType = 0;
                }
            }
        });
        // Only toggles visibility of the rule inputs; whether the rule is validated and sent is
        // decided later from checkbox.isChecked().
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isFlag) {
                if (isFlag) {
                    lyAddAll.setVisibility(View.VISIBLE);
                } else {
                    lyAddAll.setVisibility(View.GONE);
                }
            }
        });

        // Fills la_str and lg_str when the lookup reports success, e.g. latitude 23.12 becomes
        // "23.12"; a later map pick overwrites them.
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.getLocation(this);
        locationUtil.setOnLocationSuccess(new LocationUtil.OnLocationSuccess() {
            @Override
            public void onSuccess(BDLocation location) {
                la_str = "" + location.getLatitude();
                lg_str = "" + location.getLongitude();
            }
        });

    }


    @OnClick({R.id.txt_city, R.id.txt_asserts, R.id.txt_provice, R.id.txt_district, R.id.img_location})
    public void onViewClicked(View view) {
        // The three address views share one chooser; request codes 1, 2 and 3 tell
        // onActivityResult which screen answered.
        switch (view.getId()) {
            case R.id.txt_city:
            case R.id.txt_provice:
            case R.id.txt_district:
                Intent addressIntent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(addressIntent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.img_location:
                Intent mapIntent = new Intent(this, BuildingMapActivity.class);
                startActivityForResult(mapIntent, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_asserts:
                Intent intent = new Intent(this, AssetsActivity.class);
                TempAssertModel tempAssertModel = new TempAssertModel();
                List<AssertModel> assertModels = new ArrayList<>();
                // The current adapter items are passed in a TempAssertModel so the assets screen
                // opens with the present selection.
                for (int i = 0; i < assetsAdapter.getCount(); i++) {
                    assertModels.add(assetsAdapter.getData(i));
                }
                tempAssertModel.setAssertModels(assertModels);
                intent.putExtra("data", tempAssertModel);
                startActivityForResult(intent, 3);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored; the result code is not checked, so any returned intent is
        // applied.
        if (data != null && requestCode == 1) {
            // Expects three AddressMode extras, data1 to data3, whose names fill the province,
            // city and district views and whose ids go into cityId, districtId and streetId in
            // that order.
            AddressMode addressMode1 = (AddressMode) data.getExtras().getSerializable("data1");
            AddressMode addressMode2 = (AddressMode) data.getExtras().getSerializable("data2");
            AddressMode addressMode3 = (AddressMode) data.getExtras().getSerializable("data3");
            txtProvice.setText(addressMode1.getName());
            txtCity.setText(addressMode2.getName());
            txtDistrict.setText(addressMode3.getName());
            cityId = addressMode1.getId() + "";
            districtId = addressMode2.getId() + "";
            streetId = addressMode3.getId() + "";
        } else if (data != null && requestCode == 2) {
            String address = data.getExtras().getString("address");
            // Bundle.getDouble yields 0.0 when the key is absent, which gives the string "0.0".
            la_str = data.getExtras().getDouble("la") + "";
            lg_str = data.getExtras().getDouble("lg") + "";
            edtAddress.setText(address);
        } else if (data != null && requestCode == 3) {
            // Replaces both the stored selection and the adapter contents, so the grid shows
            // exactly what the assets screen returned.
            assertSelect = (AssertSelect) data.getSerializableExtra("data");
            assetsAdapter.clear();
            assetsAdapter.addAll(assertSelect.getSelect_data());
        }
    }

    public void addBuliding() {
        // The wait dialog is hidden again in both onSuccess and onError.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // Values come from the fields filled on save and from earlier results; provinceId is
        // fixed, locationX carries the latitude and locationY the longitude.
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("provinceId", "440000");
        params_body.put("cityId", cityId);
        params_body.put("districtId", districtId);
        params_body.put("streetId", streetId);
        params_body.put("bdAddress", address);
        params_body.put("locationX", la_str);
        params_body.put("locationY", lg_str);
        params_body.put("bdName", bulidingName);
        params_body.put("floorsQuan", floorsQuan);
        params_body.put("rentType", rentType);
        if (buildingId != 0) {
            params_body.put("buildingId", buildingId);
        }

        //新增整栋时使用
        Map<String, String> params_rule = new HashMap<>();
        params_rule.put("rlFloorsQuan", rlFloorsQuan);
        params_rule.put("rlRoomQuan", rlRoomQuan);
        params_rule.put("rlSfloor", rlSfloor);
        params_rule.put("rlSRoomNo", rlSRoomNo);
        params_rule.put("rlRoomPref", rlRoomPref);
        JSONObject jsonObjec = new JSONObject(params_rule);
        if (checkbox.isChecked()) {
            params_body.put("bdRoomsRule", jsonObjec);
        }
        // CommonHttpHead combines the body with the shared request header before it is posted.
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010202")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden first, so an exception while parsing below cannot leave the
                            // dialog showing.
                            waitDialogHide();
                            AddBulidingRes res = JsonUtil.from(response.body(), AddBulidingRes.class);
                            // Only bzflag "200" counts as success; any other flag skips straight
                            // to the toast with the server's errmsg, which is also shown after a
                            // success.
                            if (res.getHead().getBzflag().equals("200")) {
                                // The static flags and broadcast code 3 tell other room lists to
                                // reload.
                                RoomsManagerActivity.need_refresh = true;
                                BroadcastUtil.sendBroadcast(AddBuildingActivity.this, 3);
                                RoomsFragment.need_refresh = true;
                                // With the room rule on, the returned buildingId is kept, and the
                                // raw response, rent type, asset selection and joined region text
                                // go to the confirmation screen without calling finish.
                                if (checkbox.isChecked()) {
                                    buildingId = res.getBody().getBuildingId();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("body", response.body());
                                    bundle.putInt("rentType", rentType);
                                    bundle.putSerializable("assertSelect", assertSelect);
                                    bundle.putString("city", txtProvice.getText().toString() + txtCity.getText().toString() + txtDistrict.getText());
                                    doIntent(AddBuildingActivity.this, AddBuildAffirmActivity.class, bundle);
                                } else {
                                    finish();
                                }
                            }
                            SM.toast(AddBuildingActivity.this, res.getHead().getErrmsg());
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
