/*
 * Sets up the whole-building meter reading screen with its layout and title. getData posts the
 * owner id with an empty passwd field to the common endpoint and reads the reply as LoginRes. A
 * reply flagged other than "200" shows its errmsg. A body that throws while parsing shows "数据解析失败"
 * after the stack trace is printed.
 */
package com.evtelix.owner.activity.meter_reading;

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

/**
 * 整栋抄表
 */
public class BuildMeterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs; this screen binds no views.
        setContentView(R.layout.activity_build_meter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("整栋抄表");
    }


    public void getData() {
        // The wait dialog is closed at the start of onSuccess and in onError, so each reply path
        // dismisses it, including one that fails to parse.
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        // The owner id is read from shared preferences under "userId", as in the other screens'
        // requests.
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("passwd", "");
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010205")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                            if (res.getHead().getBzflag().equals("200")){

                            }else {
                                SM.toast(BuildMeterActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(BuildMeterActivity.this, "数据解析失败");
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
