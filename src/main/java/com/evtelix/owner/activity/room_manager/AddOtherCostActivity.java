/*
 * Collects a name and an amount for an extra fee item and hands them back to the calling screen.
 * On save, a blank name, or an amount that is blank or only ".", shows a toast; otherwise both
 * strings are returned as extras and the screen closes.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

public class AddOtherCostActivity extends BaseActivity {

    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_amount)
    EditText edtAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_other_cost);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("新增费用项");
        setRightBtnColor();
        setRightBtn("保存");
    }


    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        // The text is not trimmed, so the values are returned exactly as typed.
        String name = edtName.getText().toString().toString();
        String amount = edtAmount.getText().toString().toString();
        if (StringUtil.isBlank(name)) {
            SM.toast(this, "请输入名称");
        } else if (StringUtil.isBlank(amount) || ".".equals(amount)) {
            SM.toast(this, "请输入费用");
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("amount", amount);
            // Result code 1 equals RESULT_FIRST_USER, not RESULT_OK, so the caller has to match on
            // 1.
            setResult(1, intent);
            finish();
        }
    }
}
