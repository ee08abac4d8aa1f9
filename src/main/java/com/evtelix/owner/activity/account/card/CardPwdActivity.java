/*
 * Runs the trade-password step: it loads the phone number tied to the user's card, sends a
 * verification code to it, checks the entered password with the server, and on success opens
 * CardPwd2Activity with the code and phone. phone and codeWanted tie getData and getCode together.
 * A code request made before the phone is known raises codeWanted and reloads, and getData sends
 * the code itself once a non-blank phone arrives.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.BindCardInfo;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardPwdActivity extends BaseActivity {
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.time_button)
    TimeButton timeButton;
    @Bind(R.id.edt_pwd)
    EditText edtPwd;
    @Bind(R.id.edt_code)
    EditText edtCode;

    /**
     * Stays "" until getData succeeds. While it is blank, getCode reloads it and the code is sent
     * once it has arrived.
     */
    String phone = "";
    /**
     * Raised by getCode while phone is still blank, and cleared by getData just before it calls
     * getCode. It stays raised if the reload fails or returns a blank phone, so the next
     * successful load that has a phone sends the code without another tap.
     */
    boolean codeWanted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_pwd);
        ButterKnife.bind(this);
        // Bound before super.onCreate, so the fields are assigned for anything that runs during
        // it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        manager.putActivity(this);
        setTitle("交易密码");

        timeButton.setTextAfter("重新获取(").setTextBefore("获取验证码").setLenght(1 * 60 * 1000);
        timeButton.setIs_click(true);
        // Fetched right away, so phone is usually known before the first code request.
        getData();
    }

    /**
     * Posts the stored userId and reads phone from the BindCardInfo body. On bzflag "200" it
     * stores and shows the phone, even if blank, and then sends a code if one was asked for in the
     * meantime. Other flags show errmsg and leave phone unchanged.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("userId", SM.spLoadString(CardPwdActivity.this, "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(CardPwdActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010130")     // 请求方式和请求url
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();

                            BindCardInfo res = JsonUtil.from(response.body(), BindCardInfo.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                phone = res.getBody().getPhone();
                                txtTel.setText("验证码将发送至手机" + phone);
                                // The blank check stops a loop: with a blank phone, getCode would
                                // raise codeWanted and call getData again.
                                if (codeWanted && !StringUtil.isBlank(phone)) {
                                    codeWanted = false;
                                    getCode();
                                }
                            } else {
                                SM.toast(CardPwdActivity.this, res.getHead().getErrmsg());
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

    @OnClick({R.id.time_button, R.id.txt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_button:
                getCode();
                break;
            case R.id.txt_next:
                // The code is checked before the password, so with both empty only the code prompt
                // shows. checkPwd sends only the password, and the code is read again there so it
                // can be forwarded.
                String code = edtCode.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (StringUtil.isBlank(code)) {
                    SM.toast(this, "请输入验证码");
                    return;
                }
                if (StringUtil.isBlank(pwd)) {
                    SM.toast(this, "请输入登录密码");
                    return;
                }
                checkPwd(pwd);
                break;

        }
    }


    /**
     * With no phone yet, it hands the request to getData. Otherwise it posts phone as "mobile" and
     * only reports a non-"200" flag, doing nothing further on success.
     */
    public void getCode() {
        if (StringUtil.isBlank(phone)) {
            codeWanted = true;
            getData();
            return;
        }
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("mobile", phone);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(CardPwdActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010802")     // 请求方式和请求url
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (!res.getHead().getBzflag().equals("200")) {
                                SM.toast(CardPwdActivity.this, res.getHead().getErrmsg());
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

    //验证登录密码
    public void checkPwd(String passwd) {
        // Posts userId and the given password. On bzflag "200" it opens CardPwd2Activity with the
        // code and phone in a Bundle; anything else shows errmsg and stays on this screen. code is
        // final because the anonymous callback reads it.
        final String code = edtCode.getText().toString().trim();
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("userId", SM.spLoadString(CardPwdActivity.this, "userId"));
        params_body.put("passwd", passwd);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(CardPwdActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010127")     // 请求方式和请求url
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();

                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                Bundle b = new Bundle();
                                // Read and trimmed when the check was sent, so it is the value
                                // that was validated.
                                b.putString("code", code);
                                // The phone goes under the key "photo", so the next screen must
                                // read it by that name.
                                b.putString("photo", phone);
                                doIntent(CardPwdActivity.this, CardPwd2Activity.class, b);
                            } else {
                                SM.toast(CardPwdActivity.this, res.getHead().getErrmsg());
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
