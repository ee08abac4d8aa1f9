/*
 * Displays the activity_maintain_info layout under a title about repair types. getData posts the
 * stored owner id with an empty passwd field to service 0010205 and reacts only to failure. A flag
 * other than 200 toasts the server message, while a success response changes nothing on screen.
 * initView does not call getData.
 */
package com.evtelix.owner.activity.tenement;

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

public class MaintainInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here, with no view binding, since this class declares no bound
        // fields.
        setContentView(R.layout.activity_maintain_info);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        setTitle("维修类型说明");
    }

    /**
     * 0010205 登录
     *
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId",SM.spLoadString(MaintainInfoActivity.this,"userId"));
        params_body.put("passwd","");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(MaintainInfoActivity.this, params_body);
        String url = Apisite.common_url + "0010205";
        PostRequest request = OkGo.<String>post(url).upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing so it closes even if parsing throws.
                    waitDialogHide();
                    LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                    if (!res.getHead().getBzflag().equals("200")) {
                        SM.toast(MaintainInfoActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError keeps the callback's default error handling after the dialog is
                // hidden.
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
