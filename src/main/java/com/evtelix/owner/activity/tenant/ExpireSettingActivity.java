package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

/** How many days before its end a lease counts as expiring, kept as the setting "expireDays". */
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
        edtDays.setText(SM.spLoadString(this, "expireDays"));
    }

    public void onViewClicked() {
        String days = edtDays.getText().toString().trim();
        if (StringUtil.isBlank(days)) {
            SM.toast(this, "请输入天数");
            return;
        }
        SM.spSaveString(this, "expireDays", days);
        finish();
    }
}
