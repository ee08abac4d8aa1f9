/*
 * Checks out a daily-rental tenant in two server calls. On setup it shows the tenant from the
 * launching intent and fetches the settlement amounts. Confirming posts those amounts back to end
 * the rental. The fetch result is kept in backData, with backLoaded as its guard, so confirming
 * before a successful fetch only repeats the fetch. A successful checkout flags the building room
 * list for refresh and closes the screen.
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
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.DailtRentInfoRes;
import com.evtelix.owner.data.res.DailyRoomBackRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 退租
 */

public class DailyRentBackActivity extends BaseActivity {
    /**
     * Rental record read from the "data" entry of the "Bundle" intent extra; its contract id keys
     * both requests.
     */
    DailtRentInfoRes.BodyBean dailyRentInfo;
    @Bind(R.id.txt_room_no)
    TextView txtRoomNo;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_idcard)
    TextView txtIdcard;
    @Bind(R.id.txt_deposit)
    TextView txtDeposit;

    /**
     * Starts as an empty bean; doExit submits only after the settlement query has filled it.
     */
    DailyRoomBackRes.BodyBean backData = new DailyRoomBackRes.BodyBean();
    /**
     * Set to true only when the settlement query returns flag "200"; nothing sets it back to
     * false.
     */
    private boolean backLoaded = false;

    /**
     * Views are bound before super.onCreate, so the fields are set by the time the base class's
     * onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_daily_rent_back);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("退租");
        dailyRentInfo = (DailtRentInfoRes.BodyBean) getIntent().getBundleExtra("Bundle").getSerializable("data");
        txtRoomNo.setText(dailyRentInfo.getBdName() + dailyRentInfo.getRoomNo());
        txtName.setText(dailyRentInfo.getName());
        txtIdcard.setText(dailyRentInfo.getIdCard());
        txtDeposit.setText(dailyRentInfo.getDepositPrice() + "元");
        // Gender 1 shows 男; every other value shows 女.
        txtSex.setText(dailyRentInfo.getGender() == 1 ? "男" : "女");
        getDate();
    }

    /**
     * Posts the owner id and contract id to the settlement query. On flag "200" it replaces
     * backData with the returned body and sets backLoaded.
     */
    public void getDate() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("contId", dailyRentInfo.getContId());

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> stringPostRequest = OkGo.<String>post(Apisite.common_url + "0010335").upJson(jsonObject2);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    DailyRoomBackRes res = JsonUtil.from(response.body(), DailyRoomBackRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        backData = res.getBody();
                        backLoaded = true;
                    } else {
                        // On any other flag, backData keeps its previous value and backLoaded is
                        // not changed.
                        SM.toast(DailyRentBackActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // A parse error is only logged. No toast appears and backLoaded is left
                    // unchanged.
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
     * Submits the checkout using the amounts held in backData. Until getDate has succeeded, it
     * queries again instead of submitting.
     */
    public void doExit() {
        if (!backLoaded) {
            SM.toast(this, "正在获取退租信息，请稍后再试");
            getDate();
            return;
        }
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("contId", dailyRentInfo.getContId());
        // Amounts come from the last successful settlement query and are not recomputed here.
        params_body.put("deductPrice", backData.getDeductPrice()); // 扣除金额
        params_body.put("backPrice", backData.getBackPrice());  // 应退房费余额

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> stringPostRequest = OkGo.<String>post(Apisite.common_url + "0010336").upJson(jsonObject2);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Only the building room list is flagged for refresh here, whereas renewal
                        // flags the daily-rental screens.
                        BuildRoomsActivity.need_refesh = true;
                        finish();
                    } else {
                        SM.toast(DailyRentBackActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // As with renewal, a parse failure may follow a checkout the server already
                    // applied, so the user is told to refresh and check.
                    e.printStackTrace();
                    SM.toast(DailyRentBackActivity.this, "退租结果未知，请刷新后确认");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_cancle, R.id.txt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                // Confirm goes through doExit, whose backLoaded guard decides between submitting
                // and querying again.
                doExit();
                break;
        }
    }
}
