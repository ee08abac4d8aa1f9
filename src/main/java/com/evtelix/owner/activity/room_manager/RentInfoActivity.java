/*
 * Shows the rental registration record of one room to its owner and offers the next lease actions.
 * initView takes a RoomModel from the starting intent and calls getData, which posts the owner,
 * room and contract ids; on a 200 bzflag it replaces roomModel with the server's copy and calls
 * bindValue to fill the views. bindValue chooses the labels of txtDoChange and txtXuzu from
 * rentStatus and renterOkStatus, and onViewClicked later picks an action by comparing those label
 * strings, so the two must change together. stopAgrement and backAgrement post lease changes and
 * close the screen on success, and the static need_refesh flag makes onResume reload.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.HisAlterRecordAdapter;
import com.evtelix.owner.adapter.OtherCosetAdapter;
import com.evtelix.owner.adapter.RentUserInfoAdapter;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.RoomDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.FullLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen state lives in roomModel and in the label text of txtDoChange and txtXuzu; there is no
 * separate status field.
 */
public class RentInfoActivity extends BaseActivity {

    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_build_id)
    TextView txtBuildId;
    @Bind(R.id.txt_build_address)
    TextView txtBuildAddress;
    @Bind(R.id.txt_dian_beg)
    TextView txtDianBeg;
    @Bind(R.id.txt_shui_beg)
    TextView txtShuiBeg;
    @Bind(R.id.ly_roominfo)
    LinearLayout lyRoominfo;
    @Bind(R.id.img_hetong_info)
    ImageView imgHetongInfo;
    @Bind(R.id.txt_user_name)
    TextView txtUserName;
    @Bind(R.id.txt_user_tel)
    TextView txtUserTel;
    @Bind(R.id.txt_user_idcard)
    TextView txtUserIdcard;
    @Bind(R.id.lisetview)
    FullLoadListView lisetview;
    @Bind(R.id.txt_time_beg)
    TextView txtTimeBeg;
    @Bind(R.id.txt_zujin)
    TextView txtZujin;
    @Bind(R.id.txt_yajin)
    TextView txtYajin;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_shui)
    TextView txtShui;
    @Bind(R.id.txt_shui_pub)
    TextView txtShuiPub;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_dian_pub)
    TextView txtDianPub;
    @Bind(R.id.lisetview2)
    FullLoadListView lisetview2;
    @Bind(R.id.ly_hetonginfo)
    LinearLayout lyHetonginfo;
    @Bind(R.id.img_xieyi_info)
    ImageView imgXieyiInfo;
    @Bind(R.id.ly_xieyi_root)
    LinearLayout lyXieyiRoot;
    @Bind(R.id.txt_other_info)
    TextView txtOtherInfo;
    @Bind(R.id.lisetview3)
    FullLoadListView lisetview3;
    @Bind(R.id.txt_do_change)
    TextView txtDoChange;
    @Bind(R.id.txt_xuzu)
    TextView txtXuzu;
    @Bind(R.id.txt_refuse_info)
    TextView txtRefuseInfo;
    @Bind(R.id.ly_refuse_root)
    LinearLayout lyRefuseRoot;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.txt_refuse_time)
    TextView txtRefuseTime;
    /**
     * Starts as the model passed in the intent and is replaced by the server body after each
     * successful getData. getData, stopAgrement and backAgrement all read its contInfo, so it must
     * carry one.
     */
    RoomModel roomModel;
    RentUserInfoAdapter rentUserInfoAdapter;
    OtherCosetAdapter otherCostAdapter;
    HisAlterRecordAdapter hisAlterRecordAdapter;
    /**
     * Static, so it is shared by all instances and can be set without a reference to this screen;
     * onResume clears it and reloads once.
     */
    public static boolean need_refesh=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the views are bound before super.onCreate, so anything the
        // base class runs there already sees non-null view fields.
        setContentView(R.layout.activity_rent_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("租赁登记信息");
        // Expects the starting intent to carry a bundle extra named Bundle that holds a
        // serializable RoomModel under the key data.
        Bundle bundle=getIntent().getBundleExtra("Bundle");
        roomModel= (RoomModel) bundle.getSerializable("data");
        // getData must come after the assignment above, because it reads the room id and the
        // contract id from roomModel.
        getData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before requesting means one setting of the flag triggers one reload,
        // not one per resume.
        if(need_refesh){
            need_refesh=false;
            getData();
        }
    }

    /**
     * Within this class it is called only from getData's success path. It may run again on later
     * reloads over views that are already set.
     */
    public void bindValue(){

        // Name and room number are joined with no separator, so a bdName of A and a roomNo of 101
        // show as A101.
        txtBuildId.setText(roomModel.getBdName()+roomModel.getRoomNo());
        txtBuildAddress.setText(roomModel.getBdAddress());
        txtUserName.setText(roomModel.getOwnerInfo().getName());
        txtUserIdcard.setText(roomModel.getOwnerInfo().getIdCard());
        txtUserTel.setText(roomModel.getOwnerInfo().getPhone());
        // 1=已租, 2=待租, 4=待租待确认
        if(roomModel.getRentStatus()==1){
            // Only rentStatus 1 and some renterOkStatus branches set the button labels; status 2
            // changes just the state text.
            txtState.setText("已租");
            txtDoChange.setText("修改变更");
            txtXuzu.setText("续租");
            txtXuzu.setVisibility(View.VISIBLE);
        }else if(roomModel.getRentStatus()==2){
            txtState.setText("待租(中途正常/异常退房停租)\n");
        }else if(roomModel.getRentStatus()==4){
            // renterOkStatus is read only when rentStatus is 4. Status 0 changes just the state
            // text, and only statuses 1 and 3 touch txtRefuseTime, lyRefuseRoot and scrollView, so
            // on a reload the other branches leave those views as the previous bind set them. A
            // status with no branch changes nothing here.
            if(roomModel.getContInfo().getRenterOkStatus()==0){
                txtState.setText("不需要租客确认合同即可生效");
            }else if(roomModel.getContInfo().getRenterOkStatus()==1){
                txtState.setText("待租待确认(租客待确认)");
                txtDoChange.setText("终止合约");
                txtXuzu.setText("撤回租赁信息");
                txtXuzu.setVisibility(View.VISIBLE);
                txtState.setTextColor(getResources().getColor(R.color.black_txt));
                txtRefuseTime.setVisibility(View.GONE);
                lyRefuseRoot.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }else if(roomModel.getContInfo().getRenterOkStatus()==2){
                txtState.setText("租客同意该合同");
                txtDoChange.setText("下一步");
                txtXuzu.setVisibility(View.GONE);
            }else if(roomModel.getContInfo().getRenterOkStatus()==3){
                txtDoChange.setText("终止合约");
                txtXuzu.setText("修改租赁信息");
                txtXuzu.setVisibility(View.VISIBLE);
                txtState.setText("租客拒绝该合同 ");
                txtRefuseTime.setText(roomModel.getContInfo().getRenterOkTime());
                txtRefuseTime.setVisibility(View.VISIBLE);
                // In the rejection view the refusal time and reason become visible, and the detail
                // scroll view is made INVISIBLE, which hides it but keeps its space in the layout.
                txtState.setTextColor(getResources().getColor(R.color.red));
                txtRefuseInfo.setText(roomModel.getContInfo().getRenterOkReason());
                lyRefuseRoot.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.INVISIBLE);
            }else if(roomModel.getContInfo().getRenterOkStatus()==4){
                txtState.setText("业主撤回合同");
                txtDoChange.setText("终止合约");
                txtXuzu.setText("修改租赁信息");
                txtXuzu.setVisibility(View.VISIBLE);
            }
        }
        // The period text is the start date, the character 至, then the end date, for example S至E.
        txtTimeBeg.setText(roomModel.getContInfo().getTenantSDate()+"至"+roomModel.getContInfo().getTenantEDate());
        // The balance day gets the 日 suffix, so a value of 5 shows as 5日.
        txtTime.setText(roomModel.getContInfo().getBalanceDate()+"日");
        txtOtherInfo.setText(roomModel.getContInfo().getContHtml());

        List<UserInfoData>userInfoDatas=new ArrayList<>();
        // Copies each renter into a UserInfoData for the adapter. An empty renters list gives an
        // empty list view, and getRenters is called on every loop test, so it must not return
        // null.
        for (int k = 0; k <roomModel.getRenters().size() ; k++) {
            RentersModel rentersModel=roomModel.getRenters().get(k);
            UserInfoData userInfoData=new UserInfoData();
            userInfoData.setName(rentersModel.getName());
            userInfoData.setId(rentersModel.getRenterId());
            userInfoData.setIdCard(rentersModel.getIdCard());
            userInfoData.setPhone(rentersModel.getPhone());
            userInfoDatas.add(userInfoData);
        }
        // A new adapter is built on every bind, replacing the one from the previous load.
        rentUserInfoAdapter=new RentUserInfoAdapter(this,userInfoDatas,R.layout.item_rent_user);
        lisetview.setAdapter(rentUserInfoAdapter);
        //租金
