/*
 * Collects a remark and returns it to the caller, trimmed, with RESULT_OK. Leaving with back
 * returns no result.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;

/** A free-text remark, handed back to the caller as the extra "info". */
public class MessageInputActivity extends BaseActivity {
    EditText edtInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_input);
        edtInfo = (EditText) findViewById(R.id.edt_info);
        findViewById(R.id.txt_submit).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("备注");
    }

    public void onViewClicked() {
        // An empty field still returns RESULT_OK, so the caller receives "" rather than no result.
        setResult(RESULT_OK, new Intent().putExtra("info", edtInfo.getText().toString().trim()));
        finish();
    }
}
