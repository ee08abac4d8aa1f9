/*
 * Shows one daily-rental tenant's details. initView picks a lookup by room or by contract from the
 * launching intent, and the chosen request posts the owner id with that key. On a "200" reply it
 * stores the body in dailyRentInfo, and bindValue copies that record into the bound views.
 * onResume repeats the same lookup when the static need_refesh flag has been set, and the two
 * buttons pass the loaded record on to the return or renewal screen.
 */
package com.evtelix.owner.activity.daily_rental;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.DailtRentInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 日租-人员信息
 */

public class DailyRentalUserDetailActivity extends BaseActivity {
    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_time_beg)
    TextView txtTimeBeg;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.edt_name)
    TextView edtName;
    @Bind(R.id.edt_cardnum)
    TextView edtCardnum;
    @Bind(R.id.edt_nationality)
    TextView edtNationality;
    @Bind(R.id.edt_address)
    TextView edtAddress;
    @Bind(R.id.edt_tel)
    TextView edtTel;
    @Bind(R.id.edt_rentPrice)
    TextView edtRentPrice;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_pay_type)
    TextView txtPayType;
    @Bind(R.id.edt_depositPrice)
    TextView edtDepositPrice;

    /**
     * Contract id used by getData; it is read from the extras only when the intent flags are not
     * exactly 2.
     */
    int contId = 0;

    /**
     * Room id used by getDataByRoomId; it is set only when the intent flags equal 2.
     */
    int roomId = 0;

    /**
     * Last record received from either request; null until the first successful reply, and
     * replaced on each successful reload.
     */
    DailtRentInfoRes.BodyBean dailyRentInfo;

    /**
     * Static, so another screen can set it without a reference to this activity; onResume consumes
     * it.
     */
    public static boolean need_refesh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the base onCreate runs, so anything the
        // base class does with the views finds the fields filled in.
        setContentView(R.layout.activity_daily_reatal_user_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("人员信息");
        // The whole flags value is compared with 2, not a single bit. Only exactly 2 takes the
        // room path, and any other value, including 0, reads contId.
        if (getIntent().getFlags() == 2) {
            roomId = getIntent().getExtras().getInt("roomId");
            getDataByRoomId();
        } else {
            contId = getIntent().getExtras().getInt("contId");
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before the request starts, so a second resume during loading does not fire another
        // reload. The reload uses the same lookup, by roomId or by contId, that initView chose.
        if (need_refesh) {
            need_refesh = false;
            if (getIntent().getFlags() == 2) {
                getDataByRoomId();
            } else {
                getData();
            }
        }
    }


    @OnClick({R.id.txt_cancle, R.id.txt_goon})
    public void onViewClicked(View view) {
        // The record loaded so far travels under key "data" to whichever screen opens.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dailyRentInfo);

        switch (view.getId()) {
            case R.id.txt_cancle:
                // Cancelling finishes this screen after starting the return screen. Renewing
                // leaves this screen on the stack, so onResume reloads it on return when
                // need_refesh has been set.
                doIntent(this, DailyRentBackActivity.class, bundle);
                finish();
                break;
            case R.id.txt_goon:
                doIntent(this, DailyForRenewalActivity.class, bundle);
                break;
        }
    }

    private void bindValue() {
        // Building name and room number are joined with no separator; for example "A" and "101"
        // show as "A101".
        txtRoomName.setText(dailyRentInfo.getBdName() + dailyRentInfo.getRoomNo());

        edtName.setText(dailyRentInfo.getName());
        edtCardnum.setText(dailyRentInfo.getIdCard());
        edtNationality.setText(dailyRentInfo.getRace());
        edtAddress.setText(dailyRentInfo.getAddress());
        edtTel.setText(dailyRentInfo.getPhone());
        txtTimeBeg.setText(dailyRentInfo.getStartDate());
        txtTimeEnd.setText(dailyRentInfo.getEndDate());
        edtRentPrice.setText(dailyRentInfo.getRentPrice() + "元");
        edtDepositPrice.setText(dailyRentInfo.getDepositPrice() + "元");

        // Only gender 1 shows 男; every other value, including 0, shows 女.
        if (dailyRentInfo.getGender() != 1) {
            txtSex.setText("女");
        } else {
            txtSex.setText("男");
        }
        // With no bills the method stops here, so txtPayType keeps whatever it showed before: the
        // layout text or a previous load's lines.
        if (dailyRentInfo.getBills() == null || dailyRentInfo.getBills().size() == 0) {
            return;
        }
        String pay_info = "";
        // Each bill becomes "¥price way time", with payWay 3 shown as 现金 and any other value as
        // 在线支付. Lines are joined by newlines with none after the last; for example, two bills give
        // "¥500 现金 t1\n¥100 在线支付 t2".
        for (int i = 0; i < dailyRentInfo.getBills().size(); i++) {
            DailtRentInfoRes.BodyBean.BillsBean billsBean = dailyRentInfo.getBills().get(i);
            String s = billsBean.getPayWay() == 3 ? "现金" : "在线支付";
            pay_info = pay_info + "¥" + billsBean.getPayPrice() + " " + s + " " + billsBean.getPayTime();
            if (i != dailyRentInfo.getBills().size() - 1) {
                pay_info += "\n";
            }
        }
        txtPayType.setText(pay_info);

    }


    /**
     * 获取日租客信息, 通过合同编号
     */
    public void getData() {
        // The dialog is hidden first in onSuccess and also in onError, so it closes whether or not
        // the reply parses.
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("contId", contId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010337")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            // Parsing and binding share one try. A malformed body or a failure
                            // inside bindValue is only printed, with no toast, and the views keep
                            // their old values.
                            DailtRentInfoRes res = JsonUtil.from(response.body(), DailtRentInfoRes.class);
                            // Any flag other than "200" shows the server's errmsg and leaves
                            // dailyRentInfo unchanged.
                            if (res.getHead().getBzflag().equals("200")) {
                                dailyRentInfo = res.getBody();
                                bindValue();
                            } else {
                                SM.toast(DailyRentalUserDetailActivity.this, res.getHead().getErrmsg());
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

    /**
     * 获取日租客信息, 通过房间编号
     */
    public void getDataByRoomId() {
        // Same flow as getData, but keyed by roomId and sent to a different endpoint whose reply
        // is parsed into the same DailtRentInfoRes shape.
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", roomId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010340")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            DailtRentInfoRes res = JsonUtil.from(response.body(), DailtRentInfoRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                dailyRentInfo = res.getBody();
                                bindValue();
                            } else {
                                SM.toast(DailyRentalUserDetailActivity.this, res.getHead().getErrmsg());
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


}
