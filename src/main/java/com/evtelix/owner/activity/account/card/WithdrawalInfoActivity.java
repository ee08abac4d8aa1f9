/*
 * Shows a static withdrawal-notes screen: onCreate sets the layout and initView sets the title.
 * getData posts the stored userId as ownerId with an empty passwd and parses the reply as
 * LoginRes. It acts only when bzflag is not "200", by showing errmsg; a "200" reply changes
 * nothing on screen.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.LoginRes;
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

public class WithdrawalInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawal_info);
        // No ButterKnife binding is done because the class has no bound fields. As in the other
        // screens, the layout is set before super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("提现说明");
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(WithdrawalInfoActivity.this, "userId"));
        params_body.put("passwd", "");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(WithdrawalInfoActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010205")     // 请求方式和请求url
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even when the
                            // reply cannot be parsed; parse errors are printed and otherwise
                            // ignored.
                            waitDialogHide();
                            LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                            if (!res.getHead().getBzflag().equals("200")) {
                                SM.toast(WithdrawalInfoActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error the dialog is closed before the superclass handling
                        // runs.
                        waitDialogHide();
                        super.onError(response);
                    }


                });
    }
}
