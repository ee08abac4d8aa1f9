/*
 * Registration screen where the user enters a phone number, requests a verification code, types
 * the code and a password, picks a role and submits. The code request and the registration are
 * both wrapped by CommonHttpHead and posted as JSON with OkGo while a wait dialog is shown, and
 * each callback hides the dialog. A successful registration saves the session, the user id and a
 * LoginInfo record. It then opens the owner or renter main screen, depending on the roles the
 * server returns, and closes this screen.
 */
package com.evtelix.owner.activity.tobe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zrq.spanbuilder.Spans;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    /**
     * Role sent with the registration; it starts as RENTER and is changed only by the radio group
     * listener set up in initView.
     */
    String userRole = "RENTER";
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.time_button)
    TimeButton timeButton;
    @Bind(R.id.edt_pwd)
    EditText edtPwd;
    @Bind(R.id.txt_do_regiest)
    TextView txtDoRegiest;
    @Bind(R.id.txt_aggrement)
    TextView txtAggrement;
    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;

    /**
     * The layout is set and the fields are bound before super.onCreate is called, so the views are
     * already in place when the base class's creation code runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("用户注册");
        txtAggrement.setText(Spans.builder()
                .text("注册代表您同意")
                .text("《云居平台用户协议》")
                .color(getResources().getColor(R.color.tab_bg))
                .build());
        // Configures the countdown button's two labels; 60 * 1000 evaluates to 60000 and is passed
        // to setLenght as is.
        timeButton.setTextAfter("重新获取(").setTextBefore("获取验证码").setLenght(60 * 1000);


        edtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code button is set clickable only while the phone field holds exactly 11
                // characters: typing the eleventh enables it, and adding a twelfth or deleting one
                // disables it again.
                if (editable.length() == 11) {
                    timeButton.setIs_click(true);
                } else {
                    timeButton.setIs_click(false);
                }
            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // rb_1 selects RENTER and rb_2 OWNER; any other id leaves userRole as it was.
                switch (checkedId) {
                    case R.id.rb_1:
                        userRole = "RENTER";
                        break;
                    case R.id.rb_2:
                        userRole = "OWNER";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Going back first opens LoginActivity through doIntent, then the default handling closes
        // this screen.
        doIntent(this, LoginActivity.class);
        super.onBackPressed();
    }

    @OnClick({R.id.time_button, R.id.txt_do_regiest, R.id.txt_aggrement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_button:
                String phone = edtTel.getText().toString().trim();
                // Only a blank trimmed phone is rejected here; any other text sends the code
                // request.
                if (StringUtil.isBlank(phone)) {
                    SM.toast(this, "请输入手机号");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.txt_do_regiest:
                String tel = edtTel.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                // The fields are checked in the order phone, password, code, and only the first
                // empty one is reported, so at most one toast appears per tap.
                if (StringUtil.isBlank(tel)) {
                    SM.toast(this, "请输入手机号");
                } else if (StringUtil.isBlank(pwd)) {
                    SM.toast(this, "请输入密码");
                } else if (StringUtil.isBlank(code)) {
                    SM.toast(this, "请输入验证码");
                } else {
                    doRegiste(tel, pwd, code);
                }

                break;
            case R.id.txt_aggrement:
                HtmlActivity.start(this, CommonData.versionInfo.getA004(), "服务协议");
                break;
        }
    }

    /**
     * Builds the request from the field text as it is at send time, not from the three arguments,
     * so account and mobile both carry the trimmed phone. The map, with userRole, goes through
     * CommonHttpHead.createHttpHeader to get the JSON object posted to Apisite.regiest_url.
     */
    public void doRegiste(String phone, String pwd, String code) {
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("account", edtTel.getText().toString().trim());
        params_body.put("passwd", edtPwd.getText().toString().trim());
        params_body.put("checkCode", edtCode.getText().toString().trim());
        params_body.put("mobile", edtTel.getText().toString().trim());
        params_body.put("userRole", userRole);


        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.regiest_url)
                .upJson(jsonObject2);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // The dialog is hidden first, so a parse failure or a missing head or body
                    // still leaves it closed. That exception lands in the catch below, which shows
                    // the generic failure toast.
                    LoginRes result = JsonUtil.from(response.body(), LoginRes.class);
                    // Success means the head's bzflag equals "200"; any other value shows the
                    // server's errmsg and keeps this screen open.
                    if (result.getHead().getBzflag().equals("200")) {
                        /**
                         *注册成功数据存储及跳转
                         */
                        SM.spSaveString(RegisterActivity.this, "sessionId", result.getBody().getSessionId());
                        // The user id is turned into text by string concatenation before it is
                        // saved.
                        SM.spSaveString(RegisterActivity.this, "userId", result.getBody().getUserId() + "");
                        LoginInfo loginInfo = new LoginInfo();
                        loginInfo.setEnables(result.getBody().getEnables());
                        loginInfo.setPhoto(edtTel.getText().toString().trim());
                        loginInfo.setPwd(edtPwd.getText().toString().trim());
                        loginInfo.setHeadImg(result.getBody().getIcon());
                        // The destination depends on the roles in the response's enables, not on
                        // the userRole that was sent. If OWNER is present, MainActivity opens with
                        // ToCer set to true and a slide-left animation; otherwise MainUserActivity
                        // opens. Each branch saves its own now_role and IsOwner value.
                        if (result.getBody().getEnables().contains("OWNER")) {
                            //放回的body里面带OWNER，说明有管家身份,进入管家页面,否则进入租客身份
                            loginInfo.setNow_role("OWNER");
                            ShareUtil.saveUserInfo(loginInfo, "LoginInfo", RegisterActivity.this);
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            intent.putExtra("ToCer", true);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            SM.spSaveBoolean(RegisterActivity.this, "IsOwner", true);
                        } else {
                            /**
                             * 进入租客身份
                             */
                            loginInfo.setNow_role("RENTER");
                            ShareUtil.saveUserInfo(loginInfo, "LoginInfo", RegisterActivity.this);
                            doIntent(RegisterActivity.this, MainUserActivity.class);
                            SM.spSaveBoolean(RegisterActivity.this, "IsOwner", false);
                        }

                        // Both success branches end here, removing the register screen once the
                        // next one has been started.
                        finish();
                    } else {
                        SM.toast(RegisterActivity.this, result.getHead().getErrmsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(RegisterActivity.this, "注册异常，请稍后重试");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the dialog is hidden before the default error handling runs; this callback
                // shows no toast of its own.
                waitDialogHide();

                super.onError(response);
            }
        });
    }

    /**
     * Requests a code for the trimmed phone field, which is read from the view rather than from
     * the phone argument. Only failures are reported: a bzflag other than "200" shows errmsg, and
     * a parse error shows a fixed toast, while success is silent.
     */
    public void getCode(String phone) {
        waitDialogShow("", true);


        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("mobile", edtTel.getText().toString().trim());

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010802")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    LoginRes result = JsonUtil.from(response.body(), LoginRes.class);
                    if (!result.getHead().getBzflag().equals("200")) {
                        SM.toast(RegisterActivity.this, result.getHead().getErrmsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(RegisterActivity.this, "获取验证码失败");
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
