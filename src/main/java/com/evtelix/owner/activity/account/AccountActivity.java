/*
 * Shows the user's account balance and frozen amount, and routes to the withdrawal,
 * transaction-record, card, password and service-charge screens. initView puts the cached balance
 * on screen and starts a request. The request's callback overwrites both amounts on a 200 status,
 * or toasts the server message otherwise. A static flag lets the next onResume repeat the request,
 * so code that sets it can force a reload when this screen comes back.
 */
package com.evtelix.owner.activity.account;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.account.card.AllCardActivity;
import com.evtelix.owner.activity.account.card.CardPwdActivity;
import com.evtelix.owner.data.res.AccountRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//账户
public class AccountActivity extends BaseActivity {


    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_freeze)
    TextView txtFreeze;

    /**
     * Read and cleared by onResume, so a true value reloads the amounts once. initView also clears
     * it because initView fetches anyway.
     */
    public static boolean need_refesh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account);
        // Binding happens before super.onCreate, so the bound fields are already set when anything
        // that the base class's onCreate runs touches them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账户");
        need_refesh=false;
        // The cached account value is shown as a placeholder until the request returns. "&yen;"
        // renders as ¥ through Html.fromHtml.
        txtAmount.setText(Html.fromHtml("&yen;"+CommonData.userInfoModel.getBankAcc()));
        getAccountInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh)
        {
            // Cleared before the request, so later resumes do not repeat it unless the flag is set
            // again.
            need_refesh=false;
            getAccountInfo();
        }
    }

    @OnClick({R.id.txt_tixian, R.id.txt_record, R.id.txt_cards, R.id.txt_pwd, R.id.txt_charge})
    public void onViewClicked(View view) {
        // Each id here matches one listener attached by the view binder, and an id not listed
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.txt_tixian:
                doIntent(this, WithDrawalRecordActivity.class);
                break;
            case R.id.txt_record:
                doIntent(this, TransactionRecordActivity.class);
                break;
            case R.id.txt_cards:
                doIntent(this, AllCardActivity.class);
                break;
            case R.id.txt_pwd:
                doIntent(this, CardPwdActivity.class);
                break;
            case R.id.txt_charge:
                doIntent(this, ServiceChargeActivity.class);
                break;
        }
    }


    //===========================================================
    //获取账户余额和可提现金额====================================================
    //===========================================================
    public void getAccountInfo()
    {
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        // The body carries only the stored userId, and createHttpHeader builds the full JSON
        // payload around it.
        params_body.put("userId", SM.spLoadString(this,"userId"));
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010140").upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        try {
                            // Hidden first and inside the try, so a response that fails to parse
                            // still closes the dialog. The exception is then only printed, and the
                            // cached placeholder stays on screen.
                            waitDialogHide();
                            AccountRes res = JsonUtil.from(response.body(), AccountRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Success is a bzflag of exactly "200". For example, a balance of
                                // 120.5 shows as ¥120.5 and replaces the placeholder set in
                                // initView.
                                txtAmount.setText("¥" + res.getBody().getBalance());
                                txtFreeze.setText("¥" + res.getBody().getFreeze());
                            } else {
                                SM.toast(AccountActivity.this,res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }
}
