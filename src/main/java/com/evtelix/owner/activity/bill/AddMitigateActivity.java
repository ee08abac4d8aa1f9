/*
 * Collects one fee reduction, made of a type, a fee and an explanation, and hands it back to the
 * screen that started it. The layout is set and the views are bound before super.onCreate is
 * called, and initView labels the title bar and its right button as save. A tap on that button
 * reads the three inputs trimmed and checks them in order, stopping at the first blank one with a
 * prompt. When all three pass, it returns a ReduFeesModel under the key "data" with result code 1
 * and closes.
 */
package com.evtelix.owner.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.ReduFeesModel;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

/**
 *
 * 增加减免费用
 *
 */

public class AddMitigateActivity extends BaseActivity {

    @Bind(R.id.edt_type)
    EditText edtType;
    @Bind(R.id.edt_amount)
    EditText edtAmount;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mitigate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("减免费用");
        setRightBtn("保存");
        setRightBtnColor();
    }

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        String type = edtType.getText().toString().trim();
        String fee = edtAmount.getText().toString().trim();
        String explain = edtInfo.getText().toString().trim();
        if (StringUtil.isBlank(type)){
            SM.toast(this,"输入类型");
            return;
        }
        // Only a blank fee or a lone decimal point is refused; the fee stays text and is never
        // parsed as a number.
        if (StringUtil.isBlank(fee) || ".".equals(fee)){
            SM.toast(this,"输入费用");
            return;
        }
        if (StringUtil.isBlank(explain)){
            SM.toast(this,"输入减免说明");
            return;
        }
        ReduFeesModel model = new ReduFeesModel();
        model.setName(type);
        model.setPrice(fee);
        model.setRemark(explain);
        Intent intent = new Intent();
        intent.putExtra("data",model);
        setResult(1,intent);
        finish();
    }
}
