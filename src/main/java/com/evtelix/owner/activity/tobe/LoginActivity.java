/*
 * Login screen with two entry paths. The first is phone and password through doLogin. The second
 * is WeChat authorization through weixinSSO, which onResume completes with WeixinLogin. Both post
 * to the server and, on bzflag "200", store sessionId, userId and IsOwner in preferences, save a
 * LoginInfo, queue a push alias through mHandler and open the owner or renter main screen.
 * initView reads the stored sessionId and IsOwner to skip the form entirely; otherwise it asks the
 * server for version info. The preference keys sessionId, IsOwner and CODE form the state shared
 * with later launches.
 */
package com.evtelix.owner.activity.tobe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.res.VersionInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UpdateManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_pwd)
    EditText edtPwd;
    @Bind(R.id.txt_login)
    TextView txtLogin;
    @Bind(R.id.txt_register)
    TextView txtRegister;
    @Bind(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    @Bind(R.id.txt_weixin)
    TextView txtWeixin;
    @Bind(R.id.txt_qq)
    TextView txtQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The views are bound before super.onCreate runs, so the fields are already set by the
        // time the base class's onCreate executes.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // A non-blank stored sessionId is taken as an existing login: IsOwner picks the owner or
        // renter main screen and this screen finishes, so the version check is skipped on that
        // path.
        if (!StringUtil.isBlank(SM.spLoadString(this, "sessionId"))) {
            if (SM.spLoadBoolean(this, "IsOwner")) {
                doIntent(this, MainActivity.class);
            } else {
                doIntent(this, MainUserActivity.class);
            }
            finish();
        } else {
            getVersionInfo();
        }

    }

    /**
     * Register finishes this screen, while forget-password leaves it on the back stack; QQ only
     * shows a toast.
     */
    @OnClick({R.id.txt_login, R.id.txt_register, R.id.txt_forget_pwd, R.id.txt_weixin, R.id.txt_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                // Both inputs are trimmed, so input of only spaces counts as blank. The username
                // is checked before the password, and the request is sent only when both are
                // non-blank.
                String tel = edtName.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (StringUtil.isBlank(tel)) {
                    SM.toast(this, "请输入用户名");
                } else if (StringUtil.isBlank(pwd)) {
                    SM.toast(this, "请输入密码");
                } else {
                    SM.goneKeyboard(edtName);
                    doLogin(tel, pwd);
                }
                break;
            case R.id.txt_register:
                doIntent(this, RegisterActivity.class);
                finish();
                break;
            case R.id.txt_forget_pwd:
                doIntent(this, ForgetPwdActivity.class);
                break;
            case R.id.txt_weixin:
                weixinSSO(); //微信登录
                break;
            case R.id.txt_qq:
                SM.toast(this,"很抱歉，QQ登录暂未开放!");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the wait dialog and wraps account and passwd in the common header from CommonHttpHead
     * before posting it as JSON; the dialog is hidden in both onSuccess and onError. tel is final
     * because the callback stores it in LoginInfo.
     */
    public void doLogin(final String tel, String pwd) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("account", tel);
        params_body.put("passwd", pwd);
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010102")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even if parsing
                            // throws; such exceptions are only printed and the user stays on this
                            // screen.
                            waitDialogHide();
                            LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                            // Only bzflag "200" counts as success; any other value shows the
                            // server's errmsg as a toast.
                            if (res.getHead().getBzflag().equals("200")) {
                                SM.spSaveString(LoginActivity.this, "sessionId", res.getBody().getSessionId());
                                SM.spSaveString(LoginActivity.this, "userId", res.getBody().getUserId() + "");
                                LoginInfo loginInfo = new LoginInfo();
                                loginInfo.setEnables(res.getBody().getEnables());
                                loginInfo.setPhoto(tel);
                                loginInfo.setHeadImg(res.getBody().getIcon());
                                CommonData.userInfoModel.setIcon(res.getBody().getIcon());
                                // The alias is the user id as text and is set through mHandler,
                                // the same path the timeout retry uses.
                                setAlias(res.getBody().getUserId() + "");
                                // The returned enables decide the role: anything not containing
                                // "OWNER" is treated as a renter. The IsOwner saved here is what
                                // initView reads on the next launch.
                                if (res.getBody().getEnables().contains("OWNER")) {
                                    SM.spSaveBoolean(LoginActivity.this, "IsOwner", true);
                                    loginInfo.setNow_role("OWNER");
                                    ShareUtil.saveUserInfo(loginInfo, "LoginInfo", LoginActivity.this);
                                    doIntent(LoginActivity.this, MainActivity.class);
                                } else {
                                    SM.spSaveBoolean(LoginActivity.this, "IsOwner", false);
                                    loginInfo.setNow_role("RENTER");
                                    ShareUtil.saveUserInfo(loginInfo, "LoginInfo", LoginActivity.this);
                                    doIntent(LoginActivity.this, MainUserActivity.class);
                                }
                                // Finishing here keeps Back from returning to the login form.
                                finish();
                            } else {
                                SM.toast(LoginActivity.this, res.getHead().getErrmsg());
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

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Created with the default constructor, so it uses the looper of the thread that builds the
     * activity. MSG_SET_ALIAS carries the alias in msg.obj and passes it to JPush with null tags,
     * reporting to mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("======", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);

                    break;
                default:
                    Log.i("=====", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Code 0 is success. For 6002 the same alias is re-posted to mHandler after 1000 * 60 = 60000
     * ms, which can repeat on every further 6002. Any other code is only logged, with no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("======", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("======", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("======", logs);
            }

        }

    };

    private void setAlias(String registraId) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, registraId));
    }
    //微信第三方登录------------------------------------------------------------------------------------------------------------------------------

    private IWXAPI api;

    /**
     * A new API object is created and registered on every tap before the auth request (scope
     * snsapi_userinfo, state WX_MP) is sent. The result does not come back to this method; the
     * code is picked up later in onResume.
     */
    public void weixinSSO() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "WX_MP";
        api.sendReq(req);
    }

    /**
     * Runs on every return to this screen. A non-blank CODE is cleared before WeixinLogin is
     * called, so a code is used only once even if onResume fires again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String code = SM.spLoadString(this, "CODE");
        if (!code.equals("") && !StringUtil.isBlank(code)) {
            SM.spSaveString(this, "CODE", "");
            WeixinLogin(code);
        }
    }

    /**
     * Same response handling as doLogin against a different endpoint. It sends the code with type
     * WX_MP and the app id, and sets no photo on LoginInfo because there is no phone number here.
     */
    public void WeixinLogin(String code) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("code", code);
        params_body.put("type", "WX_MP");
        params_body.put("appid", "YOUR_WECHAT_APP_ID");
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010135")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                SM.spSaveString(LoginActivity.this, "sessionId", res.getBody().getSessionId());
                                SM.spSaveString(LoginActivity.this, "userId", res.getBody().getUserId() + "");

                                LoginInfo loginInfo = new LoginInfo();
                                loginInfo.setEnables(res.getBody().getEnables());
                                loginInfo.setHeadImg(res.getBody().getIcon());
                                CommonData.userInfoModel.setIcon(res.getBody().getIcon());
                                setAlias(res.getBody().getUserId() + "");

                                if (res.getBody().getEnables().contains("OWNER")) {
                                    SM.spSaveBoolean(LoginActivity.this, "IsOwner", true);
                                    loginInfo.setNow_role("OWNER");
                                    ShareUtil.saveUserInfo(loginInfo, "LoginInfo", LoginActivity.this);
                                    doIntent(LoginActivity.this, MainActivity.class);
                                } else {
                                    SM.spSaveBoolean(LoginActivity.this, "IsOwner", false);
                                    loginInfo.setNow_role("RENTER");
                                    ShareUtil.saveUserInfo(loginInfo, "LoginInfo", LoginActivity.this);
                                    doIntent(LoginActivity.this, MainUserActivity.class);
                                }
                                finish();
                            } else {
                                SM.toast(LoginActivity.this, res.getHead().getErrmsg());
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
     * No wait dialog is shown and failures are silent. On bzflag "200" the body is stored in
     * CommonData.versionInfo, and an UpdateManager is constructed only when versionName is
     * non-blank and updateSpot equals exactly 1.
     */
    public void getVersionInfo() {
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("device", "android");
        params_body.put("verName", SM.getLocVersionName(this)); //现在版本号

        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010810")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            VersionInfoRes res = JsonUtil.from(response.body(), VersionInfoRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                VersionInfoRes.VersionInfo versionInfo = res.getBody();
                                CommonData.versionInfo = versionInfo;
                                if (!StringUtil.isBlank(versionInfo.getVersionName()) && versionInfo.getUpdateSpot() == 1) {
                                    new UpdateManager(LoginActivity.this, versionInfo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
