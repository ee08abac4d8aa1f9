/*
 * Second step of adding a bank card. It reads the bundle sent by AddCard1Activity, shows which
 * phone the verification code goes to and prefills the bank name when the lookup found one. It
 * requests a code for that phone when asked, and submits the card details once bank name, branch,
 * code and the agreement checkbox are all filled in. initView sets phone and bankInfo, and getCode
 * and subimitData both read them, so initView must run before any click. A submission with bzflag
 * 200 raises AllCardActivity.need_fresh and opens AllCardActivity; other replies only show a
 * toast.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.data.res.BankInfoRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddCard2Activity extends BaseActivity {

    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.edt_bank_name)
    EditText edtBankName;
    @Bind(R.id.txt_next)
    TextView txtNext;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.time_button)
    TimeButton timeButton;
    @Bind(R.id.check_box)
    CheckBox checkBox;

    /**
     * Taken from the bundle's 'data' entry. When the lookup failed on the previous screen this is
     * an empty BankInfo object rather than null.
     */
    BankInfoRes.BankInfo bankInfo;

    String cardType = "";
    /**
     * Taken from the bundle's 'phone'. It is the code's destination and is sent as both 'mobile'
     * and 'phone' on submission.
     */
    String phone = "";
    /**
     * bankName, bankDeposit and code are copied from the inputs when next is tapped. subimitData
     * reads them, so they hold whatever the last next tap captured.
     */
    String bankName = "";
    String bankDeposit = "";
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, so txtTel, edtBankName and timeButton
        // are assigned when the base setup runs.
        setContentView(R.layout.activity_add_card2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("填写银行卡信息");
        // Requires a 'Bundle' extra carrying 'phone' and 'data'. The bundle and bankInfo are
        // dereferenced without null checks.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        phone = bundle.getString("phone");
        txtTel.setText("验证码将发送至当前手机" + phone + "请输入验证码");
        bankInfo = (BankInfoRes.BankInfo) bundle.getSerializable("data");
        // The prefill joins the bank name and card type with a space; for example, name X and type
        // Y become "X Y". That combined text is sent as bankName unless the user edits it.
        if (!StringUtil.isBlank(bankInfo.getBankName())) {
            edtBankName.setText(bankInfo.getBankName() + " " + bankInfo.getCardType());
        }
        // The setters are chained, so each one returns the button. setLenght receives 60 * 1000 =
        // 60000.
        timeButton.setTextAfter("重新获取(").setTextBefore("获取验证码").setLenght(60 * 1000);
        timeButton.setIs_click(true);
    }


    @OnClick({R.id.txt_next,R.id.time_button,R.id.txt_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_info:
                HtmlActivity.start(this,CommonData.versionInfo.getA006(), "用户协议");
                break;
            case R.id.time_button:
                // The code is requested for the phone from the bundle, never for anything typed on
                // this screen.
                getCode(phone);
                break;
            case R.id.txt_next:
                bankName = edtBankName.getText().toString().trim();
                bankDeposit = edtAddress.getText().toString().trim();
                code = edtCode.getText().toString().trim();
                // Checks run in this order: bank name, branch, code, agreement. The first failure
                // shows a toast and returns, so only one message appears and subimitData is
                // skipped.
                boolean is_check = checkBox.isChecked();
                if (StringUtil.isBlank(bankName)) {
                    SM.toast(this, "请输入银行名称");
                    return;
                }
                if (StringUtil.isBlank(bankDeposit)) {
                    SM.toast(this, "请输入开户行");
                    return;
                }
                if (StringUtil.isBlank(code)) {
                    SM.toast(this, "请输入验证码");
                    return;
                }
                if (!is_check) {
                    SM.toast(this, "是否同意用户协议");
                    return;
                }

                subimitData();

                break;
        }
    }

    /**
     * Posts the phone as 'mobile' to endpoint 0010802. On bzflag 200 only the hint text changes.
     * Any other flag shows the server's errmsg, and a parse error shows a retry toast.
     */
    public void getCode(String tel) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("mobile", tel);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010802").
                upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(),
                                    CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                txtTel.setText("验证码已发送至手机" + tel + "，请按提示操作");

                            } else {
                                SM.toast(AddCard2Activity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(AddCard2Activity.this, "获取验证码失败，请重试");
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
     * Builds the request from three sources: the intent bundle (name, cardNo), the fields captured
     * in onViewClicked (code, bankName, bankDeposit) and bankInfo (cardType, bankCode). With an
     * empty BankInfo, cardType and bankCode carry whatever its getters return.
     */
    public void subimitData() {
        // Reads the intent bundle again instead of keeping the one from initView.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("userId", SM.spLoadString(this, "userId"));
        params_body.put("checkCode", code);
        params_body.put("mobile", phone);
        params_body.put("name", bundle.getString("name"));
        params_body.put("bankName", bankName);
        params_body.put("cardNo", bundle.getString("cardNo"));
        params_body.put("cardType", bankInfo.getCardType());
        params_body.put("phone", phone);
        params_body.put("bankDeposit", bankDeposit);
        params_body.put("bankCode", bankInfo.getBankCode());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010131").
                upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // The static flag on AllCardActivity is raised before the list
                                // screen is opened.
                                AllCardActivity.need_fresh = true;
                                doIntent(AddCard2Activity.this, AllCardActivity.class);
                            } else {
                                SM.toast(AddCard2Activity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that can't be parsed doesn't show whether the card was
                            // added. So the toast sends the user to check the card list instead of
                            // asking for a retry.
                            SM.toast(AddCard2Activity.this, "提交结果异常，请在银行卡列表中确认是否添加成功");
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
