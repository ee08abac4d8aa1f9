/*
 * Drives the screen where a tenancy is registered for one room. It reads the room passed in the
 * launching intent's "Bundle" extra, posts to "0010313" to load the room's owner, fees, renters
 * and contract, and fills the form from the reply. Renters come back from AddUserActivity under
 * request code 1, and extra fees from AddOtherCostActivity under code 2; both land in the two
 * adapters. txt_ok validates the inputs and builds a RentInfoRegisterReq from them, the adapters
 * and roomModel, which only a successful load sets. submitData then posts it to "0010303" and, on
 * success, moves on to one of two follow-up screens.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.OtherCostAdapter;
import com.evtelix.owner.adapter.RentUserInfoAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.ContFeesData;
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.data.model.RentInfoRegisterData;
import com.evtelix.owner.data.model.RentUserData;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.data.req.RentInfoRegisterReq;
import com.evtelix.owner.data.res.RoomDetailRes;
import com.evtelix.owner.data.res.RoomRentRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.BroadcastUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.FullLoadListView;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 租赁登记信息
 */

public class RoomRentalRegistrationActivity extends BaseActivity {
    /**
     * 房间
     */
    @Bind(R.id.ly_room_info)
    LinearLayout lyRoomInfo;
    /**
     * 楼栋房间名称
     */
    @Bind(R.id.txt_build_id)
    TextView txtBuildId;
    /**
     * 楼栋地址
     */
    @Bind(R.id.txt_build_address)
    TextView txtBuildAddress;
    /**
     * 租客/承租人信息
     */
    @Bind(R.id.img_rent_info)
    ImageView imgRentInfo;
    /**
     * 姓名
     */
    @Bind(R.id.edt_ower_name)
    EditText edtOwerName;
    /**
     * 身份证号
     */
    @Bind(R.id.edt_ower_card_num)
    EditText edtOwerCardNum;
    /**
     * 手机号码
     */
    @Bind(R.id.edt_ower_tel)
    EditText edtOwerTel;
    /**
     * 添加承租人
     */
    @Bind(R.id.img_user_info)
    ImageView imgUserInfo;
    /**
     * 租客/承租人信息
     */
    @Bind(R.id.ly_user_info)
    LinearLayout lyUserInfo;
    /**
     * 承租人信息列表
     */
    @Bind(R.id.listview1)
    FullLoadListView listview1;
    /**
     * 起始日期
     */
    @Bind(R.id.edt_time_begin)
    TextView edtTimeBegin;
    /**
     * 截止日期
     */
    @Bind(R.id.edt_time_end)
    TextView edtTimeEnd;
    /**
     * 租金
     */
    @Bind(R.id.edt_rent_amount)
    EditText edtRentAmount;
    /**
     * 押金
     */
    @Bind(R.id.edt_yajin_amount)
    EditText edtYajinAmount;
    /**
     * 水费
     */
    @Bind(R.id.edt_water)
    EditText edtWater;
    /**
     * 电费
     */
    @Bind(R.id.edt_dian)
    EditText edtDian;
    /**
     * 公共水费
     */
    @Bind(R.id.edt_water_public)
    EditText edtWaterPublic;
    /**
     * 公共电费
     */
    @Bind(R.id.edt_dian_public)
    EditText edtDianPublic;
    /**
     * 水表起始
     */
    @Bind(R.id.edt_water_beg)
    EditText edtWaterBeg;
    /**
     * 电表起始
     */
    @Bind(R.id.edt_dian_beg)
    EditText edtDianBeg;
    /**
     * 交租日
     */
    @Bind(R.id.edt_calcute_day)
    EditText edtCalcuteDay;
    /**
     * 其他费用列表
     */
    @Bind(R.id.listview2)
    FullLoadListView listview2;
    /**
     * 其他协议
     */
    @Bind(R.id.ly_other_agrement)
    LinearLayout lyOtherAgrement;

