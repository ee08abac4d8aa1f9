/*
 * Resets an account password by phone number in two server steps: first requesting a verification
 * code, then posting the phone, new password and code. initView enables the code button only while
 * the phone field holds exactly 11 characters. onViewClicked checks the required inputs for
 * whichever button was pressed and then calls getCode or resetPwd. Both requests build their body
 * through CommonHttpHead.createHttpHeader, show a wait dialog that each callback hides, and show
 * the server's errmsg when the reply's bzflag is not "200".
 */
package com.evtelix.owner.activity.tobe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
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

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity {


    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.edt_pwd)
    EditText edtPwd;
    @Bind(R.id.time_button)
    TimeButton timeButton;
    @Bind(R.id.txt_do_regiest)
    TextView txtDoRegiest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding precedes super.onCreate, so the fields are set before the base class's onCreate
        // runs.
        setContentView(R.layout.activity_setpwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("重置密码");
        // Sets the countdown button's texts and passes 60000 (60 * 1000) to setLenght.
        timeButton.setTextAfter("重新获取(").setTextBefore("获取验证码").setLenght(60 * 1000L);
        edtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length of exactly 11 enables the button, so 10 or 12 characters both
                // disable it; the characters themselves are not checked here.
                if (editable.length() == 11) {
                    timeButton.setIs_click(true);
                } else {
                    timeButton.setIs_click(false);
                }
            }
        });

    }

    @OnClick({R.id.time_button, R.id.txt_do_regiest})
    public void onViewClicked(View view) {
        // All three fields are read for either button, though the code button uses only the phone
        // number.
        String tel = edtTel.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.time_button:
                if (StringUtil.isBlank(tel)) {
                    SM.toast(this, "请输入手机号");
                    return;
                }
                getCode(tel);
                break;
            case R.id.txt_do_regiest:
                // The checks run phone, then password, then code, and only the first blank one is
                // reported; an empty phone and empty password show just the phone prompt.
                if (StringUtil.isBlank(tel)) {
                    SM.toast(this, "请输入手机号");
                    return;
                }
                if (StringUtil.isBlank(pwd)) {
                    SM.toast(this, "请输入密码");
                    return;
                }
                if (StringUtil.isBlank(code)) {
                    SM.toast(this, "请输入验证码");
                    return;
                }
                resetPwd(tel, pwd, code);
                break;
        }
    }

    public void resetPwd(String account, String passwd, String checkCode) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("account", account);
        params_body.put("passwd", passwd);
        params_body.put("checkCode", checkCode);
        // The phone number is sent twice, as account and as mobile.
        params_body.put("mobile", account);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010110").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hidden before parsing so an unreadable reply, whose exception is logged
                    // and reported to the user, still clears the dialog.
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        SM.toast(ForgetPwdActivity.this, "密码已重置");
                        // On success this screen closes, returning to the activity beneath it.
                        ForgetPwdActivity.this.finish();
                    } else {
                        SM.toast(ForgetPwdActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(ForgetPwdActivity.this, "重置结果未知，请稍后重试");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the dialog is handled here; the rest of the error handling is left to
                // StringCallback's default onError.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    public void getCode(String account) {
        // Follows the same request pattern as resetPwd, with only mobile in the body.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("mobile", account);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010802").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        SM.toast(ForgetPwdActivity.this, "验证码已发送");
                    } else {
                        SM.toast(ForgetPwdActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // A server-side rejection shows errmsg, but a reply that cannot be read shows
                    // this fixed failure message instead.
                    e.printStackTrace();
                    SM.toast(ForgetPwdActivity.this, "获取验证码失败");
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
