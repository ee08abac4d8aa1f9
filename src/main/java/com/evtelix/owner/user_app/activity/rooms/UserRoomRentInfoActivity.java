/*
 * Shows one room's rental registration and offers two server actions on it, behind txt_ok and
 * txt_back. initView reads a RoomModel from the intent and uses its three ids to request full
 * details. A successful reply replaces roomModel with the server's copy, and bindValue fills the
 * screen from it. The txt_ok and txt_back paths then post ownerId and the contract id taken from
 * roomModel, and on success set MyRoomsActivity.need_refresh before closing. Section headers
 * toggle their bodies locally, with no request.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.HisAlterRecordAdapter;
import com.evtelix.owner.adapter.OtherCosetAdapter;
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.res.RoomDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.FullLoadListView;
import com.evtelix.owner.view.dialog.DialogWithInput;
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
 * Each of the four network methods shows the wait dialog before posting and hides it first in both
 * callbacks, so the dialog closes whether or not the reply parses.
 */
public class UserRoomRentInfoActivity extends BaseActivity {


    @Bind(R.id.ly_room_info_root)
    LinearLayout lyRoomInfoRoot;
    @Bind(R.id.ly_room_info)
    LinearLayout lyRoomInfo;
    @Bind(R.id.ly_agreement_info_root)
    LinearLayout lyAgreementInfoRoot;
    @Bind(R.id.txt_ower_name)
    TextView txtOwerName;
    @Bind(R.id.ly_agreement_info)
    LinearLayout lyAgreementInfo;
    @Bind(R.id.ly_protocol_info)
    LinearLayout lyProtocolInfo;
    @Bind(R.id.ly_change_info_root)
    LinearLayout lyChangeInfoRoot;
    @Bind(R.id.txt_back)
    TextView txtBack;
    @Bind(R.id.txt_ok)
    TextView txtOk;
    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_shui_beg)
    TextView txtShuiBeg;
    @Bind(R.id.txt_dian_beg)
    TextView txtDianBeg;
    @Bind(R.id.txt_ower_tel)
    TextView txtOwerTel;
    @Bind(R.id.txt_ower_card_num)
    TextView txtOwerCardNum;
    @Bind(R.id.ly_renter_root)
    LinearLayout lyRenterRoot;
    @Bind(R.id.txt_period)
    TextView txtPeriod;
    @Bind(R.id.txt_zujin)
    TextView txtZujin;
    @Bind(R.id.txt_yajin)
    TextView txtYajin;
    @Bind(R.id.txt_calcute_time)
    TextView txtCalcuteTime;
    @Bind(R.id.txt_shuifei)
    TextView txtShuifei;
    @Bind(R.id.txt_shuifei_pub)
    TextView txtShuifeiPub;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_dian_pub)
    TextView txtDianPub;
    @Bind(R.id.listview)
    FullLoadListView listview;
    @Bind(R.id.ly_protocol_info_root)
    LinearLayout lyProtocolInfoRoot;
    @Bind(R.id.txt_other_protocol)
    TextView txtOtherProtocol;
    @Bind(R.id.ly_action_root)
    LinearLayout lyActionRoot;
    @Bind(R.id.lisetview3)
    FullLoadListView lisetview3;

    /**
     * Starts as the intent's copy and is overwritten by the body of a successful detail reply.
     * bindValue, cnacleAgressment and sureCont read whichever copy is current at the time they
     * run.
     */
    RoomModel roomModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout and bindings are in place before super.onCreate runs, so anything
        // BaseActivity does during its onCreate finds the bound fields non-null.
        setContentView(R.layout.activity_user_room_rent_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("查看租赁登记信息");
        // The intent must carry a Bundle extra under the key Bundle, holding a RoomModel under
        // data. If the Bundle is missing, this line throws a NullPointerException; if data is
        // missing, the next line does.
        roomModel= (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        getContData(roomModel.getOwnerId(),roomModel.getRoomId(),roomModel.getContId());
    }

    public void getContData(int ownerId, int roomId, int contId)
    {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", ownerId);
        params_body.put("roomId", roomId);
        params_body.put("contId", contId);
        // CommonHttpHead wraps the three ids in the JSON request envelope, and the code appended
        // to Apisite.common_url selects the endpoint.
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = (PostRequest) OkGo.post(Apisite.common_url+"0010313")
                .upJson(jsonObject);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    RoomDetailRes res = JsonUtil.from(response.body(), RoomDetailRes.class);
                    // Only the string 200 in head.bzflag counts as success. Any other flag shows
                    // the server's errmsg and leaves the screen unfilled.
                    if (res.getHead().getBzflag().equals("200")) {
                        roomModel = res.getBody();


                       // bindValue runs inside this try. If the response lacks a field it reads,
                       // the user is told and the screen stays partly filled.
                       bindValue();
                    } else {
                        SM.toast(UserRoomRentInfoActivity.this, res.getHead().getErrmsg());

                    }
                } catch (Exception e) {
                    // Parse failures and a missing head end up here; the user is told.
                    e.printStackTrace();
                    SM.toast(UserRoomRentInfoActivity.this, "数据加载失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                // Hides the dialog and then falls back to StringCallback's default error handling;
                // nothing is toasted here.
                super.onError(response);
            }
        });
    }

    public void bindValue()
    {
        // Building name and room number are joined with no separator, so bdName A and roomNo 101
        // show as A101. Each value below has its unit suffix appended.
        txtBuildName.setText(roomModel.getBdName()+roomModel.getRoomNo());
        txtAddress.setText(roomModel.getBdAddress());
        txtShuiBeg.setText(roomModel.getWater()+"吨");
        txtDianBeg.setText(roomModel.getPower()+"度");
        txtOwerName.setText(roomModel.getOwnerInfo().getName());
        txtOwerTel.setText(roomModel.getOwnerInfo().getPhone());
        txtOwerCardNum.setText(roomModel.getOwnerInfo().getIdCard());
        txtCalcuteTime.setText(roomModel.getContInfo().getBalanceDate()+"日/月");
        txtPeriod.setText(roomModel.getContInfo().getTenantSDate()+" 至 "+roomModel.getContInfo().getTenantEDate());
        // Fee values are read by fixed position. _$10 needs at least two entries (0 for txtZujin,
        // 1 for txtYajin), _$20 needs two for txtShuifei and txtDian, and _$21 needs two for
        // txtShuifeiPub and txtDianPub. A shorter list throws IndexOutOfBoundsException.
        txtZujin.setText(roomModel.getFeeUis().get_$10().get(0).getValue()+"元/月");
        txtYajin.setText(roomModel.getFeeUis().get_$10().get(1).getValue()+"元");
        txtShuifei.setText(roomModel.getFeeUis().get_$20().get(0).getValue()+"元／吨");
        txtDian.setText(roomModel.getFeeUis().get_$20().get(1).getValue()+"元／度");
        txtShuifeiPub.setText(roomModel.getFeeUis().get_$21().get(0).getValue()+"元／月");
        txtDianPub.setText(roomModel.getFeeUis().get_$21().get(1).getValue()+"元／月");


        // lyActionRoot is made visible only when contStatus is 0. For any other status this method
        // leaves its visibility unchanged.
        if(roomModel.getContInfo().getContStatus()==0)
        {
            lyActionRoot.setVisibility(View.VISIBLE);
        }
        // Entries whose value is 0 are dropped: values 0, 80, 0 leave a one-entry list holding 80.
        // When _$30 is null, listview gets no adapter here.
        if(roomModel.getFeeUis().get_$30()!=null) {
            List<FeeUisModel> datas=new ArrayList<>();
            for(int i=0;i<roomModel.getFeeUis().get_$30().size();i++)
            {
                if(roomModel.getFeeUis().get_$30().get(i).getValue()!=0)
                {
                    datas.add(roomModel.getFeeUis().get_$30().get(i));
                }
            }

            OtherCosetAdapter adapter = new OtherCosetAdapter(this, datas, R.layout.item_other_cost2);
            listview.setAdapter(adapter);
        }
       txtOtherProtocol.setText(roomModel.getContInfo().getContHtml());
        // Clearing the container first keeps a repeated bindValue from appending a second row for
        // every renter.
        lyRenterRoot.removeAllViews();
        for (int i = 0; i < roomModel.getRenters().size(); i++) {
            RentersModel rentersModel=roomModel.getRenters().get(i)  ;

            View view = getLayoutInflater().inflate(R.layout.view_renter, null);
            TextView txtName = (TextView) view.findViewById(R.id.txt_username);
            // Each row shows name, phone and id card, separated by two spaces.
            txtName.setText(rentersModel.getName() + "  " + rentersModel.getPhone() + "  " + rentersModel.getIdCard());
            lyRenterRoot.addView(view);
            }

        HisAlterRecordAdapter hisAlterRecordAdapter=new HisAlterRecordAdapter(this,roomModel.getAlterRecords(),R.layout.item_alter_record);
        lisetview3.setAdapter(hisAlterRecordAdapter);
    }



    /**
     * Posts the stored userId as ownerId to a separate endpoint and parses the reply as LoginRes.
     * The only visible effect is a toast of errmsg when the flag is not 200; a success changes
     * nothing on screen.
     */
    public void getData()
    {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this,"userId"));
        params_body.put("passwd", "");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = (PostRequest) OkGo.post(Apisite.common_url+"0010205")
                .upJson(jsonObject);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                    if (!res.getHead().getBzflag().equals("200")) {
                        SM.toast(UserRoomRentInfoActivity.this, res.getHead().getErrmsg());

                    }
                } catch (Exception e) {
                    // A parse failure here is only logged, and the user sees no message.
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
     * One handler serves every listed id. ly_agreement_info is in the list but has no case below,
     * so its clicks pass through the switch with no effect.
     */
    @OnClick({R.id.txt_back, R.id.txt_ok, R.id.ly_room_info_root, R.id.ly_agreement_info_root, R.id.ly_agreement_info, R.id.ly_protocol_info_root, R.id.ly_change_info_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:

                // Nothing is sent until the user confirms. onConfig passes the text entered in the
                // dialog to cnacleAgressment as renterOkReason, and onCancle closes without a
                // request.
                DialogWithInput dialogWithInput=new DialogWithInput();
                dialogWithInput.dialogWithSureInfo(UserRoomRentInfoActivity.this,"退回确认");
                dialogWithInput.setOnPopClickListenner(new DialogWithInput.OnPopClickListenner() {
                    @Override
                    public void onConfig(String info) {
                        cnacleAgressment(info);
                    }

                    @Override
                    public void onCancle() {

                    }
                });

                break;
            case R.id.txt_ok:
                // This path has no confirmation step, and the request is posted immediately.
                sureCont();
                break;
            case R.id.ly_room_info_root:
                // Each header flips its body between VISIBLE and GONE. Any state other than
                // VISIBLE, INVISIBLE included, becomes VISIBLE.
                if (lyRoomInfo.getVisibility() == View.VISIBLE) {
                    lyRoomInfo.setVisibility(View.GONE);
                } else {
                    lyRoomInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ly_agreement_info_root:
                if (lyAgreementInfo.getVisibility() == View.VISIBLE) {
                    lyAgreementInfo.setVisibility(View.GONE);
                } else {
                    lyAgreementInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ly_protocol_info_root:
                if (lyProtocolInfo.getVisibility() == View.VISIBLE) {
                    lyProtocolInfo.setVisibility(View.GONE);
                } else {
                    lyProtocolInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ly_change_info_root:
                // This header toggles the list itself, not a surrounding container.
                if (lisetview3.getVisibility() == View.VISIBLE) {
                    lisetview3.setVisibility(View.GONE);
                } else {
                    lisetview3.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The contract id comes from roomModel.getContInfo(), so if contInfo is null this throws
     * before any request is made. The reason string is sent as given, including empty input.
     */
    public void cnacleAgressment(String renterOkReason)
    {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", roomModel.getOwnerId());
        params_body.put("contId", roomModel.getContInfo().getContId());
        params_body.put("renterOkReason", renterOkReason);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = (PostRequest) OkGo.post(Apisite.common_url+"0010312")
                .upJson(jsonObject);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {

                        // On success this path also opens MyRoomsActivity through doIntent before
                        // finish, while sureCont only finishes.
                        MyRoomsActivity.need_refresh=true;
                        doIntent(UserRoomRentInfoActivity.this,MyRoomsActivity.class);
                        finish();
                    } else {
                        SM.toast(UserRoomRentInfoActivity.this, res.getHead().getErrmsg());

                    }
                } catch (Exception e) {
                    // A parse failure here is only logged, and the user stays on the screen with
                    // no message, unlike in sureCont.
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
     * Posts only ownerId and the contract id. On a 200 reply it sets need_refresh and finishes,
     * returning to whichever activity is below in the back stack.
     */
    public void sureCont()
    {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", roomModel.getOwnerId());
        params_body.put("contId", roomModel.getContInfo().getContId());
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = (PostRequest) OkGo.post(Apisite.common_url+"0010311")
                .upJson(jsonObject);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {

                        MyRoomsActivity.need_refresh=true;
                        finish();
                    } else {
                        SM.toast(UserRoomRentInfoActivity.this, res.getHead().getErrmsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(UserRoomRentInfoActivity.this, "提交失败");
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