//明细租金金额
        try {
            // Meter readings are written only when non-blank; otherwise the view keeps whatever
            // text it had.
            if(!StringUtil.isBlank(roomModel.getWater())){
                txtShuiBeg.setText(roomModel.getWater()+"吨");
            }
            if(!StringUtil.isBlank(roomModel.getPower())){
                txtDianBeg.setText(roomModel.getPower()+"度");
            }
            // Fee lists are read by position: entry 0 of get_$10 goes to txtZujin and entry 1 goes
            // to txtYajin. A missing group or a list that is too short throws inside this try, so
            // the fee views after that point and lisetview2 are left unset.
            txtZujin.setText(roomModel.getFeeUis().get_$10().get(0).getValue()+"元／月");
            txtYajin.setText(roomModel.getFeeUis().get_$10().get(1).getValue()+"元");
//明细水费及电费
            txtDian.setText(roomModel.getFeeUis().get_$20().get(1).getValue()+"元/度");
            // This reads entry 0 of get_$20, while the txtDian line above reads entry 1.
            txtShui.setText(roomModel.getFeeUis().get_$20().get(0).getValue()+"元/吨");
//公摊费
            txtShuiPub.setText(roomModel.getFeeUis().get_$21().get(0).getValue()+"元/月");
            // Entry 0 of get_$21 went to txtShuiPub on the line above, and entry 1 goes to
            // txtDianPub here.
            txtDianPub.setText(roomModel.getFeeUis().get_$21().get(1).getValue()+"元/月");
//其它费用
            otherCostAdapter=new OtherCosetAdapter(this,roomModel.getFeeUis().get_$30(),R.layout.item_other_cost2);
            // get_$30 feeds the other-cost list as a whole, after all the positional reads, so any
            // earlier throw skips it.
            lisetview2.setAdapter(otherCostAdapter);
        }catch (Exception e){
            // A failure is only printed; binding continues with the alteration records below,
            // which sit outside the try.
            e.printStackTrace();
        }
