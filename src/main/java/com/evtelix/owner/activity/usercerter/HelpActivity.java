/*
 * Shows the help screen with its layout and title, and holds getData, which posts the saved user
 * id as ownerId and an empty passwd, wrapped in the shared request header, to the common endpoint
 * with a code suffix. A wait dialog covers the request. The reply is parsed as LoginRes, and only
 * a failing flag leads to a toast with the server's message.
 */
package com.evtelix.owner.activity.usercerter;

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
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HelpActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("使用帮助");
    }


    public void getData()
    {
        // Both callbacks below hide this dialog, so a finished request always closes it.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this,"userId") );
        params_body.put("passwd","");

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String>  request = OkGo.<String>post(Apisite.common_url+"0010205")
                .upJson(jsonObject2);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hiding comes before parsing so the dialog still closes when the body fails
                    // to parse and the catch swallows the exception.
                    waitDialogHide();
                    LoginRes res = JsonUtil.from(response.body(),LoginRes.class);
                    // Any flag other than the text 200 is shown to the user; a successful reply
                    // shows nothing.
                    if(!res.getHead().getBzflag().equals("200"))
                        SM.toast(HelpActivity.this,res.getHead().getErrmsg());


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
