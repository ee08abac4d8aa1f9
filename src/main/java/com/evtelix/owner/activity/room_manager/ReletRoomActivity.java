/*
 * Lets the user extend a room's tenancy. It reads a RoomModel from the starting intent, fills in
 * the building, address and current contract dates, and offers a new end date through three radio
 * buttons or a date dialog. Both paths write into txtTimeEnd, and whichever was used last wins.
 * The ok view posts that end date with the owner id and contract id, and the cancel view closes
 * the screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReletRoomActivity extends BaseActivity {


    @Bind(R.id.txt_building)
    TextView txtBuilding;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.tt)
    TextView tt;
    @Bind(R.id.txt_days)
    TextView txtDays;
    @Bind(R.id.txt_time_beg)
    TextView txtTimeBeg;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.txt_cancle)
    TextView txtCancle;
    @Bind(R.id.txt_ok)
    TextView txtOk;

    /**
     * Set once in initView and read later by the radio listener and by doRelet, so both need
     * initView to have run first.
     */
    RoomModel roomModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_relet);
        ButterKnife.bind(this);
        // views are bound before the base class setup runs
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("续租");
        // The starting intent must carry a bundle extra named "Bundle" holding a Serializable
        // RoomModel under "data", or this line throws.
        roomModel = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        txtAddress.setText("" + roomModel.getBdAddress());
        txtBuilding.setText(roomModel.getBdName() + roomModel.getRoomNo());
        txtTimeBeg.setText(roomModel.getContInfo().getTenantSDate());
        txtTimeEnd.setText(roomModel.getContInfo().getTenantEDate());
        // Every branch starts from the contract's stored end date, not from what txtTimeEnd
        // currently shows, so going from rb1 to rb3 and back does not pile up. Each branch passes
        // that date with 3, 6 or 12 to SM.getModifyNumDaysAgo.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Any other id, such as -1 after the group is cleared, leaves this empty and
                // blanks the end field.
                String endData = "";
                if (i == R.id.rb1) {
                    endData = SM.getModifyNumDaysAgo(roomModel.getContInfo().getTenantEDate(), 3);
                } else if (i == R.id.rb2) {
                    endData = SM.getModifyNumDaysAgo(roomModel.getContInfo().getTenantEDate(), 6);
                } else if (i == R.id.rb3) {
                    endData = SM.getModifyNumDaysAgo(roomModel.getContInfo().getTenantEDate(), 12);
                }
                txtTimeEnd.setText(endData);
            }
        });
        // When this changes the checked button, the listener above runs and replaces the contract
        // end date set earlier with the rb1 result.
        radiogroup.check(R.id.rb1);
    }

    @OnClick({R.id.txt_time_beg, R.id.txt_time_end, R.id.txt_cancle, R.id.txt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time_end:
                DialogChooseData dialogChooseData = new DialogChooseData();
                // A date picked in the dialog overwrites the radio-derived value, and touching a
                // radio button afterwards overwrites the pick again.
                dialogChooseData.showDialog(this, txtTimeEnd, "选择截止时间", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String strTime) {
                        txtTimeEnd.setText(strTime);
                    }
                });
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                doRelet();
                break;
        }
    }

    /**
     * Sends whatever txtTimeEnd shows, trimmed, with no format check; it may be empty. A failing
     * bzflag or an unreadable reply is reported, and the screen stays open either way.
     */
    public void doRelet() {
        // Both callbacks close the wait dialog opened here. In onSuccess the hide comes first
        // inside the try, so a reply that fails to parse still closes it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("contId", roomModel.getContInfo().getContId());
        params_body.put("tenantEDate", txtTimeEnd.getText().toString().trim());
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        ((PostRequest) com.lzy.okgo.OkGo.post(Apisite.common_url + "0010307").upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    waitDialogHide();
                    CommonRes messageRes = JsonUtil.from(s.body(), CommonRes.class);
                    // Only the string "200" counts as success. A reply with no head or flag throws
                    // here and falls into the catch, which shows the generic failure toast.
                    if (!messageRes.getHead().getBzflag().equals("200")) {
                        SM.toast(ReletRoomActivity.this, messageRes.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(ReletRoomActivity.this, "续租失败");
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
