/*
 * Second step of setting the trade password. It takes the mobile number under "photo" and the
 * verified code under "code" from the previous screen's bundle. It checks the two entries locally,
 * then posts them via BaseActivity.submit. Success finishes the registered flow screens and this
 * one.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the trade password, entered twice, with the SMS code checked on the screen before
 * (0010914); then closes that screen too.
 */
public class CardPwd2Activity extends BaseActivity {
    EditText edtPwd;
    EditText edtPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_pwd2);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        edtPwd2 = (EditText) findViewById(R.id.edt_pwd2);
        findViewById(R.id.txt_submit).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("设置交易密码");
    }

    public void onViewClicked() {
        String pwd = edtPwd.getText().toString().trim();
        // The password must be exactly six digits: "123456" passes, while "12345" and "12a456"
        // fail. The repeat field is compared only after this check passes.
        if (!pwd.matches("\\d{6}")) {
            SM.toast(this, "交易密码为6位数字");
            return;
        }
        // The second field is trimmed the same way, so surrounding spaces alone never cause a
        // mismatch.
        if (!pwd.equals(edtPwd2.getText().toString().trim())) {
            SM.toast(this, "两次输入的密码不一致");
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("mobile", bundle.getString("photo"));
        params_body.put("checkCode", bundle.getString("code"));
        params_body.put("tradePwd", pwd);
        submit("0010914", params_body, () -> {
            SM.toast(this, "交易密码设置成功");
            manager.exit();
            finish();
        });
    }
}
