/*
 * Edits a room's existing lease record. The screen is filled first from a RoomModel passed in the
 * starting intent and then from a room-detail request, after which the user edits renters, dates,
 * fees and agreement text. The confirm tap validates the form and posts one request. The intent's
 * RoomModel supplies the ids, the room label, the lease dates, the renters and the fee field names
 * that are sent; the server reply fills the owner and fee boxes and can switch optType to 2. The
 * renter and extra-fee lists live in two adapters, which AddUserActivity and AddOtherCostActivity
 * feed back through onActivityResult with request codes 1 and 2.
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
import com.evtelix.owner.data.model.AlterRecord;
import com.evtelix.owner.data.model.ContFeesData;
import com.evtelix.owner.data.model.EditRentRegisterData;
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.data.model.RentUserData;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.data.req.EditRentInfoRegisterReq;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.RoomDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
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

public class EidtRentalRegistrationActivity extends BaseActivity {


    @Bind(R.id.ly_room_info)
    LinearLayout lyRoomInfo;
    @Bind(R.id.txt_build_id)
    TextView txtBuildId;
    @Bind(R.id.txt_build_address)
    TextView txtBuildAddress;
    @Bind(R.id.img_rent_info)
    ImageView imgRentInfo;
    @Bind(R.id.edt_ower_name)
    EditText edtOwerName;
    @Bind(R.id.edt_ower_card_num)
    EditText edtOwerCardNum;
    @Bind(R.id.edt_ower_tel)
    EditText edtOwerTel;
    @Bind(R.id.img_user_info)
    ImageView imgUserInfo;
    @Bind(R.id.ly_user_info)
    LinearLayout lyUserInfo;
    @Bind(R.id.listview1)
    FullLoadListView listview1;
    @Bind(R.id.edt_time_begin)
    TextView edtTimeBegin;
    @Bind(R.id.edt_time_end)
    TextView edtTimeEnd;
    @Bind(R.id.edt_rent_amount)
    EditText edtRentAmount;
    @Bind(R.id.edt_yajin_amount)
    EditText edtYajinAmount;
    @Bind(R.id.edt_calcute_day)
    EditText edtCalcuteDay;
    @Bind(R.id.edt_water)
    EditText edtWater;
    @Bind(R.id.edt_water_public)
    EditText edtWaterPublic;
    @Bind(R.id.edt_dian)
    EditText edtDian;
    @Bind(R.id.edt_dian_public)
    EditText edtDianPublic;
    @Bind(R.id.edt_water_beg)
    EditText edtWaterBeg;
    @Bind(R.id.edt_dian_beg)
    EditText edtDianBeg;
    @Bind(R.id.listview2)
    FullLoadListView listview2;
    @Bind(R.id.ly_other_agrement)
    LinearLayout lyOtherAgrement;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.ly_room_info_child)
    LinearLayout lyRoomInfoChild;
    @Bind(R.id.ly_rent_info)
    LinearLayout lyRentInfo;
    @Bind(R.id.ly_rent_info_child)
    LinearLayout lyRentInfoChild;
    @Bind(R.id.ly_other_agrement_child)
    LinearLayout lyOtherAgrementChild;
    @Bind(R.id.radiogroup_ht)
    RadioGroup radiogroupHt;
    @Bind(R.id.radiogroup_qy)
    RadioGroup radiogroupQy;
    @Bind(R.id.img_other_cost)
    ImageView imgOtherCost;
    @Bind(R.id.edt_mark)
    EditText edtMark;
    @Bind(R.id.ly_mark)
    LinearLayout lyMark;
    /**
     * Holds the renters shown in listview1. Its row layout depends on the intent's rent status,
     * and it is the only source of renters when the form is submitted.
     */
    RentUserInfoAdapter rentUserInfoAdapter;
    /**
     * Holds the extra fees shown in listview2. It is filled from the server reply and appended to
     * from AddOtherCostActivity, and submit walks it after the six fixed fees.
     */
    OtherCostAdapter otherCostAdapter;

    /**
     * These start as empty strings, so the blank checks on submit work before anything is set. The
     * dates are seeded from the intent and then overwritten by the date dialogs.
     */
    String roomId = "",buildingId = "",tenantSDate = "",tenantEDate = "";

    /**
     * optType stays 1 unless getContData sees rentStatus 1 in the reply. The value 2 makes the
     * remark required and adds an AlterRecord on submit.
     */
    int optType = 1;//1出租，2变更
    /**
     * Set once from the intent and kept for the whole screen. Its fee groups, not the server
     * reply's, give the field names that are sent on submit.
     */
    RoomModel data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so the bound views already exist
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_room_rental_registration);
        ButterKnife.bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("修改变更租赁信息");
        // The caller must put a Bundle under "Bundle" holding a serializable RoomModel under
        // "data". Without it this line throws and the screen cannot open.
        data = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        // Both ids are turned into strings here with +"" and are reused by the detail request and
        // the submit request.
        roomId = data.getRoomId() + "";
        buildingId = data.getBuildingId() + "";

        // The renter row layout is chosen once, from the intent's rentStatus: 1 uses
        // item_rent_user and any other value uses item_rent_user_delete. The server reply arriving
        // later does not change this choice.
        if (data.getRentStatus() == 1){
            rentUserInfoAdapter = new RentUserInfoAdapter(this,new ArrayList(),R.layout.item_rent_user);
        }else {
            rentUserInfoAdapter = new RentUserInfoAdapter(this,new ArrayList(),R.layout.item_rent_user_delete);
        }
        listview1.setAdapter(rentUserInfoAdapter);
        // Tapping a renter opens AddUserActivity with that renter under "data". The result returns
        // with request code 1, and onActivityResult then replaces the entry that has the same
        // renterId.
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Intent intent = new Intent(EidtRentalRegistrationActivity.this,AddUserActivity.class);
                intent.putExtra("ownerId",data.getOwnerId());
                intent.putExtra("data",rentUserInfoAdapter.getData(i));
                intent.putExtra("roomId",data.getRoomId());
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        otherCostAdapter = new OtherCostAdapter(this, new ArrayList());
        listview2.setAdapter(otherCostAdapter);


        // The name and the room number are joined with no separator; for example "A" and "101"
        // give "A101".
        txtBuildId.setText(data.getBdName() +  data.getRoomNo());
        txtBuildAddress.setText(data.getBdAddress());

        // The dates go into the fields as well as the text views, because validation and submit
        // read the fields, not the text.
        tenantSDate = data.getContInfo().getTenantSDate();
        tenantEDate = data.getContInfo().getTenantEDate();
        edtTimeBegin.setText(tenantSDate);
        edtTimeEnd.setText(tenantEDate);
        edtCalcuteDay.setText(data.getContInfo().getBalanceDate()+"");
        edtInfo.setText(data.getContInfo().getContHtml());

        // Each RentersModel is copied into a UserInfoData, the type that the adapter and
        // AddUserActivity exchange. renterId becomes a string so that onActivityResult can match
        // it with equals.
        List<UserInfoData> renter = new ArrayList<>();
        for (int i = 0; i < data.getRenters().size(); i++) {

            RentersModel rentersModel = data.getRenters().get(i);
            UserInfoData userInfoData = new UserInfoData();
            userInfoData.setPhone(rentersModel.getPhone());
            userInfoData.setIdCard(rentersModel.getIdCard());
            userInfoData.setId(rentersModel.getId());
            userInfoData.setName(rentersModel.getName());
            userInfoData.setGender(rentersModel.getGender());
            userInfoData.setBirthday(rentersModel.getBirthday());
            userInfoData.setRace(rentersModel.getRace());
            userInfoData.setAddress(rentersModel.getAddress());
            userInfoData.setCertFace(rentersModel.getCertFace());
            userInfoData.setCertBack(rentersModel.getCertBack());
            userInfoData.setRenterId(rentersModel.getRenterId()+"");
            renter.add(userInfoData);
        }
        rentUserInfoAdapter.addAll(renter);


        // The detail request starts after the intent data is shown. Its reply therefore overwrites
        // the owner and fee boxes and may disable some of them.
        getContData();
    }

    /**
     * Sends ownerId (shared-preferences key userId) and roomId, wrapped by CommonHttpHead. On a
     * "200" head flag it fills the owner, fee and meter boxes and the extra-fee list; the reply
     * model itself is not kept.
     */
    public void getContData() {
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", roomId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010313").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The wait dialog is hidden first, so it closes even if parsing below throws.
                    // Any exception in this block is caught and printed, leaving the form filled
                    // only as far as it got.
                    waitDialogHide();
                    RoomDetailRes res = JsonUtil.from(response.body(), RoomDetailRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        RoomModel roomModel = res.getBody();

                        // With rentStatus 1 the screen switches to change mode. optType becomes 2,
                        // the remark row appears, the owner boxes and the rent and deposit boxes
                        // are disabled, and the add-renter button is hidden.
                        if (roomModel.getRentStatus() == 1){

                            optType = 2;
                            lyMark.setVisibility(View.VISIBLE);
                            edtOwerName.setEnabled(false);
                            edtOwerCardNum.setEnabled(false);
                            edtOwerTel.setEnabled(false);
                            imgUserInfo.setVisibility(View.GONE);
                            edtRentAmount.setEnabled(false);
                            edtRentAmount.setBackgroundColor(getResources().getColor(R.color.white));
                            edtYajinAmount.setEnabled(false);
                            edtYajinAmount.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        edtOwerName.setText(roomModel.getOwnerInfo().getName());
                        edtOwerCardNum.setText(roomModel.getOwnerInfo().getIdCard());
                        edtOwerTel.setText(roomModel.getOwnerInfo().getPhone());

                        // Each fee group fills its pair of boxes by position, index 0 then index
                        // 1, and is skipped when the group is empty. Every value is passed through
                        // SM.removeZero before display.
                        if (roomModel.getFeeUis().get_$10().size() != 0){
                            edtRentAmount.setText(SM.removeZero(roomModel.getFeeUis().get_$10().get(0).getValue()));
                            edtYajinAmount.setText(SM.removeZero(roomModel.getFeeUis().get_$10().get(1).getValue()));
                        }
                        if (roomModel.getFeeUis().get_$20().size() != 0){
                            edtWater.setText(SM.removeZero(roomModel.getFeeUis().get_$20().get(0).getValue()));
                            edtDian.setText(SM.removeZero(roomModel.getFeeUis().get_$20().get(1).getValue()));
                        }
                        if (roomModel.getFeeUis().get_$21().size() != 0){
                            edtWaterPublic.setText(SM.removeZero(roomModel.getFeeUis().get_$21().get(0).getValue()));
                            edtDianPublic.setText(SM.removeZero(roomModel.getFeeUis().get_$21().get(1).getValue()));
                        }

                        // Meter start values are written only when present, so a blank reply
                        // leaves those boxes as they were.
                        if (!StringUtil.isBlank(roomModel.getWater())){
                            edtWaterBeg.setText(roomModel.getWater()+"");
                        }
                        if (!StringUtil.isBlank(roomModel.getPower())){
                            edtDianBeg.setText(roomModel.getPower()+"");
                        }

                        // Every entry of _$30 becomes a ContFeesData built from its field name,
                        // its description and the value returned by removeZero, in reply order.
                        List<ContFeesData> datas = new ArrayList<>();
                        for (int i = 0; i < roomModel.getFeeUis().get_$30().size(); i++) {
                            FeeUisModel feeUisModel = roomModel.getFeeUis().get_$30().get(i);
                            String price = SM.removeZero(feeUisModel.getValue());

                            ContFeesData contFeesData = new ContFeesData(feeUisModel.getFieldName(), feeUisModel.getFieldDesc(), price);
                            datas.add(contFeesData);
                        }

                        otherCostAdapter.setmList(datas);
                        otherCostAdapter.notifyDataSetChanged();

                    } else {
                        // On any flag other than "200" only the server's errmsg is shown. The
                        // boxes keep whatever the intent had already set.
                        SM.toast(EidtRentalRegistrationActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure closes the wait dialog and leaves the form as it is.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }


    /**
     * The ids listed here match the nine views that the generated binder gives listeners. Each tap
     * arrives here and is dispatched on the view id.
     */
    @OnClick({R.id.ly_room_info, R.id.ly_rent_info, R.id.img_user_info, R.id.edt_time_begin, R.id.edt_time_end, R.id.ly_other_agrement, R.id.txt_cancle, R.id.txt_ok, R.id.img_other_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_room_info:
                //房源信息折叠
                if (lyRoomInfoChild.getVisibility() == View.VISIBLE) {
                    lyRoomInfoChild.setVisibility(View.GONE);
                } else {
                    lyRoomInfoChild.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ly_rent_info:
                //租客信息折叠
                if (lyRentInfoChild.getVisibility() == View.VISIBLE) {
                    lyRentInfoChild.setVisibility(View.GONE);
                } else {
                    lyRentInfoChild.setVisibility(View.VISIBLE);
                }
                break;
            // Opens AddUserActivity without a renter. The returned renter (request code 1) is
            // appended unless its renterId matches one already in the list.
            case R.id.img_user_info:
                //添加承租人信息
                Intent intent1 = new Intent(this, AddUserActivity.class);
                intent1.putExtra("ownerId", data.getOwnerId());
                intent1.putExtra("roomId", data.getRoomId());
                startActivityForResult(intent1, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // Each tap creates a new dialog. The chosen time updates both tenantSDate and the text
            // view, so only a picked value reaches submit.
            case R.id.edt_time_begin:
                //时间选择器
                DialogChooseData dialogChooseDataBeg = new DialogChooseData();
                dialogChooseDataBeg.showDialog(EidtRentalRegistrationActivity.this, edtTimeBegin, "选择时间", false, true);
                dialogChooseDataBeg.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        tenantSDate = time;
                        edtTimeBegin.setText(time);

                    }
                });
                break;
            case R.id.edt_time_end:
                //时间选择器
                DialogChooseData dialogChooseDataEnd = new DialogChooseData();
                dialogChooseDataEnd.showDialog(EidtRentalRegistrationActivity.this, edtTimeEnd, "选择时间", false, true);
                dialogChooseDataEnd.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        tenantEDate = time;
                        edtTimeEnd.setText(time);

                    }
                });

                break;
            case R.id.ly_other_agrement:
                //其他协议
                if (lyOtherAgrementChild.getVisibility() == View.VISIBLE) {
                    lyOtherAgrementChild.setVisibility(View.GONE);
                } else {
                    lyOtherAgrementChild.setVisibility(View.VISIBLE);
                }
                break;
            // The result comes back with request code 2 and carries name and amount extras.
            case R.id.img_other_cost:
                //添加其他费用
                Intent intent2 = new Intent(this, AddOtherCostActivity.class);
                startActivityForResult(intent2, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_cancle:
                //取消
                finish();
                break;
            // Reads every box, then checks them in a fixed order and shows only the first failing
            // message. The request is built only when every check passes.
            case R.id.txt_ok:
                //提交信息
                String name = edtOwerName.getText().toString().trim();
                String owner_idcard = edtOwerCardNum.getText().toString().trim();
                String owner_tel = edtOwerTel.getText().toString().trim();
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
                String mark = edtMark.getText().toString().trim();


                if (StringUtil.isBlank(name)) {
                    SM.toast(this, "请输入出租人姓名");
                } else if (StringUtil.isBlank(owner_idcard)) {
                    SM.toast(this, "请输入出租人身份证号");
                } else if (StringUtil.isBlank(owner_tel)) {
                    SM.toast(this, "请输入出租人电话");
                } else if (StringUtil.isBlank(balanceDate)) {
                    SM.toast(this, "请输入交租日");
                } else if (StringUtil.isBlank(tenantSDate)) {
                    SM.toast(this, "请选择租期起始时间");
                } else if (StringUtil.isBlank(tenantEDate)) {
                    SM.toast(this, "请选择租期结束时间");
                } else if (StringUtil.isBlank(zujin)) {
                    SM.toast(this, "请输入租金");
                } else if (StringUtil.isBlank(yajin)) {
                    SM.toast(this, "请输入押金");
                } else if (StringUtil.isBlank(shuifei)) {
                    SM.toast(this, "请输入水费");
                } else if (StringUtil.isBlank(dianfei)) {
                    SM.toast(this, "请输入电费");
                } else if (StringUtil.isBlank(shuifei_b)) {
                    SM.toast(this, "请输入水表起始");
                } else if (StringUtil.isBlank(dianfei_b)) {
                    SM.toast(this, "请输入电表起始");
                } else if (StringUtil.isBlank(shuifei_p)) {
                    SM.toast(this, "请输入水费公摊");
                } else if (StringUtil.isBlank(dianfei_p)) {
                    SM.toast(this, "请输入电费公摊");
                } else if (rentUserInfoAdapter.getCount() == 0) {
                    SM.toast(this, "请添加承租人");
                } else if (optType == 2 && StringUtil.isBlank(mark)){
                    SM.toast(this, "请填写备注");
                } else if (data.getFeeUis().get_$10().size() < 2 || data.getFeeUis().get_$20().size() < 2 || data.getFeeUis().get_$21().size() < 2) {
                    SM.toast(this, "费用信息不完整");
                } else {

                    EditRentRegisterData body = new EditRentRegisterData();
                    // contId comes from the intent's contract info, so the edit targets that
                    // contract.
                    body.setContId(data.getContInfo().getContId() + "");
                    body.setOwnerId(SM.spLoadString(this, "userId"));
                    body.setBuildingId(buildingId);
                    body.setRoomId(roomId);

                    // "1" is sent whenever rb_yes is not the checked button, including when
                    // nothing is checked (id -1). "0" is sent only when rb_yes is checked.
                    if (radiogroupQy.getCheckedRadioButtonId() != R.id.rb_yes) {
                        body.setIsLROkValidate("1");
                    }else {
                        body.setIsLROkValidate("0");
                    }

                    // The same rule applies to the contract group: "0" only when rb_ht_yes is
                    // checked, otherwise "1".
                    if (radiogroupHt.getCheckedRadioButtonId() != R.id.rb_ht_yes) {
                        body.setHaveEcont("1");
                    }else {
                        body.setHaveEcont("0");
                    }

                    // The typed owner name fills both ownerSign and name.
                    body.setOwnerSign(name);
                    body.setTenantSDate(tenantSDate);
                    body.setTenantEDate(tenantEDate);
                    body.setBalanceDate(balanceDate);
                    body.setContHtml(contHtml);

                    //1出租，2变更
                    body.setOptType(optType+"");
                    body.setName(name);
                    body.setIdCard(owner_idcard);
                    body.setPhone(owner_tel);

                    // The remark is read again from edtMark. It equals mark, which was already
                    // checked to be non-blank when optType is 2.
                    if (optType == 2){
                        //变动记录
                        body.setAlterRecord(new AlterRecord(edtMark.getText().toString().trim()));
                    }

                    // Fee order is fixed: rent, deposit, water, electricity, water share,
                    // electricity share, then the other fees. For example, two other fees make
                    // eight entries. Field names come from the intent's RoomModel; the checks
                    // above stop unless each of its three groups has at least two items.
                    List<ContFeesData> contFees = new ArrayList<>();
                    //租金
                    contFees.add(new ContFeesData(data.getFeeUis().get_$10().get(0).getFieldName(),"租金",zujin));
                    //押金
                    contFees.add(new ContFeesData(data.getFeeUis().get_$10().get(1).getFieldName(),"押金",yajin));

                    //水费，电费
                    contFees.add(new ContFeesData(data.getFeeUis().get_$20().get(0).getFieldName(),"水费",shuifei));
                    contFees.add(new ContFeesData(data.getFeeUis().get_$20().get(1).getFieldName(),"电费",dianfei));
                    //水电公摊
                    contFees.add(new ContFeesData(data.getFeeUis().get_$21().get(0).getFieldName(),"水公摊",shuifei_p));
                    contFees.add(new ContFeesData(data.getFeeUis().get_$21().get(1).getFieldName(),"电公摊",dianfei_p));

                    //其他费用
                    for (int i = 0; i < otherCostAdapter.getCount() ; i++) {
                        // An entry's id is carried over only when it is present. Otherwise the
                        // two-argument constructor is used with just the name and the price.
                        ContFeesData other_cost = otherCostAdapter.getmList().get(i);

                        if (other_cost.getId() != null) {
                            contFees.add(new ContFeesData(other_cost.getId(), other_cost.getName(), other_cost.getPrice()));
                        }else {
                            contFees.add(new ContFeesData(other_cost.getName(), other_cost.getPrice()));

                        }
                    }

                    body.setContFees(contFees);

                    // These read the same boxes as dianfei_b and shuifei_b, which were already
                    // checked to be non-blank.
                    body.setPower(edtDianBeg.getText().toString().trim());
                    body.setWater(edtWaterBeg.getText().toString().trim());

                    // Only renterId and id are sent for each renter, in adapter order, and id is
                    // turned into a string with +"".
                    List<RentUserData> renters = new ArrayList<>();
                    for (int i = 0; i < rentUserInfoAdapter.getCount() ; i++) {
                        RentUserData rentUserData = new RentUserData();
                        rentUserData.setRenterId(rentUserInfoAdapter.getData(i).getRenterId());
                        rentUserData.setId(rentUserInfoAdapter.getData(i).getId()+"");
                        renters.add(rentUserData);
                    }
                    body.setRenters(renters);

                    EditRentInfoRegisterReq req = new EditRentInfoRegisterReq();
                    req.setBody(body);
                    CommonHead commonHead = new CommonHead();
                    commonHead.setSessionId2(this);
                    req.setHead(commonHead);
                    // The whole request is turned into one JSON string here and handed to
                    // submitData.
                    submitData(JsonUtil.parse(req));

                }
                break;
        }
    }

    /**
     * resultCode is not checked. Any return that carries an Intent is handled by its request code,
     * and a return without one is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == 1) {
                UserInfoData userInfoData = (UserInfoData) data.getExtras().getSerializable("data");
                for (int i = 0; i <rentUserInfoAdapter.getCount() ; i++) {
                    // The first renter with the same renterId is removed and the returned one is
                    // appended, so an edited renter moves to the end. For example, [r1, r2] with
                    // r1 returned becomes [r2, r1], while a renter with a new renterId is simply
                    // appended.
                    if (rentUserInfoAdapter.getData(i).getRenterId().equals(userInfoData.getRenterId())){
                        rentUserInfoAdapter.remove(i);
                        break;
                    }
                }

                rentUserInfoAdapter.add(userInfoData);
            } else if (requestCode == 2) {
                // The new fee is appended to the adapter's own list and the list view is
                // refreshed. On submit it is sent after the six fixed fees, in the order it was
                // added.
                String name = data.getExtras().getString("name");
                String amount = data.getExtras().getString("amount");
                ContFeesData contFeesData = new ContFeesData(name,amount);
                otherCostAdapter.getmList().add(contFeesData);
                otherCostAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posts the serialized request. Only a "200" head flag sets RentInfoActivity.need_refesh and
     * closes this screen.
     */
    public void submitData(String data) {
        waitDialogShow("", true);

        OkGo.<String>post(Apisite.common_url + "0010306").upJson(data).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);

                    // For example, a reply with flag "200" sets the flag, finishes the screen and
                    // still shows errmsg. Any other flag shows errmsg and leaves the form open for
                    // another try.
                    if (res.getHead().getBzflag().equals("200")) {
                        RentInfoActivity.need_refesh = true;
                        finish();
                    }

                    // This toast runs for both outcomes, so the server's errmsg is shown even on
                    // success.
                    SM.toast(EidtRentalRegistrationActivity.this,res.getHead().getErrmsg());

                } catch (Exception e) {
                    // A reply that cannot be parsed shows a generic retry message instead of the
                    // server's message.
                    e.printStackTrace();
                    SM.toast(EidtRentalRegistrationActivity.this, "提交失败，请稍后重试");
                }
            }


            @Override
            public void onError(Response<String> response) {
                // On network failure only the dialog is closed, and the screen stays open with the
                // entered data.
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
