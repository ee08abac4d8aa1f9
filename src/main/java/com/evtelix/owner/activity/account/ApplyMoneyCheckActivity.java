/*
 * Final step of a withdrawal. It shows the amount handed in through the "Bundle" extra. On submit
 * it sends payType, amt, cardId and the trade password through BaseActivity.submit. On success it
 * flags AccountActivity and WithDrawalRecordActivity to reload, then finishes every screen
 * registered in the shared ActivityStack, and itself.
 */
package com.evtelix.owner.activity.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a withdrawal with the trade password and submits it (0010915); then closes the
 * application screen and has the account and the withdrawal records reload.
 */
public class ApplyMoneyCheckActivity extends BaseActivity {
    TextView txtAmount;
    EditText edtPwd;

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_money_check);
        txtAmount = (TextView) findViewById(R.id.txt_amount);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        findViewById(R.id.txt_submit).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("确认提现");
        // Kept in a field because onViewClicked later reads payType, amt and cardId from it.
        // initView always runs before any click.
        bundle = getIntent().getBundleExtra("Bundle");
        txtAmount.setText("提现金额：¥" + bundle.getString("amt"));
    }

    public void onViewClicked() {
        String pwd = edtPwd.getText().toString().trim();
        // Only blankness is checked here. Any other problem with the password comes back from the
        // server, and submit toasts its message.
        if (StringUtil.isBlank(pwd)) {
            SM.toast(this, "请输入交易密码");
            return;
        }
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("payType", bundle.getInt("payType"));
        params_body.put("amt", bundle.getString("amt"));
        params_body.put("cardId", bundle.getInt("cardId"));
        params_body.put("tradePwd", pwd);
        submit("0010915", params_body, () -> {
            SM.toast(this, "提现申请已提交");
            AccountActivity.need_refesh = true;
            WithDrawalRecordActivity.need_refesh = true;
            // exit finishes the registered screens and empties the shared list, so the next flow
            // starts with no leftovers.
            manager.exit();
            finish();
        });
    }
}
