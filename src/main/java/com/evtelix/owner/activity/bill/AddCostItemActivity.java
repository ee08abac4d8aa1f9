package com.evtelix.owner.activity.bill;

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

/**
 * 新增费用项
 *
 */

public class AddCostItemActivity extends BaseActivity {

    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_amount)
    EditText edtAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are set and bound before super.onCreate, so the fields are already filled when
        // BaseActivity's onCreate runs.
        setContentView(R.layout.activity_add_other_cost);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("新增费用项");
        setRightBtn("确定");
        setRightBtnColor();
    }

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        String name = edtName.getText().toString();
        String amount = edtAmount.getText().toString();
        if (StringUtil.isBlank(name)) {
            SM.toast(this, "请输入名称");
            return;
        }
        if (StringUtil.isBlank(amount) || ".".equals(amount)) {
            SM.toast(this, "请输入费用");
            return;
        }
        // The amount is returned as entered text with result code 1. Only a blank amount or a lone
        // decimal point is refused; the value is never parsed as a number.
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        setResult(1, intent);
        finish();
    }
}
