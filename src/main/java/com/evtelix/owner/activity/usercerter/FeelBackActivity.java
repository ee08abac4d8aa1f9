/*
 * Sends free-text feedback. Blank input stops with a toast and sends nothing; otherwise the
 * trimmed text goes under the "content" key, and the submit callback thanks the user before
 * closing.
 */
package com.evtelix.owner.activity.usercerter;

import android.os.Bundle;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/** Feedback: the text goes to the server (0010912) and the screen closes. */
public class FeelBackActivity extends BaseActivity {
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and the click listener are wired before super.onCreate, so they already exist when
        // the base activity's setup and initView run.
        setContentView(R.layout.activity_feel_back);
        edtContent = (EditText) findViewById(R.id.edt_content);
        findViewById(R.id.txt_submit).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
    }

    public void onViewClicked() {
        // The same trimmed string is both validated and sent, so leading and trailing spaces never
        // reach the server.
        String content = edtContent.getText().toString().trim();
        if (StringUtil.isBlank(content)) {
            SM.toast(this, "请输入反馈内容");
            return;
        }
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("content", content);
        submit("0010912", params_body, () -> {
            SM.toast(this, "感谢您的反馈");
            finish();
        });
    }
}