//历史变更记录
        hisAlterRecordAdapter=new HisAlterRecordAdapter(this,roomModel.getAlterRecords(),R.layout.item_alter_record);
        lisetview3.setAdapter(hisAlterRecordAdapter);





    }

    /**
     * Reloads the room detail using the current roomModel's ids and shows the wait dialog while
     * the request runs. On success bindValue redraws the screen; on a bzflag other than 200 the
     * server's errmsg is toasted.
     */
    public void getData(){
        waitDialogShow("",true);
        Map<String,Object> params_body =new HashMap<>();
        // ownerId is whatever SM.spLoadString returns for the key userId.
        params_body.put("ownerId",SM.spLoadString(this, "userId"));
        params_body.put("roomId",roomModel.getRoomId());
        params_body.put("contId",roomModel.getContInfo().getContId());
        // The params map goes through CommonHttpHead.createHttpHeader, and the resulting
        // JSONObject is posted as the JSON body to Apisite.common_url plus the fixed code 0010313.
        JSONObject jsonObject2= CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url+"0010313")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so a parse exception, which is only
                    // printed, does not leave it on screen.
                    waitDialogHide();
                    RoomDetailRes res= JsonUtil.from(response.body(),RoomDetailRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // roomModel is replaced before bindValue runs, so the views and any later
                        // button actions use the fresh data.
                        roomModel=res.getBody();
                        bindValue();
                    }else{
                        SM.toast(RentInfoActivity.this,res.getHead().getErrmsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Errors hide the dialog and defer to StringCallback's default handling; no toast
                // is shown here.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    /**
     * One handler serves all four click targets. For the two buttons the action depends on the
     * label bindValue wrote, not directly on the room status.
     */
    @OnClick({R.id.ly_roominfo_root, R.id.ly_hetonginfo_root, R.id.txt_do_change, R.id.txt_xuzu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_roominfo_root:
                // Toggles the room info section: any state other than VISIBLE, including
                // INVISIBLE, becomes VISIBLE.
                if(lyRoominfo.getVisibility()==View.VISIBLE){
                    lyRoominfo.setVisibility(View.GONE);
                }else{
                    lyRoominfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ly_hetonginfo_root:
                if(lyHetonginfo.getVisibility()==View.VISIBLE){
                    lyHetonginfo.setVisibility(View.GONE);
                }else{
                    lyHetonginfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_do_change:
                // Matches the exact label string. A label none of the branches expect, such as the
                // layout's own text when bindValue set none, makes the click do nothing. For
                // example, rentStatus 4 with renterOkStatus 2 sets 下一步, which opens
                // FirstBillActivity.
                String button_state1=txtDoChange.getText().toString();
                if(button_state1.equals("终止合约")){
                    stopAgrement();
                }else if(button_state1.equals("下一步")){
                    Bundle budle = new Bundle();
                    // contId is passed as an int, while roomId and buildingId are turned into
                    // strings by appending an empty string.
                    budle.putInt("contId", roomModel.getContInfo().getContId());
                    budle.putString("roomId",roomModel.getRoomId()+"");
                    budle.putString("buildingId",roomModel.getBuildingId()+"");
                    doIntent(this,FirstBillActivity.class,budle);
                    // Finishing here removes this screen, so going back from the bill screen skips
                    // it.
                    this.finish();
                }else if(button_state1.equals("修改变更")){
                    Bundle bundle2=new Bundle();
                    bundle2.putSerializable("data",roomModel);
                    bundle2.putString("optType","1");
                    // Same target and extras as the 修改租赁信息 action under txtXuzu; optType is 1 in
                    // both.
                    doIntent(RentInfoActivity.this, EidtRentalRegistrationActivity.class,bundle2);
                }
                break;
            case R.id.txt_xuzu:
                String button_state=txtXuzu.getText().toString();
                if(button_state.equals("续租")){
                    Bundle bundle1=new Bundle();
                    bundle1.putSerializable("data",roomModel);
                    // Renewal passes the whole roomModel and leaves this screen open underneath.
                    doIntent(this, ReletRoomActivity.class,bundle1);
                }else if(button_state.equals("撤回租赁信息")){
                    backAgrement();
                }else if(button_state.equals("修改租赁信息")){
                    Bundle bundle2=new Bundle();
                    bundle2.putSerializable("data",roomModel);
                    bundle2.putString("optType","1");
                    doIntent(RentInfoActivity.this, EidtRentalRegistrationActivity.class,bundle2);
                }
                break;
        }
    }
    /**
     * Ends the contract by posting ownerId and contId to the code 0010305. On success it flags
     * BuildRoomsActivity and RoomDetailActivity to reload and closes this screen; otherwise it
     * toasts the server's errmsg.
     */
    public void stopAgrement() {
//终止合约
        waitDialogShow("",true);
        Map<String,Object> params_body =new HashMap<>();
        params_body.put("ownerId",SM.spLoadString(this, "userId"));
        params_body.put("contId",roomModel.getContInfo().getContId());
        JSONObject jsonObject2= CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url+"0010305")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res= JsonUtil.from(response.body(),CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Both flags are set before finish, so they are already in place when an
                        // earlier screen returns to the front.
                        BuildRoomsActivity.need_refesh=true;
                        RoomDetailActivity.need_refesh=true;
                        RentInfoActivity.this.finish();
                    }else{
                        SM.toast(RentInfoActivity.this,res.getHead().getErrmsg());
                    }

                }catch (Exception e){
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





    /**
     * Withdraws the lease by posting ownerId and contId to the code 0010309. On success it opens
     * RoomRentalRegistrationActivity with the current roomModel, flags only BuildRoomsActivity for
     * reload and closes this screen.
     */
    public void backAgrement() {
//撤回租赁信息
        waitDialogShow("",true);
        Map<String,Object> params_body =new HashMap<>();
        params_body.put("ownerId",SM.spLoadString(this, "userId"));
        params_body.put("contId",roomModel.getContInfo().getContId());
        JSONObject jsonObject2= CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url+"0010309")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res= JsonUtil.from(response.body(),CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("data",roomModel);
                        // The new screen is started before finish, so it takes this screen's place
                        // rather than the screen beneath it.
                        doIntent(RentInfoActivity.this,RoomRentalRegistrationActivity.class,bundle);
                        BuildRoomsActivity.need_refesh=true;
                        RentInfoActivity.this.finish();
                    }else{
                        SM.toast(RentInfoActivity.this,res.getHead().getErrmsg());
                    }

                }catch (Exception e){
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
