/*
 * Lets the user change the password. The three inputs are validated on confirm, and if they pass,
 * the old and new values are posted to the server; a second button opens the forgot-password
 * screen. onCreate sets the layout and binds the views before calling super.onCreate. A successful
 * result closes the screen, while a failed one shows the server's message and keeps the inputs for
 * another try.
 */
package com.evtelix.owner.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tobe.ForgetPwdActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 重置密码界面
 */

public class ResetPwdActivity extends BaseActivity {

    @Bind(R.id.txt_old_pwd)
    EditText txtOldPwd;
    @Bind(R.id.txt_new_pwd)
    EditText txtNewPwd;
    @Bind(R.id.txt_new_pwd2)
    EditText txtNewPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_pwd);
        // Views are bound before super.onCreate runs, so the fields are already set during the
        // base class's setup.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
    }

    /**
     * 修改密码
     */
    public void resetPwd(String oldpwd, String newpwd) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("oldpwd", oldpwd);
        params_body.put("newpwd", newpwd);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        // Success requires bzflag 200 and then finishes the screen; any other flag keeps it open
        // and shows the server message.
        OkGo.<String>post(Apisite.common_url + "0010907")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                SM.toast(ResetPwdActivity.this, "密码已修改");
                                finish();
                            } else {
                                SM.toast(ResetPwdActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // A response that fails to parse is only logged; the dialog has
                            // already been hidden.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure hides the dialog and leaves the screen open.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.txt_ok, R.id.txt_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_ok:
                // Inputs are trimmed, so surrounding spaces are neither checked nor sent.
                String odlPwd = txtOldPwd.getText().toString().trim();
                String newPwd = txtNewPwd.getText().toString().trim();
                String newPwd2 = txtNewPwd2.getText().toString().trim();
                // Checks run in order and stop at the first failure: blank old, blank new, blank
                // confirmation, then mismatch. For example, new abc with confirmation abd shows
                // the mismatch toast and sends nothing.
                if (StringUtil.isBlank(odlPwd)) {
                    SM.toast(this, "请输入旧密码");
                    break;
                } else if (StringUtil.isBlank(newPwd)) {
                    SM.toast(this, "请输入新密码");
                    break;
                } else if (StringUtil.isBlank(newPwd2)) {
                    SM.toast(this, "请确认新密码");
                    break;
                } else if (!newPwd.equals(newPwd2)) {
                    SM.toast(this, "两次密码输入不一致");
                    break;
                }
                // Reached only when all four checks pass.
                resetPwd(odlPwd, newPwd);
                break;
            case R.id.txt_forget_pwd:
                doIntent(this, ForgetPwdActivity.class);
                break;
        }
    }
}
