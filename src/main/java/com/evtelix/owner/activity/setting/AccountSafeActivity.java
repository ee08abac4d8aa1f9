/*
 * Menu of account-security screens. All three rows share onViewClicked, which maps the clicked
 * view's id to the screen to open through doIntent, with no bundle.
 */
package com.evtelix.owner.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;

/** Account security: change the login password, security question, manual appeal. */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_safe);
        findViewById(R.id.txt_change_pwd).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_question).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_appeal).setOnClickListener(this::onViewClicked);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账号安全");
    }

    public void onViewClicked(View view) {
        // Only the three ids registered in onCreate reach this switch. It has no default, so any
        // other id would do nothing.
        switch (view.getId()) {
            case R.id.txt_change_pwd:
                doIntent(this, ResetPwdActivity.class);
                break;
            case R.id.txt_question:
                doIntent(this, SafeQuestionActivity.class);
                break;
            case R.id.txt_appeal:
                doIntent(this, AppealByPeopleActivity.class);
                break;
        }
    }
}