    /**
     * Free text sent as the contract's contHtml. It is prefilled from contInfo.getContHtml() when
     * the load reply has a contract, and is never checked before submit.
     */
    @Bind(R.id.edt_info)
    EditText edtInfo;
    /**
     * 返回
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    /**
     * 标题
     */
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * 房间详细参数
     */
    @Bind(R.id.ly_room_info_child)
    LinearLayout lyRoomInfoChild;
    /**
     * Header row; clicking it toggles lyRentInfoChild between VISIBLE and GONE.
     */
    @Bind(R.id.ly_rent_info)
    LinearLayout lyRentInfo;
    /**
     * Collapsible body under lyRentInfo.
     */
    @Bind(R.id.ly_rent_info_child)
    LinearLayout lyRentInfoChild;
    /**
     * Collapsible body under lyOtherAgrement.
     */
    @Bind(R.id.ly_other_agrement_child)
    LinearLayout lyOtherAgrementChild;
    /**
     * A checked rb_ht_yes sends haveEcont "0"; any other state, including no selection, sends "1".
     */
    @Bind(R.id.radiogroup_ht)
    RadioGroup radiogroupHt;
    /**
     * A checked rb_yes sends isLROkValidate "0" and leads to FirstBillActivity after submit. Any
     * other state sends "1" and leads to WaitRenterSureActivity. A load reply with isLROkValidate
     * 1 checks rb_no.
     */
    @Bind(R.id.radiogroup_qy)
    RadioGroup radiogroupQy;
    /**
     * Opens AddOtherCostActivity; the new fee comes back under request code 2.
     */
    @Bind(R.id.img_other_cost)
    ImageView imgOtherCost;

    /**
     * Renters shown in listview1. An empty adapter blocks submit, and each row's renterId becomes
     * one entry of body.renters.
     */
    RentUserInfoAdapter rentUserInfoAdapter;
    /**
     * Extra fee rows shown in listview2. They are seeded from the reply's _$30 group and extended
     * by request code 2 results; all of them are appended to contFees on submit.
     */
    OtherCostAdapter otherCostAdapter;

    /**
     * Room handed in by the caller. It supplies the ids, the label text and any existing contract
     * dates, and submitData reads it again for the building name and room number.
     */
    RoomModel data;
    /**
     * Room detail from the load reply, set only when bzflag is "200". While it is null, txt_ok
     * shows a load-failure toast instead of submitting, because the fee field names come from it.
     */
    RoomModel roomModel;
    /**
     * Room and building ids are kept as text, filled in initView, because both requests send them
     * as strings.
     */
    String roomId = "";
    String buildingId = "";
    /**
     * Chosen lease dates; these fields, not the TextView text, are validated and sent. The start
     * defaults to SM.getSaveDate2(). The end stays "" until it is picked or taken from an existing
     * contract, so a new tenancy cannot be submitted without picking one.
     */
    String tenantSDate = "";
    String tenantEDate = "";


    /**
     * Layout and view binding happen before super.onCreate, so the bound fields are already set
     * while the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_rental_registration);
        ButterKnife.bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Precondition: the intent must carry a "Bundle" extra holding a RoomModel under "data", and
     * that model's getContInfo() must be non-null, since both are dereferenced without checks.
     */
    @Override
    public void initView() {
        setTitle("租赁登记");
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        data = (RoomModel) bundle.getSerializable("data");
        roomId = data.getRoomId()+"";
        buildingId = data.getBuildingId()+"";
        // Both adapters start empty; rows arrive from getContData's reply and from
        // onActivityResult.
        rentUserInfoAdapter = new RentUserInfoAdapter(this, new ArrayList<UserInfoData>(), R.layout.item_rent_user_delete);
        listview1.setAdapter(rentUserInfoAdapter);
        // Tapping a renter row opens AddUserActivity with that renter under "data" for editing.
        // Its result, under request code 1, replaces the row with the same renterId.
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RoomRentalRegistrationActivity.this, AddUserActivity.class);
                intent.putExtra("ownerId", data.getOwnerId());
                intent.putExtra("data", rentUserInfoAdapter.getData(position));
                intent.putExtra("roomId", data.getRoomId());
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        otherCostAdapter = new OtherCostAdapter(RoomRentalRegistrationActivity.this, new ArrayList<ContFeesData>());
        listview2.setAdapter(otherCostAdapter);

        // The label is the building name followed directly by the room number; for example, names
        // "A" and "101" show "A101".
        txtBuildId.setText(data.getBdName() + data.getRoomNo());
        txtBuildAddress.setText(data.getBdAddress());
        tenantSDate = SM.getSaveDate2();

