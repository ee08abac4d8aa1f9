/*
 * Lets the user edit their nickname. The field is pre-filled from the shared
 * CommonData.userInfoModel, and the trimmed text is checked and sent through submit. The callback
 * given to submit writes the name back into that shared model, sets UserInfoActivity.need_refesh,
 * and closes the screen.
 */
package com.evtelix.owner.activity.usercerter;

import android.os.Bundle;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/** Changes the nickname on the server (0010913); the profile shows it on return. */
public class EditUserNameActivity extends BaseActivity {
    EditText edtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and edtName are set up before super.onCreate. initView reads edtName, so the
        // field must be bound before initView can run.
        setContentView(R.layout.activity_edit_user_name);
        edtName = (EditText) findViewById(R.id.edt_name);
        findViewById(R.id.txt_submit).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("修改昵称");
        edtName.setText(CommonData.userInfoModel.getNickName());
    }

    public void onViewClicked() {
        // The text is trimmed before the blank check, so input made only of spaces is rejected,
        // and "  ab " is both checked and stored as "ab".
        final String nickName = edtName.getText().toString().trim();
        if (StringUtil.isBlank(nickName)) {
            SM.toast(this, "请输入昵称");
            return;
        }
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("nickName", nickName);
        submit("0010913", params_body, () -> {
            CommonData.userInfoModel.setNickName(nickName);
            UserInfoActivity.need_refesh = true;
            finish();
        });
    }
}
