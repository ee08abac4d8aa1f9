/*
 * Shows the amount of cash owed for one bill period and records its receipt. initView reads
 * billPeriodId from the launching intent, and getData posts it to endpoint 0010410 to fill the
 * building, amount, period and payee text views. Tapping OK calls payOk, which posts the same
 * billPeriodId to endpoint 0010411. On success, payOk marks the bill screens for refresh and
 * closes this screen. Tapping cancel just closes it. Both requests show a wait dialog that is
 * hidden on success or error.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.bill.BillDetailActivity;
import com.evtelix.owner.activity.bill.BillManagerActivity;
import com.evtelix.owner.activity.bill.RoomBillActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.ToCashRes;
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
 * 收现金
 */
public class ToCashActivity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_user)
    TextView txtUser;

    /**
     * This is the bill period that both requests send. It stays 0 until initView reads it from the
     * intent.
     */
    int  billPeriodId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_to_cash);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("收现金");
        // The launching intent must carry extras. If the key is missing, getInt returns 0, and
        // both requests then send 0.
        billPeriodId=getIntent().getExtras().getInt("billPeriodId");
        getData();
    }

    public void getData(){
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        // The body is the common header JSON built around params_body. It is posted to the shared
        // URL with endpoint code 0010410 appended.
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010410").upJson(httpHeader);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so it closes even when parsing throws.
                    // In that case the catch only logs the error and the user sees no message.
                    waitDialogHide();
                    ToCashRes res = JsonUtil.from(response.body(), ToCashRes.class);
                    // Only a head flag of exactly "200" counts as success, and any other flag
                    // shows the server's errmsg. For example, a toPayTotal of 1500 displays as
                    // ¥1500, and the start and end dates are joined by 至.
                    if (res.getHead().getBzflag().equals("200")) {
                        txtAmount.setText("¥"+res.getBody().getToPayTotal());
                        txtUser.setText(res.getBody().getPayee()+" "+res.getBody().getPhone());
                        txtBuildName.setText(res.getBody().getBdRmName());
                        txtTime.setText(res.getBody().getStartDate()+"至"+res.getBody().getEndDate());
                    } else {
                        SM.toast(ToCashActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                // The dialog is hidden on a failed request too, and the superclass handles the
                // rest of the error.
                super.onError(response);
            }
        });
    }


    @OnClick({R.id.txt_cancle, R.id.txt_ok})
    public void onViewClicked(View view) {
        // Ids other than the two bound ones match no case and do nothing.
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                payOk();
                break;
        }
    }

    public void payOk(){
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        // This confirms the cash receipt for the same billPeriodId through endpoint 0010411.
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010411").upJson(httpHeader);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // The bill screens are flagged to reload, because the paid state has
                        // changed, before this screen closes.
                        BillManagerActivity.need_refresh=true;
                        RoomBillActivity.need_refresh=true;
                        BillDetailActivity.need_refresh=true;
                        RoomBillActivity.need_refresh=true;
                        finish();
                    } else {
                        SM.toast(ToCashActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reaching this point means the response could not be read, so it is unknown
                    // whether the receipt was recorded. The user is asked to refresh the bill to
                    // check.
                    SM.toast(ToCashActivity.this, "收款结果未知，请刷新账单确认");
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