        edtTimeBegin.setText(SM.getSaveDate2());
        // A non-zero contId means the room already has a contract, so its dates and balance day
        // replace the defaults. With contId 0, the start stays at today's default and the end
        // stays empty.
        if (data.getContInfo().getContId() != 0) {
            tenantSDate = data.getContInfo().getTenantSDate();
            tenantEDate = data.getContInfo().getTenantEDate();

            edtTimeBegin.setText(tenantSDate);
            edtTimeEnd.setText(tenantEDate);

            edtCalcuteDay.setText(data.getContInfo().getBalanceDate() + "");
        }
        // The load request is sent last, so the adapters its reply fills already exist.
        getContData();
    }

    /**
     * One handler serves all nine clickable ids and switches on the view's id.
     */
    @OnClick({R.id.txt_cancle, R.id.txt_ok, R.id.ly_room_info, R.id.ly_rent_info, R.id.img_user_info, R.id.edt_time_begin, R.id.edt_time_end, R.id.img_other_cost, R.id.ly_other_agrement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                // Every input is trimmed first, so a field holding only spaces counts as blank in
                // the checks below.
                String name = edtOwerName.getText().toString().trim();
                String idCard = edtOwerCardNum.getText().toString().trim();
                String phone = edtOwerTel.getText().toString().trim();
                String balanceDate = edtCalcuteDay.getText().toString().trim();
                String contHtml = edtInfo.getText().toString().trim();
                String zujin = edtRentAmount.getText().toString().trim();
                String yajin = edtYajinAmount.getText().toString().trim();
                String shuifei = edtWater.getText().toString().trim();
                String dianfei = edtDian.getText().toString().trim();
                String shuifei_b = edtWaterBeg.getText().toString().trim();
                String dianfei_b = edtDianBeg.getText().toString().trim();
                String shuifei_p = edtWaterPublic.getText().toString().trim();
                String dianfei_p = edtDianPublic.getText().toString().trim();

                // The checks run in this order and stop at the first failure, so only one message
                // is shown per press. ID card, phone, contHtml and the two public shares are not
                // checked. The final roomModel check keeps a submit from running before the load
                // reply has arrived.
                if (StringUtil.isBlank(name)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入出租人姓名");
                } else if (StringUtil.isBlank(balanceDate)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入交租日");
                } else if (StringUtil.isBlank(tenantSDate)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请选择租期起始时间");
                } else if (StringUtil.isBlank(tenantEDate)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请选择租期结束时间");
                } else if (StringUtil.isBlank(zujin)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入租金");
                } else if (StringUtil.isBlank(yajin)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入押金");
                } else if (StringUtil.isBlank(shuifei)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入水费");
                } else if (StringUtil.isBlank(dianfei)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入电费");
                } else if (StringUtil.isBlank(shuifei_b)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入水表起始");
                } else if (StringUtil.isBlank(dianfei_b)) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请输入电表起始");
                } else if (rentUserInfoAdapter.getCount() == 0) {
                    SM.toast(RoomRentalRegistrationActivity.this, "请添加承租人");
                } else if (roomModel == null) {
                    SM.toast(RoomRentalRegistrationActivity.this, "房间信息加载失败，请稍后重试");
                } else {

                    // ownerId comes from the load reply's roomModel, while the room and building
                    // ids come from the intent's data.
                    RentInfoRegisterData body = new RentInfoRegisterData();
                    body.setOwnerId(roomModel.getOwnerId() + "");
                    body.setBuildingId(buildingId);
                    body.setRoomId(roomId);

                    // Only a checked rb_yes gives "0"; no selection gives "1", the same as a
                    // checked rb_no.
                    if (radiogroupQy.getCheckedRadioButtonId() != R.id.rb_yes) {
                        body.setIsLROkValidate("1");
                    } else {
                        body.setIsLROkValidate("0");
                    }
                    // Same rule for the e-contract group: only rb_ht_yes gives "0".
                    if (radiogroupHt.getCheckedRadioButtonId() != R.id.rb_ht_yes) {
                        body.setHaveEcont("1");
                    } else {
                        body.setHaveEcont("0");
                    }
                    body.setTenantSDate(tenantSDate);
                    body.setTenantEDate(tenantEDate);
                    body.setBalanceDate(balanceDate);
                    body.setContHtml(contHtml);
                    body.setName(name);
                    body.setIdCard(idCard);
                    body.setPhone(phone);
                    // Each entry pairs a server field name with a label and the entered value. The
                    // fixed fees go first, then the extra fee rows.
                    List<ContFeesData> contFees = new ArrayList<>();
                    // Field names are taken by position: _$10 [0]/[1] for rent and deposit, _$20
                    // for water and power, _$21 for the public shares. Each group needs at least
                    // two entries, or get throws. The rent entry is chosen by fieldDesc, as in
                    // the prefill.
                    int rentIdx = "租金".equals(roomModel.getFeeUis().get_$10().get(0).getFieldDesc()) ? 0 : 1;
                    contFees.add(new ContFeesData(roomModel.getFeeUis().get_$10().get(rentIdx).getFieldName(), "租金", zujin));
                    contFees.add(new ContFeesData(roomModel.getFeeUis().get_$10().get(1 - rentIdx).getFieldName(), "押金", yajin));
                    contFees.add(new ContFeesData(roomModel.getFeeUis().get_$20().get(0).getFieldName(), "水费", shuifei));
                    contFees.add(new ContFeesData(roomModel.getFeeUis().get_$20().get(1).getFieldName(), "电费", dianfei));
                    // Meter starting readings travel as body fields, not as fee entries.
                    body.setWater(shuifei_b);
                    body.setPower(dianfei_b);
                    // Blank public shares are sent as "0" rather than left out, so both _$21
                    // entries are always present in contFees.
                    if (StringUtil.isBlank(shuifei_p)) {
                        contFees.add(new ContFeesData(roomModel.getFeeUis().get_$21().get(0).getFieldName(), "水公摊", "0"));
                    } else {
                        contFees.add(new ContFeesData(roomModel.getFeeUis().get_$21().get(0).getFieldName(), "水公摊", shuifei_p));
                    }
                    if (StringUtil.isBlank(dianfei_p)) {
                        contFees.add(new ContFeesData(roomModel.getFeeUis().get_$21().get(1).getFieldName(), "电公摊", "0"));
                    } else {
                        contFees.add(new ContFeesData(roomModel.getFeeUis().get_$21().get(1).getFieldName(), "电公摊", dianfei_p));
                    }

                    // Extra fee rows with a non-null getId() are sent with that id. Rows without
                    // one, such as a fee whose id was never set, use the two-argument form with
                    // just name and price.
                    for (int i = 0; i < otherCostAdapter.getCount(); i++) {
                        ContFeesData other_cost = otherCostAdapter.getmList().get(i);
                        if(other_cost.getId()!=null){
                            contFees.add(new ContFeesData(other_cost.getId(), other_cost.getName(), other_cost.getPrice()));
                        }else{
                            contFees.add(new ContFeesData(other_cost.getName(), other_cost.getPrice()));
                        }

                    }
                    body.setContFees(contFees);
                    // Only each renter's renterId is sent; names and other details stay on the
                    // client.
                    List<RentUserData> renters = new ArrayList<>();
                    for (int i = 0; i < rentUserInfoAdapter.getCount(); i++) {
                        RentUserData rentUserData = new RentUserData();
                        rentUserData.setRenterId(rentUserInfoAdapter.getData(i).getRenterId() + "");
                        renters.add(rentUserData);
                    }
                    body.setRenters(renters);
                    RentInfoRegisterReq req = new RentInfoRegisterReq();
                    req.setBody(body);
                    // The session id is put in the head before JsonUtil.parse turns the whole
                    // request into the JSON text that submitData posts.
                    CommonHead commonHead = new CommonHead();
                    commonHead.setSessionId2(RoomRentalRegistrationActivity.this);
                    req.setHead(commonHead);
                    submitData(JsonUtil.parse(req));
                }

                break;
            // The three header rows toggle their child sections. GONE, unlike INVISIBLE, also
            // removes the section's space from the layout.
            case R.id.ly_room_info:
                if (lyRoomInfoChild.getVisibility() == View.VISIBLE) {
                    lyRoomInfoChild.setVisibility(View.GONE);
                } else {
                    lyRoomInfoChild.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ly_rent_info:
                if (lyRentInfoChild.getVisibility() == View.VISIBLE) {
                    lyRentInfoChild.setVisibility(View.GONE);
                } else {
                    lyRentInfoChild.setVisibility(View.VISIBLE);
                }
                break;
            // Opens AddUserActivity without a "data" extra to add a new renter; its result arrives
            // as request code 1.
            case R.id.img_user_info:
                Intent intent = new Intent(RoomRentalRegistrationActivity.this, AddUserActivity.class);
                intent.putExtra("ownerId", data.getOwnerId());
                intent.putExtra("roomId", data.getRoomId());
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // A new dialog is made on each click. Its callback stores the chosen text in
            // tenantSDate as well as the view, and only the field is validated and sent.
            case R.id.edt_time_begin:
                final DialogChooseData dialogChooseDataBeg = new DialogChooseData();
                dialogChooseDataBeg.showDialog(RoomRentalRegistrationActivity.this, edtTimeBegin, "选择时间", false, true);
                dialogChooseDataBeg.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        tenantSDate = time;
                        edtTimeBegin.setText(time);
                    }
                });
                break;
            // Same as the start date, but the callback writes tenantEDate and edtTimeEnd.
            case R.id.edt_time_end:
                final DialogChooseData dialogChooseDataEnd = new DialogChooseData();
                dialogChooseDataEnd.showDialog(RoomRentalRegistrationActivity.this, edtTimeEnd, "选择时间", false, true);
                dialogChooseDataEnd.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        tenantEDate = time;
                        edtTimeEnd.setText(time);
                    }
                });
                break;
            // The result arrives under request code 2 with "name" and "amount" extras.
            case R.id.img_other_cost:
                Intent intent2 = new Intent(RoomRentalRegistrationActivity.this, AddOtherCostActivity.class);
                startActivityForResult(intent2, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.ly_other_agrement:
                if (lyOtherAgrementChild.getVisibility() == View.VISIBLE) {
                    lyOtherAgrementChild.setVisibility(View.GONE);
                } else {
                    lyOtherAgrementChild.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Posts to interface "0010313" with ownerId read from the saved "userId" preference, not from
     * data. Only a bzflag of "200" fills the form; otherwise the server's errmsg is toasted. Any
     * exception while parsing or filling is printed and toasted, and the form keeps whatever was set up to
     * that point. The wait dialog is hidden on both success and error.
     */
    public void getContData() {
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", roomId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        // The endpoint code is appended to Apisite.common_url. The JSON body is built by
        // CommonHttpHead around ownerId and roomId.
        OkGo.<String>post(Apisite.common_url + "0010313").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so a parse error cannot leave it
                    // showing.
                    waitDialogHide();
                    RoomDetailRes res = JsonUtil.from(response.body(), RoomDetailRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // roomModel is assigned before any field is filled. If filling throws
                        // later, roomModel is already set and txt_ok no longer reports a load
                        // failure.
                        roomModel = res.getBody();
                        edtOwerName.setText(roomModel.getOwnerInfo().getName());
                        edtOwerCardNum.setText(roomModel.getOwnerInfo().getIdCard());
                        edtOwerTel.setText(roomModel.getOwnerInfo().getPhone());

                        //租金押金
                        if(roomModel.getFeeUis().get_$10().size()!=0){
                            if (roomModel.getFeeUis().get_$10().get(0).getFieldDesc().equals("租金")) {
                                edtRentAmount.setText(SM.removeZero(roomModel.getFeeUis().get_$10().get(0).getValue()));
                                edtYajinAmount.setText(SM.removeZero(roomModel.getFeeUis().get_$10().get(1).getValue()));
                            } else {
                                edtRentAmount.setText(SM.removeZero(roomModel.getFeeUis().get_$10().get(1).getValue()));
                                edtYajinAmount.setText(SM.removeZero(roomModel.getFeeUis().get_$10().get(0).getValue()));
                            }
                        }
                        // _$20 is read as water at index 0 and power at index 1, the same order
                        // submission uses when building contFees.
                        if(roomModel.getFeeUis().get_$20().size()!=0){
                            edtWater.setText(SM.removeZero(roomModel.getFeeUis().get_$20().get(0).getValue()));
                            edtDian.setText(SM.removeZero(roomModel.getFeeUis().get_$20().get(1).getValue()));
                        }
                   // _$21 likewise: public water at index 0 and public power at index 1.
                   if(roomModel.getFeeUis().get_$21().size()!=0){
                       edtWaterPublic.setText(SM.removeZero(roomModel.getFeeUis().get_$21().get(0).getValue()));
                       edtDianPublic.setText(SM.removeZero(roomModel.getFeeUis().get_$21().get(1).getValue()));
                   }

                        // Meter readings are set only when non-blank, so a blank reply keeps
                        // whatever is already in the field.
                        if(!StringUtil.isBlank(roomModel.getWater())){
                            edtWaterBeg.setText(roomModel.getWater());
                        }
                        if(!StringUtil.isBlank(roomModel.getPower())){
                            edtDianBeg.setText(roomModel.getPower());
                        }
                        // Each _$30 entry becomes an extra fee row, built with the same
                        // three-argument form that submission uses for rows that have an id.
                        List<ContFeesData> datas = new ArrayList<>();
                        for (int i = 0; i < roomModel.getFeeUis().get_$30().size(); i++) {
                            FeeUisModel feeUisModel = roomModel.getFeeUis().get_$30().get(i);
                            String price = SM.removeZero(feeUisModel.getValue());
                            ContFeesData contFeesData = new ContFeesData(feeUisModel.getFieldName(), feeUisModel.getFieldDesc(), price);
                            datas.add(contFeesData);
                        }
                        // Each renter is copied into a UserInfoData. Its renterId is stored both
                        // through setId and, as text, through setRenterId; the text form is what
                        // onActivityResult matches and what submission sends.
                        List<UserInfoData> userInfoDatas = new ArrayList<>();
                        for (int i = 0; i < roomModel.getRenters().size(); i++) {
                            RentersModel rentersModel = roomModel.getRenters().get(i);
                            UserInfoData userInfoData = new UserInfoData();
                            userInfoData.setName(rentersModel.getName());
                            userInfoData.setId(rentersModel.getRenterId());
                            userInfoData.setIdCard(rentersModel.getIdCard());
                            userInfoData.setPhone(rentersModel.getPhone());
                            userInfoData.setBirthday(rentersModel.getBirthday());
                            userInfoData.setRace(rentersModel.getRace());
                            userInfoData.setAddress(rentersModel.getAddress());
                            userInfoData.setCertFace(rentersModel.getCertFace());
                            userInfoData.setCertBack(rentersModel.getCertBack());
                            userInfoData.setRenterId(rentersModel.getRenterId() + "");
                            userInfoDatas.add(userInfoData);
                        }
                        // The contract id is handed to the renter adapter before the rows are
                        // added.
                        if(roomModel.getContInfo()!=null){
                            rentUserInfoAdapter.setConId(roomModel.getContInfo().getContId()+"");
                            System.out.println("===www===" + roomModel.getContInfo().getContId());
                        }

                        rentUserInfoAdapter.addAll(userInfoDatas);

                        if(roomModel.getContInfo()!=null){
                            edtInfo.setText(roomModel.getContInfo().getContHtml()+"");
                        }
                        // The extra fee list is swapped in, then notifyDataSetChanged redraws
                        // listview2.
                        otherCostAdapter.setmList(datas);
                        otherCostAdapter.notifyDataSetChanged();
                        // Only an isLROkValidate of 1 changes the group, by checking rb_no; other
                        // values leave it as the layout set it.
                        if(roomModel.getIsLROkValidate()==1){
                            radiogroupQy.check(R.id.rb_no);
                        }
                    }else{
                        SM.toast(RoomRentalRegistrationActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(RoomRentalRegistrationActivity.this, "房间信息加载失败，请稍后重试");
                }
            }

            // Hides the dialog before passing the failed response to the base callback.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    /**
     * Results with no data intent, such as a screen closed without returning anything, are ignored
     * whatever the resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A renter result removes the first row whose non-null renterId matches, then appends
            // the returned renter. An edited renter therefore moves to the end of the list, and a
            // new one is simply appended.
            if (requestCode == 1) {
                System.out.println("==onActivityResult=======");
                UserInfoData userInfoData = (UserInfoData) data.getExtras().getSerializable("data");
                for (int i = 0; i < rentUserInfoAdapter.getCount(); i++) {
                    if (rentUserInfoAdapter.getData(i).getRenterId() != null && rentUserInfoAdapter.getData(i).getRenterId().equals(userInfoData.getRenterId())) {
                        rentUserInfoAdapter.remove(i);
                        break;
                    }
                }
                rentUserInfoAdapter.add(userInfoData);
            } else if (requestCode == 2) {
                // The keyboard is hidden and the new fee row appended. Every row's focus flag, the
                // new one included, is cleared before the refresh, and then focus moves to
                // edtInfo.
                SM.goneKeyboard(edtInfo);
                String name = data.getExtras().getString("name");
                String amount = data.getExtras().getString("amount");
                ContFeesData contFeesData = new ContFeesData(name, amount);
                otherCostAdapter.getmList().add(contFeesData);
                for (int i = 0; i < otherCostAdapter.getCount(); i++) {
                    otherCostAdapter.getmList().get(i).setFocus(false);
                }
                otherCostAdapter.notifyDataSetChanged();
                SM.getEdtViewFocus(edtInfo);
            }
        }
    }

    /**
     * Posts the already serialised request to "0010303". On bzflag "200" it sets the static
     * refresh flags of three other screens, opens a follow-up screen and finishes this one; any
     * other flag only shows the server's errmsg.
     */
    public void submitData(String dataStr) {
        waitDialogShow("", true);
        OkGo.<String>post(Apisite.common_url + "0010303").upJson(dataStr).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    RoomRentRes res = JsonUtil.from(response.body(), RoomRentRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        BuildRoomsActivity.need_refesh = true;
                        RoomsManagerActivity.need_refresh = true;
                        RoomDetailActivity.need_refesh = true;
                        // radiogroupQy is read when the reply arrives, not when the request was
                        // sent. Not rb_yes leads to WaitRenterSureActivity with a RoomModel
                        // holding only the building name, room number and each renter's name and
                        // phone. rb_yes sends broadcast 3 and opens FirstBillActivity with the new
                        // contId and the room and building ids.
                        if (radiogroupQy.getCheckedRadioButtonId() != R.id.rb_yes) {
                            Bundle bundle = new Bundle();
                            // This local shadows the roomModel field, so the field keeps the load
                            // reply.
                            RoomModel roomModel = new RoomModel();
                            roomModel.setBdName(data.getBdName());
                            roomModel.setRoomNo(data.getRoomNo());
                            List<RentersModel> rentersModelList = new ArrayList<>();
                            for (int i = 0; i < rentUserInfoAdapter.getCount(); i++) {
                                RentersModel rentersModel = new RentersModel();
                                rentersModel.setName(rentUserInfoAdapter.getData(i).getName());
                                rentersModel.setPhone(rentUserInfoAdapter.getData(i).getPhone());
                                rentersModelList.add(rentersModel);
                            }
                            roomModel.setRenters(rentersModelList);
                            bundle.putSerializable("data", roomModel);
                            doIntent(RoomRentalRegistrationActivity.this, WaitRenterSureActivity.class, bundle);
                            finish();
                        }else{
                            BroadcastUtil.sendBroadcast(RoomRentalRegistrationActivity.this, 3);
                            Bundle budle = new Bundle();
                            budle.putInt("contId", res.getBody().getContId());
                            budle.putString("roomId", roomId);
                            budle.putString("buildingId", buildingId);
                            doIntent(RoomRentalRegistrationActivity.this, FirstBillActivity.class, budle);
                            finish();
                        }
                    } else {
                        SM.toast(RoomRentalRegistrationActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // Parse or navigation errors are printed and reported with a generic message;
                    // the screen stays open so the user can try again.
                    e.printStackTrace();
                    SM.toast(RoomRentalRegistrationActivity.this, "提交失败，请稍后重试");
                }
            }

            // Hides the dialog before passing the failed response to the base callback.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
