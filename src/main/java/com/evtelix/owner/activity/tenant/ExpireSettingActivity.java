/*
 * Edits the owner's expiry reminder window in days. initView sends a request with an empty body
 * and, on "200", fills the field from body.days. The submit button sends the trimmed field back
 * through BaseActivity.submit, which closes the screen on success. The load shows no wait dialog
 * and has no error handler of its own.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * How many days before its end a lease counts as expiring: loaded from the server (0010916) and
 * saved there (0010917), which lists expiring leases and counts them by it.
 */
public class ExpireSettingActivity extends BaseActivity {
    EditText edtDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expire_setting);
        edtDays = (EditText) findViewById(R.id.edt_days);
        findViewById(R.id.txt_submit).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("到期提醒设置");
        OkGo.<String>post(Apisite.common_url + "0010916")
                .upJson(CommonHttpHead.createHttpHeader(this, new HashMap<String, Object>()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsed with org.json rather than a response class. A missing key or a
                        // malformed body throws, and the exception is only printed, leaving the
                        // field as it was.
                        try {
                            JSONObject res = new JSONObject(response.body());
                            if (res.getJSONObject("head").getString("bzflag").equals("200")) {
                                edtDays.setText(res.getJSONObject("body").getString("days"));
                            } else {
                                SM.toast(ExpireSettingActivity.this, res.getJSONObject("head").getString("errmsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onViewClicked() {
        String days = edtDays.getText().toString().trim();
        if (StringUtil.isBlank(days)) {
            SM.toast(this, "请输入天数");
            return;
        }
        Map<String, Object> params_body = new HashMap<>();
        // Sent as the trimmed string, not as a number. Any non-blank text passes this check, and
        // any other validation comes back in the server's answer.
        params_body.put("days", days);
        // On success the screen just closes. On failure it stays open, showing the server's
        // message.
        submit("0010917", params_body, this::finish);
    }
}
